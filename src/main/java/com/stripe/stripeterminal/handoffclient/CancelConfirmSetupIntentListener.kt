/*
 * Passes a cancel-confirm setup intent RPC reply back to a waiting coroutine. Any response
 * completes the Unit deferred. A failure first asks the handoff controller to disconnect, then
 * fails the deferred with the same exception.
 */
package com.stripe.stripeterminal.handoffclient

import com.squareup.wire.ProtoAdapter
import com.stripe.jvmcore.logging.terminal.log.LoggerFactory
import com.stripe.proto.api.sdk.CancelConfirmSetupIntentResponse
import com.stripe.stripeterminal.external.models.TerminalException
import kotlinx.coroutines.CompletableDeferred

internal class CancelConfirmSetupIntentListener(
    private val deferred: CompletableDeferred<Unit>,
    private val controller: HandoffReaderController,
    protoAdapter: ProtoAdapter<CancelConfirmSetupIntentResponse>,
    loggerFactory: LoggerFactory
) : HandoffAidlRpcListener<CancelConfirmSetupIntentResponse>(protoAdapter, loggerFactory) {
    override fun handleResponseContent(result: CancelConfirmSetupIntentResponse) {
        // The response body is ignored; only its arrival matters.
        deferred.complete(Unit)
    }

    override fun handleException(e: TerminalException) {
        controller.disconnectOnReaderCommunicationError(e)
        deferred.completeExceptionally(e)
    }
}
