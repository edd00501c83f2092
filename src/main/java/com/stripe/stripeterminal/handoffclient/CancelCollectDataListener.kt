/*
 * Overrides the two result hooks of HandoffAidlRpcListener, built with the ProtoAdapter for the
 * response type, to settle a shared Unit deferred. A response completes it and its content is
 * dropped, while an exception disconnects the reader and then fails it.
 */
package com.stripe.stripeterminal.handoffclient

import com.squareup.wire.ProtoAdapter
import com.stripe.jvmcore.logging.terminal.log.LoggerFactory
import com.stripe.proto.api.sdk.CancelCollectDataResponse
import com.stripe.stripeterminal.external.models.TerminalException
import kotlinx.coroutines.CompletableDeferred

internal class CancelCollectDataListener(
    private val deferred: CompletableDeferred<Unit>,
    private val controller: HandoffReaderController,
    protoAdapter: ProtoAdapter<CancelCollectDataResponse>,
    loggerFactory: LoggerFactory
) : HandoffAidlRpcListener<CancelCollectDataResponse>(
    protoAdapter,
    loggerFactory
) {
    override fun handleResponseContent(result: CancelCollectDataResponse) {
        this.deferred.complete(Unit)
    }

    override fun handleException(e: TerminalException) {
        // The deferred is failed only after this disconnect call returns, and with the same
        // exception, so an awaiting coroutine rethrows the original error.
        this.controller.disconnectOnReaderCommunicationError(e)
        this.deferred.completeExceptionally(e)
    }
}
