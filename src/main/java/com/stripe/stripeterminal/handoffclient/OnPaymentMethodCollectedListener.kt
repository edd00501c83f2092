/*
 * Signals through a Unit deferred that the payment-method-collected RPC returned a response. Only
 * the response's arrival matters, and none of its fields are read. A TerminalException instead
 * disconnects through the controller and fails the deferred, so the waiting coroutine throws.
 */
package com.stripe.stripeterminal.handoffclient

import com.squareup.wire.ProtoAdapter
import com.stripe.jvmcore.logging.terminal.log.LoggerFactory
import com.stripe.proto.api.sdk.OnPaymentMethodCollectedForPaymentIntentResponse
import com.stripe.stripeterminal.external.models.TerminalException
import kotlinx.coroutines.CompletableDeferred

internal class OnPaymentMethodCollectedListener(
    private val deferred: CompletableDeferred<Unit>,
    private val controller: HandoffReaderController,
    protoAdapter: ProtoAdapter<OnPaymentMethodCollectedForPaymentIntentResponse>,
    loggerFactory: LoggerFactory,
) : HandoffAidlRpcListener<OnPaymentMethodCollectedForPaymentIntentResponse>(protoAdapter, loggerFactory) {

    override fun handleResponseContent(result: OnPaymentMethodCollectedForPaymentIntentResponse) {
        // Completing with Unit only releases the waiter and carries no data.
        deferred.complete(Unit)
    }

    override fun handleException(e: TerminalException) {
        controller.disconnectOnReaderCommunicationError(e)
        deferred.completeExceptionally(e)
    }
}
