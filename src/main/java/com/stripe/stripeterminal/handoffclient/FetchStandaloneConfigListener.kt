/*
 * Connects the standalone-config fetch callback to a waiting coroutine through one
 * CompletableDeferred. A response completes it unchanged, and a TerminalException triggers a
 * controller disconnect before failing it.
 */
package com.stripe.stripeterminal.handoffclient

import com.squareup.wire.ProtoAdapter
import com.stripe.jvmcore.logging.terminal.log.LoggerFactory
import com.stripe.proto.api.sdk.FetchStandaloneConfigResponse
import com.stripe.stripeterminal.external.models.TerminalException
import kotlinx.coroutines.CompletableDeferred

internal class FetchStandaloneConfigListener(
    private val deferred: CompletableDeferred<FetchStandaloneConfigResponse>,
    private val controller: HandoffReaderController,
    protoAdapter: ProtoAdapter<FetchStandaloneConfigResponse>,
    loggerFactory: LoggerFactory,
) : HandoffAidlRpcListener<FetchStandaloneConfigResponse>(protoAdapter, loggerFactory) {

    override fun handleResponseContent(result: FetchStandaloneConfigResponse) {
        deferred.complete(result)
    }

    override fun handleException(e: TerminalException) {
        controller.disconnectOnReaderCommunicationError(e)
        // The disconnect request is made before the deferred fails, so it has already been issued
        // when a coroutine in awaitFetchStandaloneConfig resumes and throws.
        deferred.completeExceptionally(e)
    }
}
