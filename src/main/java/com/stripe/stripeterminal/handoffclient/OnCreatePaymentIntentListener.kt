/*
 * Resolves a create-payment-intent RPC into a PaymentIntent for a waiting coroutine.
 * CreatePaymentIntentResponseExtensions.toResult maps a delivered response to Success or Error.
 * Success completes the deferred with the payment intent, while Error is handled like a transport
 * TerminalException. Both failure paths ask the controller to disconnect before failing the
 * deferred, so awaitCreatePaymentIntent throws that same exception object.
 */
package com.stripe.stripeterminal.handoffclient

import com.squareup.wire.ProtoAdapter
import com.stripe.jvmcore.logging.terminal.log.LoggerFactory
import com.stripe.proto.api.sdk.CreatePaymentIntentResponse
import com.stripe.stripeterminal.external.models.PaymentIntent
import com.stripe.stripeterminal.external.models.TerminalException
import com.stripe.stripeterminal.internal.common.extensions.CreatePaymentIntentResponseExtensions
import com.stripe.stripeterminal.internal.common.extensions.CreatePaymentIntentResponseExtensions.CreatePaymentIntentResponseResult
import kotlinx.coroutines.CompletableDeferred

internal class OnCreatePaymentIntentListener(
    private val deferred: CompletableDeferred<PaymentIntent>,
    private val controller: HandoffReaderController,
    protoAdapter: ProtoAdapter<CreatePaymentIntentResponse>,
    loggerFactory: LoggerFactory,
) : HandoffAidlRpcListener<CreatePaymentIntentResponse>(protoAdapter, loggerFactory) {

    override fun handleResponseContent(result: CreatePaymentIntentResponse) {
        // toResult is an extension declared inside the extensions object, so with(...) brings it
        // into scope for this call.
        when (val createPaymentIntentResponseResult = with(CreatePaymentIntentResponseExtensions) { result.toResult() }) {
            is CreatePaymentIntentResponseResult.Success -> {
                deferred.complete(createPaymentIntentResponseResult.paymentIntent)
            }

            is CreatePaymentIntentResponseResult.Error -> {
                // An error carried inside a received response still counts as a reader
                // communication error and drops the connection.
                controller.disconnectOnReaderCommunicationError(createPaymentIntentResponseResult.exception)
                deferred.completeExceptionally(createPaymentIntentResponseResult.exception)
            }
        }
    }

    override fun handleException(e: TerminalException) {
        controller.disconnectOnReaderCommunicationError(e)
        deferred.completeExceptionally(e)
    }
}
