/*
 * Lets a coroutine wait on a shared Unit deferred; await returns when it completes normally and
 * rethrows the exception if it was completed exceptionally.
 */
package com.stripe.stripeterminal.handoffclient

import kotlinx.coroutines.CompletableDeferred
import kotlinx.coroutines.CoroutineScope

/**
 * Suspends until [deferred] completes.
 */
internal class CancelCollectSetupIntentPaymentMethodAwait(private val deferred: CompletableDeferred<Unit>) {

    suspend operator fun invoke(scope: CoroutineScope) {
        deferred.await()
    }
}
