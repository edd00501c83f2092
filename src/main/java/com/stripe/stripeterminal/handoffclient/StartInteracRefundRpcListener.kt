package com.stripe.stripeterminal.handoffclient

import com.squareup.wire.ProtoAdapter
import com.stripe.jvmcore.logging.terminal.log.LoggerFactory
import com.stripe.proto.api.sdk.QueryPaymentMethodResponse
import com.stripe.stripeterminal.external.models.TerminalException
import com.stripe.stripeterminal.internal.models.PaymentMethodData

/**
 * Hands the refund's payment method to onPaymentCollected. Refunds are collected online only;
 * StartSetupIntentPaymentCollectionRpcListener names this listener for setup intents.
 */
internal class StartInteracRefundRpcListener(
    private val onPaymentCollected: (PaymentMethodData) -> Unit,
    private val onFailure: (TerminalException) -> Unit,
    private val controller: HandoffReaderController,
    responseAdapter: ProtoAdapter<QueryPaymentMethodResponse>,
    logger: LoggerFactory,
) : HandoffAidlRpcListener<QueryPaymentMethodResponse>(responseAdapter, logger) {

    override fun handleResponseContent(result: QueryPaymentMethodResponse) {
        onPaymentCollected(with(controller) { result.newIpData(isOffline = false) })
    }

    /**
     * As in CollectDataListener, the caller's failure callback runs before the disconnect.
     */
    override fun handleException(e: TerminalException) {
        onFailure(e)
        controller.disconnectOnReaderCommunicationError(e)
    }
}
