/*
 * Waits for the activate-terminal reply on behalf of a coroutine. The ActivateTerminalResponse
 * passes through the deferred unchanged, and an exception first triggers a controller disconnect,
 * then fails the deferred.
 */
package com.stripe.stripeterminal.handoffclient

import com.squareup.wire.ProtoAdapter
import com.stripe.jvmcore.logging.terminal.log.LoggerFactory
import com.stripe.proto.api.sdk.ActivateTerminalResponse
import com.stripe.stripeterminal.external.models.TerminalException
import kotlinx.coroutines.CompletableDeferred

internal class OnActivateReaderListener(
    private val deferred: CompletableDeferred<ActivateTerminalResponse>,
    private val controller: HandoffReaderController,
    protoAdapter: ProtoAdapter<ActivateTerminalResponse>,
    loggerFactory: LoggerFactory,
) : HandoffAidlRpcListener<ActivateTerminalResponse>(protoAdapter, loggerFactory) {

    override fun handleResponseContent(result: ActivateTerminalResponse) {
        deferred.complete(result)
    }

    override fun handleException(e: TerminalException) {
        // A failed activation call counts as a reader communication error, so the controller is
        // asked to disconnect before the waiter sees the error.
        controller.disconnectOnReaderCommunicationError(e)
        deferred.completeExceptionally(e)
    }
}
