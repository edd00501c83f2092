/*
 * Turns a print RPC's outcome into the completion of the deferred the caller awaits. A decoded
 * reply completes it unchanged, and a TerminalException first asks the controller to disconnect
 * from the reader and then fails the deferred with that exception.
 */
package com.stripe.stripeterminal.handoffclient

import com.squareup.wire.ProtoAdapter
import com.stripe.jvmcore.logging.terminal.log.LoggerFactory
import com.stripe.proto.api.sdk.PrintToEmbeddedPrinterResponse
import com.stripe.stripeterminal.external.models.TerminalException
import kotlinx.coroutines.CompletableDeferred

/**
 * Completes the deferred with the printer's reply as it arrived.
 */
internal class PrintToEmbeddedPrinterRpcListener(
    private val deferredResult: CompletableDeferred<PrintToEmbeddedPrinterResponse>,
    private val controller: HandoffReaderController,
    responseAdapter: ProtoAdapter<PrintToEmbeddedPrinterResponse>,
    logger: LoggerFactory,
) : HandoffAidlRpcListener<PrintToEmbeddedPrinterResponse>(responseAdapter, logger) {

    override fun handleResponseContent(result: PrintToEmbeddedPrinterResponse) {
        deferredResult.complete(result)
    }

    /**
     * The disconnect is requested before the deferred fails. This is the reverse of the payment
     * listeners, where the caller's failure callback runs first.
     */
    override fun handleException(e: TerminalException) {
        controller.disconnectOnReaderCommunicationError(e)
        deferredResult.completeExceptionally(e)
    }
}
