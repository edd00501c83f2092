/*
 * Suspends until the deferred completes, returning its Refund or throwing its stored exception.
 */
package com.stripe.stripeterminal.handoffclient

import com.stripe.stripeterminal.external.models.Refund
import kotlinx.coroutines.CompletableDeferred

internal suspend fun awaitConfirmInteracRefund(
    deferred: CompletableDeferred<Refund>,
): Refund = deferred.await()
