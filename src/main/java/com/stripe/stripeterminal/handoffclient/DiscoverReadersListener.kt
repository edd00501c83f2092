/*
 * Bridges a discover-readers RPC callback to a coroutine. A received DiscoverReadersResponse
 * completes the deferred as is. A TerminalException first asks the controller to disconnect, then
 * fails the deferred with that same exception.
 */
package com.stripe.stripeterminal.handoffclient

import com.squareup.wire.ProtoAdapter
import com.stripe.jvmcore.logging.terminal.log.LoggerFactory
import com.stripe.proto.api.sdk.DiscoverReadersResponse
import com.stripe.stripeterminal.external.models.TerminalException
import kotlinx.coroutines.CompletableDeferred

internal class DiscoverReadersListener(
    private val deferred: CompletableDeferred<DiscoverReadersResponse>,
    private val controller: HandoffReaderController,
    protoAdapter: ProtoAdapter<DiscoverReadersResponse>,
    loggerFactory: LoggerFactory,
) : HandoffAidlRpcListener<DiscoverReadersResponse>(protoAdapter, loggerFactory) {

    override fun handleResponseContent(result: DiscoverReadersResponse) {
        // CompletableDeferred ignores any second completion, so a later callback cannot replace
        // this result.
        deferred.complete(result)
    }

    override fun handleException(e: TerminalException) {
        controller.disconnectOnReaderCommunicationError(e)
        deferred.completeExceptionally(e)
    }
}
