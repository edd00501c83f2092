/*
 * Lets a coroutine wait on a shared Unit deferred; await returns on completion and rethrows the
 * stored exception if the deferred was completed exceptionally.
 */
package com.stripe.stripeterminal.handoffclient

import kotlinx.coroutines.CompletableDeferred
import kotlinx.coroutines.CoroutineScope

/**
 * Suspends until [deferred] completes.
 */
internal class CancelConfirmInteracRefundAwait(private val deferred: CompletableDeferred<Unit>) {

    suspend operator fun invoke(scope: CoroutineScope) {
        deferred.await()
    }
}
