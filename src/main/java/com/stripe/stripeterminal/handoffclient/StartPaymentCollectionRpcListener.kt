/*
 * Relays the outcome of starting a payment collection through the caller's two callbacks. A
 * decoded reply becomes PaymentMethodData through the controller's newIpData extension, with the
 * offline decision taken from the details and behaviour given at construction. A failure goes to
 * onFailure and then triggers a disconnect from the reader.
 */
package com.stripe.stripeterminal.handoffclient

import com.squareup.wire.ProtoAdapter
import com.stripe.jvmcore.logging.terminal.log.LoggerFactory
import com.stripe.proto.api.sdk.QueryPaymentMethodResponse
import com.stripe.stripeterminal.external.models.OfflineBehavior
import com.stripe.stripeterminal.external.models.OfflineDetails
import com.stripe.stripeterminal.external.models.TerminalException
import com.stripe.stripeterminal.internal.models.PaymentMethodData

/**
 * Hands the collected payment method to onPaymentCollected. A collection stored offline, or forced offline, carries no payment intent.
 */
internal class StartPaymentCollectionRpcListener(
    intentId: String?,
    updatePaymentIntent: Boolean,
    private val offlineDetails: OfflineDetails?,
    private val offlineBehavior: OfflineBehavior?,
    private val onPaymentCollected: (PaymentMethodData) -> Unit,
    private val onFailure: (TerminalException) -> Unit,
    private val controller: HandoffReaderController,
    responseAdapter: ProtoAdapter<QueryPaymentMethodResponse>,
    logger: LoggerFactory,
) : HandoffAidlRpcListener<QueryPaymentMethodResponse>(responseAdapter, logger) {

    override fun handleResponseContent(result: QueryPaymentMethodResponse) {
        // isOffline is true when offline details exist or the behaviour is FORCE_OFFLINE. For
        // example, null details with FORCE_OFFLINE give true, while null details with any other
        // behaviour, or none, give false.
        onPaymentCollected(with(controller) { result.newIpData(isOffline = offlineDetails != null || offlineBehavior == OfflineBehavior.FORCE_OFFLINE) })
    }

    /**
     * As in CollectDataListener, the caller's failure callback runs before the disconnect.
     */
    override fun handleException(e: TerminalException) {
        onFailure(e)
        controller.disconnectOnReaderCommunicationError(e)
    }
}
