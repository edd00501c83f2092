/*
 * Turns the reader-settings RPC reply into a ReaderSettings value for a waiting coroutine. The
 * controller converts the reply's optional inner response, and controller.getOrDefault picks the
 * final value. A transport error instead disconnects and fails the deferred.
 */
package com.stripe.stripeterminal.handoffclient

import com.squareup.wire.ProtoAdapter
import com.stripe.jvmcore.logging.terminal.log.LoggerFactory
import com.stripe.proto.api.sdk.GetReaderSettingsResponse
import com.stripe.stripeterminal.external.models.ReaderSettings
import com.stripe.stripeterminal.external.models.TerminalException
import kotlinx.coroutines.CompletableDeferred

internal class GetReaderSettingsListener(
    private val deferred: CompletableDeferred<ReaderSettings>,
    private val controller: HandoffReaderController,
    protoAdapter: ProtoAdapter<GetReaderSettingsResponse>,
    loggerFactory: LoggerFactory,
) : HandoffAidlRpcListener<GetReaderSettingsResponse>(protoAdapter, loggerFactory) {

    override fun handleResponseContent(result: GetReaderSettingsResponse) {
        val response = result.response

        // When response is null, the conversion is skipped and getOrDefault receives null, so the
        // deferred is still completed rather than failed or left waiting.
        val readerSettings =
            controller.getOrDefault(response?.let { controller.getReaderSettings(it) })
        deferred.complete(readerSettings)
    }

    override fun handleException(e: TerminalException) {
        controller.disconnectOnReaderCommunicationError(e)
        deferred.completeExceptionally(e)
    }
}
