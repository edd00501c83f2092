/*
 * Suspends until the given deferred completes, rethrowing any exception stored in it.
 */
package com.stripe.stripeterminal.handoffclient

import kotlinx.coroutines.CompletableDeferred

internal suspend fun awaitCancelConfirmPaymentIntent(
    deferred: CompletableDeferred<Unit>,
) = deferred.await()
