/*
 * Suspends the caller until the deferred payment intent completes, then returns it or rethrows the
 * failure.
 */
package com.stripe.stripeterminal.handoffclient

import com.stripe.stripeterminal.external.models.PaymentIntent
import kotlinx.coroutines.CompletableDeferred

internal suspend fun awaitCreatePaymentIntent(deferred: CompletableDeferred<PaymentIntent>): PaymentIntent =
    deferred.await()
