package com.stripe.stripeterminal.handoffclient.appsondevices.extensions

import com.stripe.stripeterminal.external.callable.Callback
import com.stripe.stripeterminal.external.models.TerminalException
import kotlin.coroutines.Continuation
import kotlin.coroutines.resume
import kotlin.coroutines.resumeWithException

/**
 * Resumes a write operation's caller: with Unit on success, with the TerminalException on failure.
 */
internal class WriteOperationCallback(private val continuation: Continuation<Unit>) : Callback {
    override fun onSuccess() {
        continuation.resume(Unit)
    }

    override fun onFailure(e: TerminalException) {
        continuation.resumeWithException(e)
    }
}
