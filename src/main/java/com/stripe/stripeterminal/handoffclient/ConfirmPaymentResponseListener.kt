/*
 * Resolves a payment confirmation from a next-actions query reply. If the reply holds a payment
 * intent, it is converted to the SDK model and completes the deferred. A decline error or a
 * next-actions error is converted to a TerminalException, triggers a disconnect through the
 * controller and fails the deferred. RPC-level exceptions take the same failure path.
 */
package com.stripe.stripeterminal.handoffclient

import com.squareup.wire.ProtoAdapter
import com.stripe.jvmcore.logging.terminal.log.LoggerFactory
import com.stripe.proto.api.sdk.QueryPaymentIntentNextActionsResponse
import com.stripe.stripeterminal.external.models.PaymentIntent
import com.stripe.stripeterminal.external.models.TerminalException
import com.stripe.stripeterminal.internal.common.extensions.toTerminalException
import com.stripe.stripeterminal.internal.common.proto.ProtoConverter
import kotlinx.coroutines.CompletableDeferred

internal class ConfirmPaymentResponseListener(
    private val deferred: CompletableDeferred<PaymentIntent>,
    private val controller: HandoffReaderController,
    protoAdapter: ProtoAdapter<QueryPaymentIntentNextActionsResponse>,
    loggerFactory: LoggerFactory,
) : HandoffAidlRpcListener<QueryPaymentIntentNextActionsResponse>(protoAdapter, loggerFactory) {
    override fun handleResponseContent(result: QueryPaymentIntentNextActionsResponse) {
        // The checks run in order, so a reply carrying both an intent and an error resolves as a
        // success. A reply with none of the three leaves the deferred incomplete.
        if (result.payment_intent != null) {
            deferred.complete(ProtoConverter.toSdkPaymentIntent(result.payment_intent!!))
        } else if (result.decline_response?.error != null) {
            val e = ProtoConverter.toTerminalException(result.decline_response?.error)
            controller.disconnectOnReaderCommunicationError(e)
            deferred.completeExceptionally(e)
        } else if (result.next_actions_error != null) {
            val e = result.next_actions_error!!.toTerminalException()
            controller.disconnectOnReaderCommunicationError(e)
            deferred.completeExceptionally(e)
        }
    }

    override fun handleException(e: TerminalException) {
        controller.disconnectOnReaderCommunicationError(e)
        deferred.completeExceptionally(e)
    }
}
