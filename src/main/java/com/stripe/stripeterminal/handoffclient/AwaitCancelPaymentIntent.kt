/*
 * Suspends until the deferred completes, returning its PaymentIntent or throwing its stored
 * exception.
 */
package com.stripe.stripeterminal.handoffclient

import com.stripe.stripeterminal.external.models.PaymentIntent
import kotlinx.coroutines.CompletableDeferred

internal suspend fun awaitCancelPaymentIntent(
    deferred: CompletableDeferred<PaymentIntent>,
): PaymentIntent = deferred.await()
