/*
 * Turns the set-settings RPC's outcome into the completion of the caller's deferred. A reply
 * completes it with settings derived by the controller, and a failure requests a disconnect from
 * the reader before failing the deferred.
 */
package com.stripe.stripeterminal.handoffclient

import com.squareup.wire.ProtoAdapter
import com.stripe.jvmcore.logging.terminal.log.LoggerFactory
import com.stripe.proto.api.sdk.SetReaderSettingsResponse
import com.stripe.stripeterminal.external.models.ReaderSettings
import com.stripe.stripeterminal.external.models.TerminalException
import kotlinx.coroutines.CompletableDeferred

/**
 * Completes the deferred with the settings the reader reports after the change, read the same way
 * GetReaderSettingsListener reads them.
 */
internal class SetReaderSettingsRpcListener(
    private val deferredResult: CompletableDeferred<ReaderSettings>,
    private val controller: HandoffReaderController,
    responseAdapter: ProtoAdapter<SetReaderSettingsResponse>,
    logger: LoggerFactory,
) : HandoffAidlRpcListener<SetReaderSettingsResponse>(responseAdapter, logger) {

    override fun handleResponseContent(result: SetReaderSettingsResponse) {
        // When the reply's response field is null, getReaderSettings is skipped and null goes to
        // controller.getOrDefault. That call decides the value, so the deferred is still completed
        // rather than left pending.
        deferredResult.complete(
            controller.getOrDefault(result.response?.let { controller.getReaderSettings(it) })
        )
    }

    /**
     * Disconnect first, then fail the deferred, in the same order as the print listener.
     */
    override fun handleException(e: TerminalException) {
        controller.disconnectOnReaderCommunicationError(e)
        deferredResult.completeExceptionally(e)
    }
}
