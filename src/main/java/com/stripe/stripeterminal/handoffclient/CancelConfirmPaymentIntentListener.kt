/*
 * Overrides the result hooks of HandoffAidlRpcListener, created with a ProtoAdapter for the
 * response type, so that one RPC outcome settles a shared Unit deferred. A decoded response
 * completes it with the content unused, while an exception first disconnects through the
 * controller and then fails the deferred.
 */
package com.stripe.stripeterminal.handoffclient

import com.squareup.wire.ProtoAdapter
import com.stripe.jvmcore.logging.terminal.log.LoggerFactory
import com.stripe.proto.api.sdk.CancelConfirmPaymentIntentResponse
import com.stripe.stripeterminal.external.models.TerminalException
import kotlinx.coroutines.CompletableDeferred

internal class CancelConfirmPaymentIntentListener(
    private val deferred: CompletableDeferred<Unit>,
    private val controller: HandoffReaderController,
    protoAdapter: ProtoAdapter<CancelConfirmPaymentIntentResponse>,
    loggerFactory: LoggerFactory
) : HandoffAidlRpcListener<CancelConfirmPaymentIntentResponse>(
    protoAdapter,
    loggerFactory
) {
    override fun handleResponseContent(result: CancelConfirmPaymentIntentResponse) {
        this.deferred.complete(Unit)
    }

    override fun handleException(e: TerminalException) {
        // Because disconnect runs first, the deferred is failed only after this call returns, with
        // the same exception, which any awaiting coroutine then rethrows.
        this.controller.disconnectOnReaderCommunicationError(e)
        this.deferred.completeExceptionally(e)
    }
}
