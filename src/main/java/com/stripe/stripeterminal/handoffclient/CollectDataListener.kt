/*
 * Turns a collect-data query reply into a callback. The response is converted to a result that is
 * either reader-collected data, an NFC UID or an error. Both success kinds go to onDataCollected,
 * wrapped in the matching CollectedDataResult subtype. Errors, whether they come from the
 * converted reply or from the RPC layer, go through handleException. That method reports onFailure
 * and then asks the handoff controller to disconnect.
 */
package com.stripe.stripeterminal.handoffclient

import com.squareup.wire.ProtoAdapter
import com.stripe.jvmcore.logging.terminal.log.LoggerFactory
import com.stripe.proto.api.sdk.QueryCollectDataResponse
import com.stripe.stripeterminal.external.models.TerminalException
import com.stripe.stripeterminal.internal.common.extensions.QueryCollectDataResponseExtensions
import com.stripe.stripeterminal.internal.common.extensions.QueryCollectDataResponseExtensions.QueryCollectDataResponseResult
import com.stripe.stripeterminal.internal.common.remotereadercontrollers.RemoteReaderController

internal class CollectDataListener(
    private val onDataCollected: (RemoteReaderController.CollectedDataResult) -> Unit,
    private val onFailure: (TerminalException) -> Unit,
    private val controller: HandoffReaderController,
    protoAdapter: ProtoAdapter<QueryCollectDataResponse>,
    loggerFactory: LoggerFactory,
) : HandoffAidlRpcListener<QueryCollectDataResponse>(protoAdapter, loggerFactory) {

    override fun handleResponseContent(result: QueryCollectDataResponse) {
        when (val collectDataResult = with(QueryCollectDataResponseExtensions) { result.toResult() }) {
            is QueryCollectDataResponseResult.Success -> {
                onDataCollected(
                    RemoteReaderController.CollectedDataResult.ReaderCollectedDataResult(
                        collectDataResult.collectedData
                    )
                )
            }
            is QueryCollectDataResponseResult.NfcSuccess -> {
                onDataCollected(
                    RemoteReaderController.CollectedDataResult.NfcUidResult(
                        collectDataResult.nfcUid
                    )
                )
            }
            is QueryCollectDataResponseResult.Error -> {
                // Sending a converted error through handleException keeps a single failure path,
                // so an error decoded from the reply also triggers a disconnect.
                handleException(collectDataResult.exception)
            }
        }
    }

    override fun handleException(e: TerminalException) {
        // Unlike the other listeners, the failure callback runs before the disconnect request.
        onFailure(e)
        controller.disconnectOnReaderCommunicationError(e)
    }
}
