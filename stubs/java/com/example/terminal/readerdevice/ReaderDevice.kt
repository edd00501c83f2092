// Stand-in for the smart reader device: its handoff service, answering each RPC from its request
// and the state earlier requests left. Its updater's device-settings service is UpdaterDevice.
package com.example.terminal.readerdevice

import com.squareup.wire.Message
import com.stripe.core.aidlrpc.AidlServices
import com.stripe.core.aidlrpc.dagger.AidlRpcModule
import com.stripe.core.aidlrpcclient.AidlService
import com.stripe.core.aidlrpcclient.AidlServiceConnection
import com.stripe.proto.api.sdk.*
import com.stripe.proto.model.rest.PaymentIntent
import com.stripe.proto.model.rest.Refund
import com.stripe.proto.model.rest.SetupIntent
import com.stripe.proto.model.sdk.PaymentMethod
import com.stripe.proto.net.rpc.base.ApplicationEC
import com.stripe.proto.net.rpc.base.RpcRequest
import com.stripe.proto.net.rpc.base.RpcResponse
import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.CopyOnWriteArrayList
import java.util.concurrent.atomic.AtomicInteger
import okio.ByteString

class ReaderDevice(
    val serialNumber: String = "WSC513105011295",
    val softwareVersion: String = "2.21.1.0",
    val canonicalVersion: Long = 2210100L,
    val locationId: String = "tml_loc_main"
) : AidlService {
    /** What discovery reports; the device itself unless changed. */
    val discoverable = CopyOnWriteArrayList(
        listOf(DiscoveredReader(serialNumber, "STRIPE_S700", softwareVersion, canonicalVersion, locationId))
    )

    /** Session tokens the requests arrived with, in order. */
    val sessionTokensSeen = CopyOnWriteArrayList<String>()
    val printed = CopyOnWriteArrayList<ByteString>()
    val cancelled = CopyOnWriteArrayList<String>()
    var textToSpeechEnabled = false
    private var activated = false
    private val ids = AtomicInteger()
    private val failures = ConcurrentHashMap<String, ApplicationEC>()
    private val sinks = ConcurrentHashMap<String, (ByteArray) -> Unit>()
    private val paymentIntents = ConcurrentHashMap<String, PaymentIntent>()
    private val setupIntents = ConcurrentHashMap<String, SetupIntent>()

    /** Makes the device's handoff service bindable, as it is on the reader. */
    fun install(): ReaderDevice = apply { AidlServiceConnection.register(AidlRpcModule.READER_PACKAGE, this) }

    fun uninstall() = AidlServiceConnection.unregister(AidlRpcModule.READER_PACKAGE)

    /** The next call of [method] is answered with [code] instead of a reply. */
    fun failNext(method: String, code: ApplicationEC) {
        failures[method] = code
    }

    /** Pushes a reader event to the handoff service's update listener; false when none is set. */
    fun pushUpdate(event: String): Boolean =
        sinks[AidlServices.ReaderService.HandoffService.name]?.invoke(ReaderUpdate(event).encode()) != null

    fun paymentIntent(id: String) = paymentIntents[id]

    override fun setUpdateSink(service: String, sink: ((ByteArray) -> Unit)?) {
        if (sink == null) sinks.remove(service) else sinks[service] = sink
    }

    override fun call(request: ByteArray): ByteArray {
        val rpc = RpcRequest.ADAPTER.decode(request)
        rpc.session_token.takeIf { it.isNotEmpty() }?.let { sessionTokensSeen += it }
        failures.remove(rpc.method)?.let { return error(it, "${rpc.method} failed on the reader") }
        val reply = try {
            when (rpc.service) {
                AidlServices.ReaderService.HandoffService.name -> handoff(rpc.method, rpc.content)
                else -> null
            }
        } catch (e: Refused) {
            return error(e.code, e.message.orEmpty())
        } ?: return error(ApplicationEC.SERVER_ERROR, "${rpc.service} does not serve ${rpc.method}")
        return RpcResponse(content = reply.encodeByteString()).encode()
    }

    private class Refused(val code: ApplicationEC, message: String) : Exception(message)

    private fun error(code: ApplicationEC, message: String) =
        RpcResponse(app_error_code = code, error_message = message).encode()

    private fun nextId(prefix: String) = "${prefix}_${ids.incrementAndGet()}"

    private fun apiError(code: String, message: String) = ApiError(code, message)

    private fun cardPresent() = PaymentMethod(nextId("pm"), "card_present", "visa", "4242")

    private fun handoff(method: String, content: ByteString): Message<*, *>? = when (method) {
        "FETCH_CONNECTION_TOKEN" -> FetchConnectionTokenResponse(connection_token = nextId("pst_test"))
        "DISCOVER_READERS" -> DiscoverReadersRequest.ADAPTER.decode(content).let { req ->
            if (req.connection_token.isEmpty()) throw Refused(ApplicationEC.INVALID_REQUEST, "A connection token is required")
            DiscoverReadersResponse(discoverable.filter { req.location_id.isEmpty() || it.location_id == req.location_id })
        }
        "ACTIVATE_TERMINAL" -> ActivateTerminalRequest.ADAPTER.decode(content).let { req ->
            if (req.connection_token.isEmpty()) throw Refused(ApplicationEC.INVALID_REQUEST, "A connection token is required")
            if (req.fail_if_in_use && activated) throw Refused(ApplicationEC.READER_BUSY, "The reader is in use")
            activated = true
            ActivateTerminalResponse(session_token = "sess_" + req.connection_token.substringAfterLast('_') + "_" + serialNumber)
        }
        "CREATE_JACK_RABBIT_PAYMENT_INTENT" -> CreatePaymentIntentRequest.ADAPTER.decode(content).let { req ->
            if (req.amount <= 0) {
                // This stub accepts any amount of 1 or more, unlike Stripe, whose minimum charge
                // depends on the currency.
                CreatePaymentIntentResponse(error = apiError("amount_too_small", "Amount must be at least 1"))
            } else {
                val intent = PaymentIntent(nextId("pi"), req.amount, req.currency, "requires_payment_method")
                paymentIntents[intent.id] = intent
                CreatePaymentIntentResponse(intent = intent)
            }
        }
        "COLLECT_PAYMENT_METHOD" -> CollectPaymentMethodRequest.ADAPTER.decode(content).let { req ->
            collected(req.intent_id, req.payment_intent)
        }
        "RESUME_COLLECT_PAYMENT_METHOD" -> collected(ResumeCollectPaymentMethodRequest.ADAPTER.decode(content).intent_id, null)
        "COLLECT_REFUND_PAYMENT_METHOD" -> QueryPaymentMethodResponse(
            payment_method = PaymentMethod(nextId("pm"), "interac_present", "interac", "0001")
        )
        "COLLECT_SETUP_INTENT_PAYMENT_METHOD" -> CollectSetupIntentPaymentMethodRequest.ADAPTER.decode(content).let { req ->
            val pm = cardPresent()
            setupIntents.computeIfPresent(req.intent_id) { _, si ->
                si.copy(status = "requires_confirmation", payment_method_id = pm.id)
            }
            QueryPaymentMethodResponse(payment_method = pm)
        }
        "CONFIRM_PAYMENT" -> ConfirmPaymentRequest.ADAPTER.decode(content).let { req ->
            val intent = paymentIntents[req.payment_intent_id]
            when {
                intent == null -> ConfirmPaymentResponse(error = apiError("resource_missing", "No such payment_intent"))
                req.payment_method == null && intent.payment_method_id.isEmpty() ->
                    ConfirmPaymentResponse(error = apiError("payment_intent_unexpected_state", "No payment method was collected"))
                else -> {
                    // A payment that returns to a URL has a redirect left to complete.
                    val confirmed = intent.copy(
                        amount = intent.amount + req.amount_surcharge,
                        status = if (req.return_url.isNotEmpty()) "requires_action" else "succeeded"
                    )
                    paymentIntents[intent.id] = confirmed
                    ConfirmPaymentResponse(intent = confirmed)
                }
            }
        }
        "HANDLE_PAYMENT_INTENT_NEXT_ACTIONS" -> HandlePaymentIntentNextActionsRequest.ADAPTER.decode(content).let { req ->
            val intent = paymentIntents[req.payment_intent_id]
            if (intent?.status != "requires_action") {
                QueryPaymentIntentNextActionsResponse(next_actions_error = NextActionsError("No next action on ${req.payment_intent_id}"))
            } else {
                QueryPaymentIntentNextActionsResponse(payment_intent = intent.copy(status = "succeeded").also { paymentIntents[it.id] = it })
            }
        }
        "CANCEL_PAYMENT_INTENT" -> CancelPaymentIntentRequest.ADAPTER.decode(content).let { req ->
            val intent = paymentIntents[req.payment_intent_id]
            // This stub refuses only a succeeded intent, while Stripe also refuses to cancel one
            // that is already canceled.
            when (intent?.status) {
                null -> CancelPaymentIntentResponse(error = apiError("resource_missing", "No such payment_intent"))
                "succeeded" -> CancelPaymentIntentResponse(error = apiError("payment_intent_unexpected_state", "A succeeded payment can't be canceled"))
                else -> CancelPaymentIntentResponse(intent = intent.copy(status = "canceled").also { paymentIntents[it.id] = it })
            }
        }
        "CREATE_JACK_RABBIT_SETUP_INTENT" -> SetupIntent(nextId("seti"), "requires_payment_method").let {
            setupIntents[it.id] = it
            CreateSetupIntentResponse(intent = it)
        }
        "CONFIRM_SETUP_INTENT" -> ConfirmSetupIntentRequest.ADAPTER.decode(content).let { req ->
            val intent = setupIntents[req.setup_intent_id]
            when {
                intent == null -> ConfirmSetupIntentResponse(error = apiError("resource_missing", "No such setup_intent"))
                intent.payment_method_id.isEmpty() ->
                    ConfirmSetupIntentResponse(error = apiError("setup_intent_unexpected_state", "No payment method was collected"))
                else -> ConfirmSetupIntentResponse(intent = intent.copy(status = "succeeded").also { setupIntents[it.id] = it })
            }
        }
        "CANCEL_SETUP_INTENT" -> CancelSetupIntentRequest.ADAPTER.decode(content).let { req ->
            setupIntents.computeIfPresent(req.setup_intent_id) { _, si -> si.copy(status = "canceled") }
                ?.let { CancelSetupIntentResponse(intent = it) }
                ?: CancelSetupIntentResponse(error = apiError("resource_missing", "No such setup_intent"))
        }
        "CONFIRM_REFUND" -> ConfirmInteracRefundRequest.ADAPTER.decode(content).let { req ->
            if (req.amount <= 0 || req.payment_method == null) {
                ConfirmInteracRefundResponse(error = apiError("parameter_invalid", "A refund needs an amount and a payment method"))
            } else {
                ConfirmInteracRefundResponse(refund = Refund(nextId("re"), req.amount, req.currency, "succeeded", req.charge_id))
            }
        }
        "CANCEL_COLLECT", "CANCEL_REFUND_COLLECT", "CANCEL_SETUP_INTENT_COLLECT" ->
            CancelCollectPaymentMethodResponse().also { cancelled += method }
        "CANCEL_CONFIRM_PAYMENT_INTENT" -> CancelConfirmPaymentIntentResponse().also { cancelled += method }
        "CANCEL_CONFIRM_SETUP_INTENT" -> CancelConfirmSetupIntentResponse().also { cancelled += method }
        "CANCEL_CONFIRM_REFUND" -> CancelConfirmInteracRefundResponse().also { cancelled += method }
        "CANCEL_COLLECT_DATA" -> CancelCollectDataResponse().also { cancelled += method }
        "ON_PAYMENT_INTENT_UPDATED" -> OnPaymentMethodCollectedForPaymentIntentResponse()
        "SET_READER_SETTINGS" -> SetReaderSettingsRequest.ADAPTER.decode(content).let { req ->
            req.settings?.let { textToSpeechEnabled = it.text_to_speech_enabled }
            SetReaderSettingsResponse(response = ReaderSettingsProto(textToSpeechEnabled))
        }
        "GET_READER_SETTINGS" -> GetReaderSettingsResponse(response = ReaderSettingsProto(textToSpeechEnabled))
        "COLLECT_DATA" -> when (CollectDataRequest.ADAPTER.decode(content).collect_data_type) {
            CollectDataRequest.CollectDataType.NFC_UID -> QueryCollectDataResponse(nfc_uid = "04A1B2C3D4E5F6")
            else -> QueryCollectDataResponse(collected_data = CollectedData(magstripe = "%B4242424242424242^TEST/CARD^2912101?"))
        }
        "PRINT_TO_EMBEDDED_PRINTER" -> PrintToEmbeddedPrinterRequest.ADAPTER.decode(content).let { req ->
            if (req.content.size == 0) throw Refused(ApplicationEC.INVALID_REQUEST, "Nothing to print")
            printed += req.content
            PrintToEmbeddedPrinterResponse(bytes_printed = req.content.size.toLong())
        }
        "FETCH_STANDALONE_CONFIG" -> FetchStandaloneConfigResponse(
            mapOf("serial_number" to serialNumber, "location_id" to locationId, "software_version" to softwareVersion)
        )
        else -> null
    }

    /** The card is presented; a known intent now awaits confirmation with it. */
    private fun collected(intentId: String, requested: PaymentIntent?): QueryPaymentMethodResponse {
        val pm = cardPresent()
        val intent = paymentIntents.computeIfPresent(intentId) { _, pi ->
            pi.copy(status = "requires_confirmation", payment_method_id = pm.id)
        } ?: requested
        return QueryPaymentMethodResponse(payment_method = pm, payment_intent = intent)
    }
}
