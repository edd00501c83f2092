/*
 * Runs the Terminal reader operations for handoff mode by sending each one as a named RPC over a
 * bound AIDL handoff service, then turning the reply into SDK models or TerminalExceptions. Most
 * operations create a CompletableDeferred, hand it to a listener with the request, and block the
 * calling thread in runBlocking until the listener completes or fails it. Collection operations
 * instead return at once and report through onPaymentCollected/onDataCollected and onFailure
 * callbacks. The expected call order is discoverReaders (binds the service), then connectReader
 * (registers the update listener), then onActivateReader (stores the session token). The
 * operations after that need the active reader that TerminalStatusManager reports. A
 * READER_COMMUNICATION_ERROR seen by the inline listeners clears the update listener and unbinds
 * the service as an unexpected disconnect.
 */
package com.stripe.stripeterminal.handoffclient

import com.stripe.core.aidlrpc.AidlServers
import com.stripe.core.aidlrpc.AidlServices.ReaderService.HandoffService
import com.stripe.crpcclient.CrpcRequestContextProvider
import com.stripe.currency.Amount
import com.stripe.jvmcore.logging.terminal.log.LoggerFactory
import com.stripe.jvmcore.logging.terminal.log.SimpleLogger
import com.stripe.jvmcore.terminal.requestfactories.JackRabbitApiRequestFactory
import com.stripe.kmpcore.jackrabbitclient.models.KmpCollectInputsParameters
import com.stripe.kmpcore.jackrabbitclient.models.KmpCollectInputsResult
import com.stripe.loggingmodels.ApplicationTrace
import com.stripe.loggingmodels.ApplicationTraceResult
import com.stripe.proto.api.sdk.ActivateTerminalResponse
import com.stripe.proto.api.sdk.CancelCollectDataRequest
import com.stripe.proto.api.sdk.CancelCollectDataResponse
import com.stripe.proto.api.sdk.CancelCollectPaymentMethodResponse
import com.stripe.proto.api.sdk.CancelConfirmInteracRefundResponse
import com.stripe.proto.api.sdk.CancelConfirmPaymentIntentResponse
import com.stripe.proto.api.sdk.CancelConfirmSetupIntentResponse
import com.stripe.proto.api.sdk.CancelPaymentIntentResponse
import com.stripe.proto.api.sdk.CancelSetupIntentResponse
import com.stripe.proto.api.sdk.CollectDataRequest
import com.stripe.proto.api.sdk.ConfirmInteracRefundResponse
import com.stripe.proto.api.sdk.ConfirmPaymentResponse
import com.stripe.proto.api.sdk.ConfirmSetupIntentResponse
import com.stripe.proto.api.sdk.CreatePaymentIntentResponse
import com.stripe.proto.api.sdk.CreateSetupIntentResponse
import com.stripe.proto.api.sdk.DiscoverReadersResponse
import com.stripe.proto.api.sdk.FetchStandaloneConfigRequest
import com.stripe.proto.api.sdk.FetchStandaloneConfigResponse
import com.stripe.proto.api.sdk.GetReaderSettingsResponse
import com.stripe.proto.api.sdk.OnPaymentMethodCollectedForPaymentIntentResponse
import com.stripe.proto.api.sdk.PrintToEmbeddedPrinterRequest
import com.stripe.proto.api.sdk.PrintToEmbeddedPrinterResponse
import com.stripe.proto.api.sdk.QueryCollectDataResponse
import com.stripe.proto.api.sdk.QueryPaymentIntentNextActionsResponse
import com.stripe.proto.api.sdk.QueryPaymentMethodResponse
import com.stripe.proto.api.sdk.SetReaderSettingsResponse
import com.stripe.proto.model.rest.PaymentMethodOptions
import com.stripe.proto.model.sdk.PaymentMethod
import com.stripe.stripeterminal.external.callable.Callback
import com.stripe.stripeterminal.external.models.AllowRedisplay
import com.stripe.stripeterminal.external.models.Cart
import com.stripe.stripeterminal.external.models.ConnectionConfiguration
import com.stripe.stripeterminal.external.models.CreateConfiguration
import com.stripe.stripeterminal.external.models.MotoConfiguration
import com.stripe.stripeterminal.external.models.OfflineBehavior
import com.stripe.stripeterminal.external.models.OfflineDetails
import com.stripe.stripeterminal.external.models.PaymentIntent
import com.stripe.stripeterminal.external.models.PaymentIntentParameters
import com.stripe.stripeterminal.external.models.PaymentIntentStatus
import com.stripe.stripeterminal.external.models.Reader
import com.stripe.stripeterminal.external.models.ReaderSettings
import com.stripe.stripeterminal.external.models.ReaderSettingsParameters
import com.stripe.stripeterminal.external.models.Refund
import com.stripe.stripeterminal.external.models.RefundParameters
import com.stripe.stripeterminal.external.models.SetupIntent
import com.stripe.stripeterminal.external.models.SetupIntentCancellationParameters
import com.stripe.stripeterminal.external.models.SetupIntentOfflineDetails
import com.stripe.stripeterminal.external.models.SetupIntentParameters
import com.stripe.stripeterminal.external.models.TerminalErrorCode
import com.stripe.stripeterminal.external.models.TerminalErrorCode.NOT_CONNECTED_TO_READER
import com.stripe.stripeterminal.external.models.TerminalErrorCode.READER_COMMUNICATION_ERROR
import com.stripe.stripeterminal.external.models.TerminalErrorCode.UNSUPPORTED_OPERATION
import com.stripe.stripeterminal.external.models.TerminalException
import com.stripe.stripeterminal.internal.common.TerminalStatusManager
import com.stripe.stripeterminal.internal.common.adapter.requireOnlineId
import com.stripe.stripeterminal.internal.common.crpc.RemoteReaderRequestContextProvider
import com.stripe.stripeterminal.internal.common.enum_.InternalDisconnectReason
import com.stripe.stripeterminal.internal.common.extensions.CancelPaymentIntentResponseExtensions.CancelPaymentIntentResponseResult
import com.stripe.stripeterminal.internal.common.extensions.CancelPaymentIntentResponseExtensions.toResult
import com.stripe.stripeterminal.internal.common.extensions.CancelSetupIntentResponseExtensions.CancelSetupIntentResponseResult
import com.stripe.stripeterminal.internal.common.extensions.CancelSetupIntentResponseExtensions.toResult
import com.stripe.stripeterminal.internal.common.extensions.ConfirmInteracRefundResponseExtensions.ConfirmInteracRefundResponseResult
import com.stripe.stripeterminal.internal.common.extensions.ConfirmInteracRefundResponseExtensions.toResult
import com.stripe.stripeterminal.internal.common.extensions.ConfirmPaymentResponseExtensions.ConfirmPaymentResponseResult
import com.stripe.stripeterminal.internal.common.extensions.ConfirmPaymentResponseExtensions.toResult
import com.stripe.stripeterminal.internal.common.extensions.ConfirmSetupIntentResponseExtensions.ConfirmSetupIntentResponseResult
import com.stripe.stripeterminal.internal.common.extensions.ConfirmSetupIntentResponseExtensions.toResult
import com.stripe.stripeterminal.internal.common.extensions.CreateSetupIntentResponseExtensions.CreateSetupIntentResponseResult
import com.stripe.stripeterminal.internal.common.extensions.CreateSetupIntentResponseExtensions.toResult
import com.stripe.stripeterminal.internal.common.extensions.toOfflineBehaviorProto
import com.stripe.stripeterminal.internal.common.makers.PaymentMethodDataMaker
import com.stripe.stripeterminal.internal.common.makers.ReaderMaker
import com.stripe.stripeterminal.internal.common.proto.ProtoConverter.toProtoAllowRedisplay
import com.stripe.stripeterminal.internal.common.proto.ProtoConverter.toProtoMotoConfiguration
import com.stripe.stripeterminal.internal.common.proto.ProtoConverter.toProtoOfflineDetails
import com.stripe.stripeterminal.internal.common.remotereadercontrollers.RemoteReaderController
import com.stripe.stripeterminal.internal.models.PaymentMethodData
import javax.inject.Provider
import kotlinx.coroutines.CompletableDeferred
import kotlinx.coroutines.runBlocking

/**
 * handoffRpcClient carries every request, and the binding and the update listener.
 * jackRabbitApiRequestFactory builds most request protos. The request context provider is cast to
 * RemoteReaderRequestContextProvider in onActivateReader, so any other implementation passed here
 * fails there with ClassCastException. callbackListenerFactory is asked for a new listener on each
 * connectReader. readerAidlServer is the target that discoverReaders binds to. logger goes to the
 * superclass and is reached as the inherited logger.
 */
internal class HandoffReaderController(
    private val handoffRpcClient: HandoffRpcClient,
    private val jackRabbitApiRequestFactory: JackRabbitApiRequestFactory,
    private val remoteReaderRequestContextProvider: CrpcRequestContextProvider,
    private val callbackListenerFactory: Provider<HandoffRpcCallbackListener>,
    private val loggerFactory: LoggerFactory,
    logger: SimpleLogger<ApplicationTrace, ApplicationTraceResult>,
    private val terminalStatusManager: TerminalStatusManager,
    private val readerAidlServer: AidlServers.Reader
) : RemoteReaderController(logger) {
    /**
     * Always throws. The active-reader check comes first, so with no reader the caller gets
     * NOT_CONNECTED_TO_READER, not UNSUPPORTED_OPERATION.
     */
    override fun collectInputs(kmpCollectInputsParameters: KmpCollectInputsParameters): KmpCollectInputsResult {
        activeReader ?: throw TerminalException(NOT_CONNECTED_TO_READER, "No active Reader")
        throw TerminalException(
            UNSUPPORTED_OPERATION,
            "Collect inputs not supported in handoff mode"
        )
    }

    /**
     * Same guard order as collectInputs: NOT_CONNECTED_TO_READER when there is no reader,
     * UNSUPPORTED_OPERATION otherwise. Nothing is sent to the service.
     */
    override fun cancelCollectInputs() {
        activeReader ?: throw TerminalException(NOT_CONNECTED_TO_READER, "No active Reader")
        throw TerminalException(
            UNSUPPORTED_OPERATION,
            "Collect inputs not supported in handoff mode"
        )
    }

    /**
     * Has no active-reader check, because it runs while a reader is still being connected. Sends
     * ACTIVATE_TERMINAL with the connection token and the failIfInUse flag, blocks until the reply
     * arrives, and returns the activation response to the caller.
     */
    override fun onActivateReader(
        reader: Reader,
        connectionToken: String,
        connectionConfiguration: ConnectionConfiguration
    ): ActivateTerminalResponse {
        logger.i("onActivateReader", "reader" to reader)
        // OnActivateReaderListener gets this deferred and is the only party that completes it. A
        // result reaches the caller only through that listener.
        val activateRpcResponseDeferred = CompletableDeferred<ActivateTerminalResponse>()
        handoffRpcClient.makeRequest(
            service = HandoffService,
            methodName = "ACTIVATE_TERMINAL",
            request = jackRabbitApiRequestFactory.activateTerminal(
                token = connectionToken,
                failIfInUse = connectionConfiguration.failIfInUse
            ),
            listener = OnActivateReaderListener(
                deferred = activateRpcResponseDeferred,
                controller = this,
                protoAdapter = ActivateTerminalResponse.ADAPTER,
                loggerFactory = loggerFactory
            )
        )

        // await rethrows whatever exception the listener fails the deferred with, so the session
        // token is stored only when activation succeeds. apply runs setToken on the response and
        // then returns the same response, so later requests built through the context provider can
        // carry this session's token.
        return runBlocking { activateRpcResponseDeferred.await() }
            .apply {
                (remoteReaderRequestContextProvider as RemoteReaderRequestContextProvider)
                    .setToken(session_token)
            }
    }

    /**
     * Guards on the active reader, sends CREATE_JACK_RABBIT_PAYMENT_INTENT with the parameters and
     * create configuration, and blocks until OnCreatePaymentIntentListener settles the deferred.
     */
    override fun onCreatePaymentIntent(
        paymentIntentParameters: PaymentIntentParameters,
        createConfiguration: CreateConfiguration
    ): PaymentIntent {
        activeReader ?: throw TerminalException(NOT_CONNECTED_TO_READER, "No active Reader")
        val createPaymentIntentResult = CompletableDeferred<PaymentIntent>()
        handoffRpcClient.makeRequest(
            service = HandoffService,
            methodName = "CREATE_JACK_RABBIT_PAYMENT_INTENT",
            request = jackRabbitApiRequestFactory.createPaymentIntent(
                paymentIntentParameters = paymentIntentParameters,
                createConfiguration = createConfiguration
            ),
            listener = OnCreatePaymentIntentListener(
                deferred = createPaymentIntentResult,
                controller = this,
                protoAdapter = CreatePaymentIntentResponse.ADAPTER,
                loggerFactory = loggerFactory
            )
        )
        // runBlocking ties up the calling thread until the listener completes the deferred. The
        // returned PaymentIntent or the thrown exception comes from awaitCreatePaymentIntent.
        return runBlocking { awaitCreatePaymentIntent(createPaymentIntentResult) }
    }

    /**
     * Sends CREATE_JACK_RABBIT_SETUP_INTENT and blocks for the reply. The listener is an inline
     * object, so the reply mapping is shown right here. A reader communication error also tears
     * down the service binding before the exception reaches the caller.
     */
    override fun createSetupIntent(
        setupIntentParameters: SetupIntentParameters,
        createConfiguration: CreateConfiguration
    ): SetupIntent {
        activeReader ?: throw TerminalException(NOT_CONNECTED_TO_READER, "No active Reader")
        logger.i("createSetupIntent")
        val createSetupIntentResponseDeferred = CompletableDeferred<SetupIntent>()
        handoffRpcClient.makeRequest(
            service = HandoffService,
            methodName = "CREATE_JACK_RABBIT_SETUP_INTENT",
            request = jackRabbitApiRequestFactory.createSetupIntent(
                setupIntentParameters = setupIntentParameters,
                createConfiguration = createConfiguration
            ),
            listener = object : HandoffAidlRpcListener<CreateSetupIntentResponse>(
                responseAdapter = CreateSetupIntentResponse.ADAPTER,
                logger = loggerFactory
            ) {
                // toResult splits the reply into Success or Error. An Error fails the deferred
                // through the helper, so a READER_COMMUNICATION_ERROR also disconnects. A Success
                // completes it with the mapped SetupIntent.
                override fun handleResponseContent(result: CreateSetupIntentResponse) {
                    when (val r = result.toResult()) {
                        is CreateSetupIntentResponseResult.Error -> {
                            createSetupIntentResponseDeferred
                                .completeExceptionallyAndDisconnectIfCommunicationError(r.exception)
                        }

                        is CreateSetupIntentResponseResult.Success ->
                            createSetupIntentResponseDeferred.complete(r.setupIntent)
                    }
                }

                // Transport or decoding failures reported by the listener base class get the same
                // treatment as an Error reply: an unexpected disconnect on a communication error,
                // then the deferred fails.
                override fun handleException(e: TerminalException) {
                    createSetupIntentResponseDeferred
                        .completeExceptionallyAndDisconnectIfCommunicationError(e)
                }
            }
        )

        // Blocks until one of the two listener callbacks above settles the deferred. If neither
        // fires, the calling thread stays blocked.
        return runBlocking {
            awaitCreateSetupIntent(createSetupIntentResponseDeferred)
        }
    }

    /**
     * Sends the same request proto as cancelCollectPaymentMethod. The only difference on the wire
     * is the method name CANCEL_REFUND_COLLECT, so the service tells an Interac refund cancel
     * apart from a payment cancel by that name alone.
     */
    override fun cancelCollectInteracRefundMethod() {
        activeReader ?: throw TerminalException(NOT_CONNECTED_TO_READER, "No active Reader")
        logger.i("cancelCollectInteracRefundMethod")
        val cancelCollectPaymentMethodResponse = CompletableDeferred<Unit>()
        handoffRpcClient.makeRequest(
            service = HandoffService,
            methodName = "CANCEL_REFUND_COLLECT",
            request = jackRabbitApiRequestFactory.cancelCollectPaymentMethod(),
            listener = CancelCollectInteracRefundMethodListener(
                deferred = cancelCollectPaymentMethodResponse,
                controller = this,
                protoAdapter = CancelCollectPaymentMethodResponse.ADAPTER,
                loggerFactory = loggerFactory
            )
        )
        // The await object is built around the deferred and invoked with the runBlocking scope, so
        // the calling thread stays blocked until the cancel listener settles the deferred.
        runBlocking {
            CancelCollectInteracRefundMethodAwait(cancelCollectPaymentMethodResponse)(this)
        }
    }

    /**
     * Sends CANCEL_COLLECT to stop an in-flight payment-method collection and blocks until
     * CancelCollectPaymentMethodListener answers.
     */
    override fun cancelCollectPaymentMethod() {
        activeReader ?: throw TerminalException(NOT_CONNECTED_TO_READER, "No active Reader")
        logger.i("cancelCollectPaymentMethod")
        val cancelCollectPaymentMethodResponse = CompletableDeferred<Unit>()
        handoffRpcClient.makeRequest(
            service = HandoffService,
            methodName = "CANCEL_COLLECT",
            request = jackRabbitApiRequestFactory.cancelCollectPaymentMethod(),
            listener = CancelCollectPaymentMethodListener(
                deferred = cancelCollectPaymentMethodResponse,
                controller = this,
                protoAdapter = CancelCollectPaymentMethodResponse.ADAPTER,
                loggerFactory = loggerFactory
            )
        )
        // Any failure the listener stores in the deferred surfaces to the caller through this
        // await object, on the calling thread.
        runBlocking {
            CancelCollectPaymentMethodAwait(cancelCollectPaymentMethodResponse)(this)
        }
    }

    /**
     * Sends CANCEL_SETUP_INTENT_COLLECT. The reply is decoded with
     * CancelCollectPaymentMethodResponse.ADAPTER, the same response type as the payment cancel, so
     * both cancels must keep that wire format.
     */
    override fun cancelCollectSetupIntentPaymentMethod() {
        activeReader ?: throw TerminalException(NOT_CONNECTED_TO_READER, "No active Reader")
        logger.i("cancelCollectSetupIntentPaymentMethod")
        val cancelCollectSetupIntentResponse = CompletableDeferred<Unit>()
        handoffRpcClient.makeRequest(
            service = HandoffService,
            methodName = "CANCEL_SETUP_INTENT_COLLECT",
            request = jackRabbitApiRequestFactory.cancelSetupIntentPaymentMethod(),
            listener = CancelCollectSetupIntentPaymentMethodListener(
                deferred = cancelCollectSetupIntentResponse,
                controller = this,
                protoAdapter = CancelCollectPaymentMethodResponse.ADAPTER,
                loggerFactory = loggerFactory
            )
        )
        // Blocks the calling thread until the setup-intent cancel listener completes or fails the
        // deferred.
        runBlocking {
            CancelCollectSetupIntentPaymentMethodAwait(cancelCollectSetupIntentResponse)(this)
        }
    }

    /**
     * Always throws: NOT_CONNECTED_TO_READER without a reader, otherwise UNSUPPORTED_OPERATION. No
     * request is sent.
     */
    override fun clearReaderDisplay() {
        activeReader ?: throw TerminalException(NOT_CONNECTED_TO_READER, "No active Reader")
        throw TerminalException(
            UNSUPPORTED_OPERATION,
            errorMessage = "Clear reader display isn't yet supported with this type of reader"
        )
    }

    /**
     * Sends CONFIRM_REFUND with the refund parameters, the collected payment method and the reason
     * string, then blocks until the inline listener yields a Refund or an exception.
     */
    override fun confirmInteracRefund(
        refundParams: RefundParameters,
        paymentMethod: PaymentMethod,
        reason: String
    ): Refund {
        activeReader ?: throw TerminalException(NOT_CONNECTED_TO_READER, "No active Reader")
        logger.i("confirmInteracRefund")
        val confirmInteracRefundResult = CompletableDeferred<Refund>()
        handoffRpcClient.makeRequest(
            service = HandoffService,
            methodName = "CONFIRM_REFUND",
            request = jackRabbitApiRequestFactory.confirmInteracRefund(
                refundParams = refundParams,
                paymentMethod = paymentMethod,
                reason = reason
            ),
            listener = object : HandoffAidlRpcListener<ConfirmInteracRefundResponse>(
                responseAdapter = ConfirmInteracRefundResponse.ADAPTER,
                logger = loggerFactory
            ) {
                // A Success completes the deferred with the Refund from the reply. An Error goes
                // through the disconnect-aware helper, so a communication error unbinds the
                // service before the caller sees it.
                override fun handleResponseContent(result: ConfirmInteracRefundResponse) {
                    when (val r = result.toResult()) {
                        is ConfirmInteracRefundResponseResult.Error ->
                            confirmInteracRefundResult.completeExceptionallyAndDisconnectIfCommunicationError(r.exception)

                        is ConfirmInteracRefundResponseResult.Success ->
                            confirmInteracRefundResult.complete(r.refund)
                    }
                }

                // Listener-level failures follow the same disconnect rule as an Error reply.
                override fun handleException(e: TerminalException) {
                    confirmInteracRefundResult.completeExceptionallyAndDisconnectIfCommunicationError(e)
                }
            }
        )
        // The Refund or exception comes from awaitConfirmInteracRefund, which waits on the
        // deferred settled above.
        return runBlocking {
            awaitConfirmInteracRefund(confirmInteracRefundResult)
        }
    }

    /**
     * Sends CANCEL_CONFIRM_REFUND and blocks until CancelConfirmInteracRefundListener settles the
     * deferred.
     */
    override fun cancelConfirmInteracRefund(callback: Callback) {
        activeReader ?: throw TerminalException(NOT_CONNECTED_TO_READER, "No active Reader")
        logger.i("cancelConfirmInteracRefund")
        val cancelConfirmInteracRefundResult = CompletableDeferred<Unit>()
        handoffRpcClient.makeRequest(
            service = HandoffService,
            methodName = "CANCEL_CONFIRM_REFUND",
            request = jackRabbitApiRequestFactory.cancelConfirmInteracRefund(),
            listener = CancelConfirmInteracRefundListener(
                deferred = cancelConfirmInteracRefundResult,
                controller = this,
                protoAdapter = CancelConfirmInteracRefundResponse.ADAPTER,
                loggerFactory = loggerFactory
            )
        )
        // Same await pattern as the other cancels: construct the await object, then invoke it
        // inside the blocking scope.
        runBlocking {
            CancelConfirmInteracRefundAwait(cancelConfirmInteracRefundResult)(this)
        }
    }

    /**
     * Sends CONFIRM_PAYMENT and blocks. The payment method sent is the non-card method when
     * present, else the IP method. For example, data with only ipPaymentMethod sends that method,
     * and null paymentMethodData sends null. The offline details are converted to proto only when
     * the intent has them.
     */
    override fun confirmPayment(
        paymentIntent: PaymentIntent,
        amountSurcharge: Long?,
        returnUrl: String?
    ): PaymentIntent {
        // Guard first, so nothing is logged or sent when no reader is active.
        activeReader ?: throw TerminalException(NOT_CONNECTED_TO_READER, "No active Reader")
        logger.i(
            "confirmPayment",
            "paymentIntent" to paymentIntent.id
        )
        // This one deferred may be completed by either the CONFIRM_PAYMENT listener or, after
        // REQUIRES_ACTION, the next-actions listener. Either way, the caller blocks on it only
        // once.
        val confirmPaymentResult = CompletableDeferred<PaymentIntent>()
        // The request reads the id and payment method data from the intent the caller passed in,
        // not from any server copy.
        handoffRpcClient.makeRequest(
            service = HandoffService,
            methodName = "CONFIRM_PAYMENT",
            request = jackRabbitApiRequestFactory.confirmPayment(
                paymentIntentId = paymentIntent.id,
                paymentMethod = paymentIntent.paymentMethodData?.nonCardPaymentMethod
                    ?: paymentIntent.paymentMethodData?.ipPaymentMethod,
                amountSurcharge = amountSurcharge,
                returnUrl = returnUrl,
                offlineDetails = paymentIntent.offlineDetails?.toProtoOfflineDetails()
            ),
            listener = object : HandoffAidlRpcListener<ConfirmPaymentResponse>(
                responseAdapter = ConfirmPaymentResponse.ADAPTER,
                logger = loggerFactory
            ) {
                // The full reply is logged with the intent id, so the log ties each reply to the
                // payment it confirms.
                override fun handleResponseContent(result: ConfirmPaymentResponse) {
                    this@HandoffReaderController.logger.i(
                        "confirmPayment - handleResponseContent",
                        "paymentIntent" to paymentIntent.id,
                        "result" to result
                    )
                    // An Error reply fails the deferred through the disconnect helper. A Success
                    // is then checked for REQUIRES_ACTION before the deferred is settled.
                    when (val r = result.toResult()) {
                        is ConfirmPaymentResponseResult.Error ->
                            confirmPaymentResult.completeExceptionallyAndDisconnectIfCommunicationError(r.exception)

                        is ConfirmPaymentResponseResult.Success -> {
                            // Handling the case where the paymentIntent status is REQUIRES_ACTION
                            if (r.paymentIntent.status == PaymentIntentStatus.REQUIRES_ACTION) {
                                // REQUIRES_ACTION does not complete confirmPaymentResult here. The
                                // deferred is passed to ConfirmPaymentResponseListener,
                                // which completes it later, so the runBlocking in confirmPayment
                                // keeps waiting across both RPCs. The follow-up uses the id of the
                                // intent passed in, not the id from the response. checkNotNull
                                // throws IllegalStateException when that id is null, and it throws
                                // inside the response callback, not on the calling thread.
                                handoffRpcClient.makeRequest(
                                    service = HandoffService,
                                    methodName = "HANDLE_PAYMENT_INTENT_NEXT_ACTIONS",
                                    request = jackRabbitApiRequestFactory.handlePaymentIntentNextActions(
                                        checkNotNull(paymentIntent.id)
                                    ),
                                    listener = ConfirmPaymentResponseListener(
                                        deferred = confirmPaymentResult,
                                        controller = this@HandoffReaderController,
                                        protoAdapter = QueryPaymentIntentNextActionsResponse.ADAPTER,
                                        loggerFactory = loggerFactory
                                    )
                                )
                            } else {
                                // Any status other than REQUIRES_ACTION ends the flow here and
                                // returns the intent from the reply to the blocked caller.
                                confirmPaymentResult.complete(r.paymentIntent)
                            }
                        }
                    }
                }

                // Listener failures are logged as errors with the intent id before the deferred
                // fails.
                override fun handleException(e: TerminalException) {
                    this@HandoffReaderController.logger.e(
                        "confirmPayment - handleException",
                        e,
                        "paymentIntent" to paymentIntent.id
                    )
                    // A READER_COMMUNICATION_ERROR here unbinds the service as unexpected before
                    // confirmPayment rethrows.
                    confirmPaymentResult.completeExceptionallyAndDisconnectIfCommunicationError(e)
                }
            }
        )

        // Waits across one or two RPCs, depending on whether next actions were needed. The result
        // comes from awaitConfirmPayment.
        return runBlocking {
            awaitConfirmPayment(confirmPaymentResult)
        }
    }

    /**
     * Sends CANCEL_CONFIRM_PAYMENT_INTENT and blocks until CancelConfirmPaymentIntentListener
     * answers.
     */
    override fun cancelConfirmPaymentIntent(callback: Callback) {
        activeReader ?: throw TerminalException(NOT_CONNECTED_TO_READER, "No active Reader")
        logger.i("cancelConfirmPaymentIntent")
        val cancelConfirmPaymentIntentResult = CompletableDeferred<Unit>()
        handoffRpcClient.makeRequest(
            service = HandoffService,
            methodName = "CANCEL_CONFIRM_PAYMENT_INTENT",
            request = jackRabbitApiRequestFactory.cancelConfirmPaymentIntent(),
            listener = CancelConfirmPaymentIntentListener(
                deferred = cancelConfirmPaymentIntentResult,
                controller = this,
                protoAdapter = CancelConfirmPaymentIntentResponse.ADAPTER,
                loggerFactory = loggerFactory
            )
        )
        // Returns nothing. A failure stored in the deferred surfaces through
        // awaitCancelConfirmPaymentIntent.
        runBlocking {
            awaitCancelConfirmPaymentIntent(cancelConfirmPaymentIntentResult)
        }
    }

    /**
     * Only checks for an active reader. Handoff mode sends no RPC to finish a confirmation.
     */
    override fun finishConfirmPayment() {
        activeReader ?: throw TerminalException(NOT_CONNECTED_TO_READER, "No active Reader")
    }

    /**
     * Sends CONFIRM_SETUP_INTENT with the intent id and any offline details, then blocks until the
     * inline listener produces a SetupIntent or an exception.
     */
    override fun confirmSetupIntent(setupIntent: SetupIntent): SetupIntent {
        activeReader ?: throw TerminalException(NOT_CONNECTED_TO_READER, "No active Reader")
        logger.i("confirmSetupIntent")
        val confirmSetupIntentResponse = CompletableDeferred<SetupIntent>()
        handoffRpcClient.makeRequest(
            service = HandoffService,
            methodName = "CONFIRM_SETUP_INTENT",
            request = jackRabbitApiRequestFactory.confirmSetupIntent(
                setupIntentId = setupIntent.id,
                offlineDetails = setupIntent.offlineDetails?.toProtoOfflineDetails()
            ),
            listener = object : HandoffAidlRpcListener<ConfirmSetupIntentResponse>(
                responseAdapter = ConfirmSetupIntentResponse.ADAPTER,
                logger = loggerFactory
            ) {
                // A Success completes with the confirmed SetupIntent from the reply. An Error uses
                // the disconnect-aware helper.
                override fun handleResponseContent(result: ConfirmSetupIntentResponse) {
                    when (val r = result.toResult()) {
                        is ConfirmSetupIntentResponseResult.Error ->
                            confirmSetupIntentResponse.completeExceptionallyAndDisconnectIfCommunicationError(r.exception)

                        is ConfirmSetupIntentResponseResult.Success ->
                            confirmSetupIntentResponse.complete(r.setupIntent)
                    }
                }

                // Listener-level failures fail the deferred under the same communication-error
                // disconnect rule.
                override fun handleException(e: TerminalException) {
                    confirmSetupIntentResponse.completeExceptionallyAndDisconnectIfCommunicationError(e)
                }
            }
        )
        // Blocks the calling thread until the deferred is settled, and returns the result of
        // awaitConfirmSetupIntent.
        return runBlocking {
            awaitConfirmSetupIntent(confirmSetupIntentResponse)
        }
    }

    /**
     * Sends CANCEL_CONFIRM_SETUP_INTENT and blocks until CancelConfirmSetupIntentListener settles
     * the deferred.
     */
    override fun cancelConfirmSetupIntent(callback: Callback) {
        activeReader ?: throw TerminalException(NOT_CONNECTED_TO_READER, "No active Reader")
        logger.i("cancelConfirmSetupIntent")
        val cancelConfirmSetupIntentResponse = CompletableDeferred<Unit>()
        handoffRpcClient.makeRequest(
            service = HandoffService,
            methodName = "CANCEL_CONFIRM_SETUP_INTENT",
            request = jackRabbitApiRequestFactory.cancelConfirmSetupIntent(),
            listener = CancelConfirmSetupIntentListener(
                deferred = cancelConfirmSetupIntentResponse,
                controller = this,
                protoAdapter = CancelConfirmSetupIntentResponse.ADAPTER,
                loggerFactory = loggerFactory
            )
        )
        // A failure stored in the deferred surfaces on the calling thread through
        // awaitCancelConfirmSetupIntent.
        runBlocking {
            awaitCancelConfirmSetupIntent(cancelConfirmSetupIntentResponse)
        }
    }

    /**
     * Has no active-reader check, and neither binds nor sends an RPC. It only registers a new
     * update listener on the handoff service, so the binding made in discoverReaders must already
     * be in place.
     */
    override fun connectReader(
        reader: Reader,
        disconnectCallback: (InternalDisconnectReason) -> Unit
    ) {
        logger.i("connectReader", "reader" to reader)
        handoffRpcClient.setUpdateListener(
            service = HandoffService,
            listener = callbackListenerFactory.get()
        )
    }

    /**
     * A caller-requested disconnect, so it is marked as expected. A reader must be active,
     * otherwise NOT_CONNECTED_TO_READER is thrown before any teardown.
     */
    override fun disconnectReader() {
        activeReader ?: throw TerminalException(NOT_CONNECTED_TO_READER, "No active Reader")
        logger.i("disconnectReader")
        onDisconnect(false)
    }

    /**
     * Shared teardown for both expected and unexpected disconnects. The update listener is removed
     * before unbinding, and the unexpected flag is passed through to unbindFromService.
     */
    private fun onDisconnect(unexpected: Boolean) {
        logger.i("onDisconnect", "unexpected" to unexpected)

        handoffRpcClient.clearUpdateListener(
            service = HandoffService
        )
        handoffRpcClient.unbindFromService(unexpected)
    }

    /**
     * Works before any reader is active, so there is no active-reader guard. It binds to the
     * reader AIDL server, sends DISCOVER_READERS with the token and optional location, and blocks
     * for the list.
     */
    override fun discoverReaders(
        connectionToken: String,
        location: String?,
        timeoutInSeconds: Int
    ): List<Reader> {
        logger.i("discoverReaders", "location" to location, "readerAidlServer" to readerAidlServer)
        // Binding comes before the request because every makeRequest in this class goes through
        // the bound service, including the discovery call just below.
        handoffRpcClient.bindToService(readerAidlServer)

        // DiscoverReadersListener settles this deferred with the raw proto reply. The conversion
        // to Reader models happens below, not in the listener.
        val discoverReadersResult = CompletableDeferred<DiscoverReadersResponse>()
        handoffRpcClient.makeRequest(
            service = HandoffService,
            methodName = "DISCOVER_READERS",
            request = jackRabbitApiRequestFactory.discoverReaders(
                connectionToken,
                location
            ),
            listener = DiscoverReadersListener(
                deferred = discoverReadersResult,
                controller = this,
                protoAdapter = DiscoverReadersResponse.ADAPTER,
                loggerFactory = loggerFactory
            )
        )

        // await rethrows any exception the listener stored, so a failed discovery throws out of
        // discoverReaders and returns no list.
        val discoverReadersResponse = runBlocking { discoverReadersResult.await() }

        // mapNotNull drops every discovered reader that ReaderMaker returns null for. For example,
        // three entries with one returning null give a list of two. An empty reply gives an empty
        // list.
        return discoverReadersResponse.discoveredReaders.mapNotNull { discoveredReader ->
            ReaderMaker.fromDiscoveredReader(discoveredReader)
        }
    }

    /**
     * Always throws: NOT_CONNECTED_TO_READER without a reader, otherwise UNSUPPORTED_OPERATION.
     * The cart is not used.
     */
    override fun setReaderDisplay(cart: Cart) {
        activeReader ?: throw TerminalException(NOT_CONNECTED_TO_READER, "No active Reader")
        throw TerminalException(
            UNSUPPORTED_OPERATION,
            errorMessage = "Set reader display isn't yet supported with this type of reader"
        )
    }

    /**
     * Version-gated. The reader's canonical version must be at least the minimum, and a null
     * version counts as 0, so it is rejected. For example, 2200099 throws UNSUPPORTED_OPERATION
     * and 2200100 goes ahead with SET_READER_SETTINGS.
     */
    override fun setReaderSettings(params: ReaderSettingsParameters): ReaderSettings {
        val minimumVersion = 2200100L
        activeReader ?: throw TerminalException(NOT_CONNECTED_TO_READER, "No active Reader")
        // activeReader is read again here through the getter, which asks TerminalStatusManager
        // each time rather than reusing the value checked on the line above.
        if ((activeReader!!.canonicalReaderVersion ?: 0L) < minimumVersion) {
            throw TerminalException(
                TerminalErrorCode.UNSUPPORTED_OPERATION,
                "This operation is not supported for this reader"
            )
        }
        logger.i("setReaderSettings")
        val setReaderSettingsResponse = CompletableDeferred<ReaderSettings>()
        handoffRpcClient.makeRequest(
            service = HandoffService,
            methodName = "SET_READER_SETTINGS",
            request = jackRabbitApiRequestFactory.setReaderSettings(params),
            listener = SetReaderSettingsRpcListener(
                deferredResult = setReaderSettingsResponse,
                controller = this,
                responseAdapter = SetReaderSettingsResponse.ADAPTER,
                logger = loggerFactory
            )
        )
        // Blocks until SetReaderSettingsRpcListener settles the deferred, and rethrows any stored
        // failure.
        return runBlocking { setReaderSettingsResponse.await() }
    }

    /**
     * Same version gate as setReaderSettings, with the same minimum and the same null-as-0 rule,
     * then sends GET_READER_SETTINGS and blocks for the ReaderSettings.
     */
    override fun getReaderSettings(): ReaderSettings {
        val minimumVersion = 2200100L
        activeReader ?: throw TerminalException(NOT_CONNECTED_TO_READER, "No active Reader")
        // If the version is below the minimum, the RPC is never sent.
        if ((activeReader!!.canonicalReaderVersion ?: 0L) < minimumVersion) {
            throw TerminalException(
                TerminalErrorCode.UNSUPPORTED_OPERATION,
                "This operation is not supported for this reader"
            )
        }
        logger.i("getReaderSettings")
        val getReaderSettingsResponse = CompletableDeferred<ReaderSettings>()
        handoffRpcClient.makeRequest(
            service = HandoffService,
            methodName = "GET_READER_SETTINGS",
            request = jackRabbitApiRequestFactory.getReaderSettings(),
            listener = GetReaderSettingsListener(
                deferred = getReaderSettingsResponse,
                controller = this,
                protoAdapter = GetReaderSettingsResponse.ADAPTER,
                loggerFactory = loggerFactory
            )
        )

        // The ReaderSettings value, or the exception, comes straight from the deferred that
        // GetReaderSettingsListener settles.
        return runBlocking { getReaderSettingsResponse.await() }
    }

    /**
     * Does not block. It sends COLLECT_PAYMENT_METHOD and returns, and
     * StartPaymentCollectionRpcListener later calls onPaymentCollected or onFailure. manualEntry
     * is sent as enableOnDeviceForm. The optional offline, behavior, redisplay and MOTO models are
     * converted to proto only when non-null, and stay null otherwise.
     */
    override fun startPaymentCollection(
        amount: Amount,
        onPaymentCollected: (PaymentMethodData) -> Unit,
        onFailure: (TerminalException) -> Unit,
        skipTipping: Boolean,
        manualEntry: Boolean,
        updatePaymentIntent: Boolean,
        intentId: String?,
        tipEligibleAmount: Amount?,
        computedPriorities: List<PaymentMethodOptions.RoutingPriority>?,
        stripeAccountId: String?,
        offlineDetails: OfflineDetails?,
        enableCustomerCancellation: Boolean,
        paymentIntent: com.stripe.proto.model.rest.PaymentIntent?,
        requestDynamicCurrencyConversion: Boolean,
        offlineBehavior: OfflineBehavior?,
        surchargeNotice: String?,
        allowRedisplay: AllowRedisplay?,
        motoConfiguration: MotoConfiguration?
    ) {
        // The guard throws synchronously on the calling thread. Later failures come only through
        // onFailure.
        activeReader ?: throw TerminalException(NOT_CONNECTED_TO_READER, "No active Reader")
        logger.i(
            "startPaymentCollection",
            "intentId" to intentId,
            "updatePaymentIntent" to updatePaymentIntent,
            "enableCustomerCancellation" to enableCustomerCancellation,
            "offlineDetails" to offlineDetails,
            "offlineBehavior" to offlineBehavior
        )

        // The listener also gets intentId, updatePaymentIntent and the original offline models, so
        // it can build its result without the reply alone.
        handoffRpcClient.makeRequest(
            service = HandoffService,
            methodName = "COLLECT_PAYMENT_METHOD",
            request = jackRabbitApiRequestFactory.collectPaymentMethod(
                amount = amount,
                skipTipping = skipTipping,
                enableOnDeviceForm = manualEntry,
                updatePaymentIntent = updatePaymentIntent,
                intentId = intentId,
                tipEligibleAmount = tipEligibleAmount,
                computedPriorities = computedPriorities,
                stripeAccountId = stripeAccountId,
                offlineDetails = offlineDetails?.toProtoOfflineDetails(),
                enableCustomerCancellation = enableCustomerCancellation,
                paymentIntent = paymentIntent,
                requestDynamicCurrencyConversion = requestDynamicCurrencyConversion,
                offlineBehavior = offlineBehavior?.toOfflineBehaviorProto(),
                surchargeNotice = surchargeNotice,
                allowRedisplay = allowRedisplay?.toProtoAllowRedisplay(),
                motoConfiguration = motoConfiguration?.toProtoMotoConfiguration()
            ),
            listener = StartPaymentCollectionRpcListener(
                controller = this,
                intentId = intentId,
                updatePaymentIntent = updatePaymentIntent,
                offlineDetails = offlineDetails,
                offlineBehavior = offlineBehavior,
                onPaymentCollected = onPaymentCollected,
                onFailure = onFailure,
                responseAdapter = QueryPaymentMethodResponse.ADAPTER,
                logger = loggerFactory
            )
        )
    }

    /**
     * Asynchronous like startPaymentCollection. It sends RESUME_COLLECT_PAYMENT_METHOD for the
     * given intent id and lets ResumeCollectPaymentMethodRpcListener deliver through the two
     * callbacks. The offline details go both into the request, as proto, and to the listener, as
     * the model.
     */
    override fun resumeCollectPaymentMethod(
        intentId: String,
        offlineDetails: OfflineDetails?,
        onPaymentCollected: (PaymentMethodData) -> Unit,
        onFailure: (TerminalException) -> Unit
    ) {
        activeReader ?: throw TerminalException(NOT_CONNECTED_TO_READER, "No active Reader")
        logger.i("resumeCollectPaymentMethod", "intentId" to intentId, "offlineDetails" to offlineDetails)
        handoffRpcClient.makeRequest(
            service = HandoffService,
            methodName = "RESUME_COLLECT_PAYMENT_METHOD",
            request = jackRabbitApiRequestFactory.resumeCollectPaymentMethod(
                intentId = intentId,
                offlineDetails = offlineDetails?.toProtoOfflineDetails()
            ),
            listener = ResumeCollectPaymentMethodRpcListener(
                onPaymentCollected = onPaymentCollected,
                controller = this,
                offlineDetails = offlineDetails,
                onFailure = onFailure,
                responseAdapter = QueryPaymentMethodResponse.ADAPTER,
                logger = loggerFactory
            )
        )
    }

    /**
     * Asynchronous. It sends COLLECT_REFUND_PAYMENT_METHOD with the amount, the optional charge
     * and payment intent ids, and the cancellation flag. StartInteracRefundRpcListener reports the
     * collected method or the failure through the callbacks.
     */
    override fun startInteracRefund(
        amount: Amount,
        chargeId: String?,
        paymentIntentId: String?,
        enableCustomerCancellation: Boolean,
        onPaymentCollected: (PaymentMethodData) -> Unit,
        onFailure: (TerminalException) -> Unit
    ) {
        activeReader ?: throw TerminalException(NOT_CONNECTED_TO_READER, "No active Reader")
        logger.i(
            "startInteracRefund",
            "chargeId" to chargeId,
            "paymentIntentId" to paymentIntentId,
            "amount" to amount,
            "enableCustomerCancellation" to enableCustomerCancellation
        )

        handoffRpcClient.makeRequest(
            service = HandoffService,
            methodName = "COLLECT_REFUND_PAYMENT_METHOD",
            request = jackRabbitApiRequestFactory.collectInteracRefundMethod(
                amount = amount,
                paymentIntentId = paymentIntentId,
                chargeId = chargeId,
                enableCustomerCancellation = enableCustomerCancellation
            ),
            listener = StartInteracRefundRpcListener(
                onPaymentCollected = onPaymentCollected,
                controller = this,
                onFailure = onFailure,
                responseAdapter = QueryPaymentMethodResponse.ADAPTER,
                logger = loggerFactory
            )
        )
    }

    /**
     * Asynchronous. It sends COLLECT_SETUP_INTENT_PAYMENT_METHOD with the setup intent proto, and
     * manualEntry goes as enableOnDeviceForm. The optional models are converted only when present,
     * and StartSetupIntentPaymentCollectionRpcListener delivers the result.
     */
    override fun startSetupIntentPaymentCollection(
        intentId: String?,
        enableCustomerCancellation: Boolean,
        manualEntry: Boolean,
        offlineDetails: SetupIntentOfflineDetails?,
        offlineBehavior: OfflineBehavior?,
        allowRedisplay: AllowRedisplay?,
        setupIntent: com.stripe.proto.model.rest.SetupIntent,
        motoConfiguration: MotoConfiguration?,
        onPaymentCollected: (PaymentMethodData) -> Unit,
        onFailure: (TerminalException) -> Unit
    ) {
        activeReader ?: throw TerminalException(NOT_CONNECTED_TO_READER, "No active Reader")
        logger.i(
            "startSetupIntentPaymentCollection",
            "intentId" to intentId,
            "enableCustomerCancellation" to enableCustomerCancellation
        )

        handoffRpcClient.makeRequest(
            service = HandoffService,
            methodName = "COLLECT_SETUP_INTENT_PAYMENT_METHOD",
            request = jackRabbitApiRequestFactory.collectSetupIntentPaymentMethod(
                intentId = intentId,
                enableCustomerCancellation = enableCustomerCancellation,
                enableOnDeviceForm = manualEntry,
                offlineDetails = offlineDetails?.toProtoOfflineDetails(),
                offlineBehavior = offlineBehavior?.toOfflineBehaviorProto(),
                allowRedisplay = allowRedisplay?.toProtoAllowRedisplay(),
                setupIntent = setupIntent,
                motoConfiguration = motoConfiguration?.toProtoMotoConfiguration()
            ),
            listener = StartSetupIntentPaymentCollectionRpcListener(
                onPaymentCollected = onPaymentCollected,
                controller = this,
                onFailure = onFailure,
                responseAdapter = QueryPaymentMethodResponse.ADAPTER,
                logger = loggerFactory
            )
        )
    }

    /**
     * Sends CANCEL_PAYMENT_INTENT with the id from requireOnlineId, then blocks until the inline
     * listener gives back the canceled intent or an exception.
     */
    override fun cancelPaymentIntent(paymentIntent: PaymentIntent): PaymentIntent {
        activeReader ?: throw TerminalException(NOT_CONNECTED_TO_READER, "No active Reader")
        logger.i("cancelPaymentIntent")
        val cancelPaymentIntentResponse = CompletableDeferred<PaymentIntent>()
        handoffRpcClient.makeRequest(
            service = HandoffService,
            methodName = "CANCEL_PAYMENT_INTENT",
            request = jackRabbitApiRequestFactory.cancelPaymentIntent(paymentIntent.requireOnlineId()),
            listener = object : HandoffAidlRpcListener<CancelPaymentIntentResponse>(
                responseAdapter = CancelPaymentIntentResponse.ADAPTER,
                logger = loggerFactory
            ) {
                // A Success completes with the PaymentIntent from the reply. An Error goes through
                // the helper, which unbinds on READER_COMMUNICATION_ERROR before failing.
                override fun handleResponseContent(result: CancelPaymentIntentResponse) {
                    when (val r = result.toResult()) {
                        is CancelPaymentIntentResponseResult.Error ->
                            cancelPaymentIntentResponse.completeExceptionallyAndDisconnectIfCommunicationError(r.exception)

                        is CancelPaymentIntentResponseResult.Success ->
                            cancelPaymentIntentResponse.complete(r.paymentIntent)
                    }
                }

                // Listener-level failures follow the same rule as Error replies.
                override fun handleException(e: TerminalException) {
                    cancelPaymentIntentResponse.completeExceptionallyAndDisconnectIfCommunicationError(e)
                }
            }
        )

        // Returns the PaymentIntent that awaitCancelPaymentIntent yields from the settled
        // deferred.
        return runBlocking {
            awaitCancelPaymentIntent(cancelPaymentIntentResponse)
        }
    }

    /**
     * Sends CANCEL_SETUP_INTENT with the id from requireOnlineId and the cancellation parameters,
     * then blocks for the canceled SetupIntent.
     */
    override fun cancelSetupIntent(
        intent: SetupIntent,
        params: SetupIntentCancellationParameters
    ): SetupIntent {
        activeReader ?: throw TerminalException(NOT_CONNECTED_TO_READER, "No active Reader")
        logger.i("cancelSetupIntent")
        val cancelSetupIntentResponse = CompletableDeferred<SetupIntent>()
        handoffRpcClient.makeRequest(
            service = HandoffService,
            methodName = "CANCEL_SETUP_INTENT",
            request = jackRabbitApiRequestFactory.cancelSetupIntent(
                intent.requireOnlineId(),
                params
            ),
            listener = object : HandoffAidlRpcListener<CancelSetupIntentResponse>(
                responseAdapter = CancelSetupIntentResponse.ADAPTER,
                logger = loggerFactory
            ) {
                // Success completes with the SetupIntent from the reply. Error fails through the
                // disconnect-aware helper.
                override fun handleResponseContent(result: CancelSetupIntentResponse) {
                    when (val r = result.toResult()) {
                        is CancelSetupIntentResponseResult.Error ->
                            cancelSetupIntentResponse.completeExceptionallyAndDisconnectIfCommunicationError(r.exception)

                        is CancelSetupIntentResponseResult.Success ->
                            cancelSetupIntentResponse.complete(r.setupIntent)
                    }
                }

                // A transport or decode failure fails the deferred, and a
                // READER_COMMUNICATION_ERROR also unbinds the service.
                override fun handleException(e: TerminalException) {
                    cancelSetupIntentResponse.completeExceptionallyAndDisconnectIfCommunicationError(e)
                }
            }
        )

        // Blocks the calling thread until the deferred is settled, and returns the result of
        // awaitCancelSetupIntent.
        return runBlocking {
            awaitCancelSetupIntent(cancelSetupIntentResponse)
        }
    }

    /**
     * Sends ON_PAYMENT_INTENT_UPDATED to signal that the payment method has been collected, and
     * blocks until OnPaymentMethodCollectedListener acknowledges. The result carries no value.
     */
    override fun onPaymentMethodCollectedForPaymentIntent() {
        activeReader ?: throw TerminalException(NOT_CONNECTED_TO_READER, "No active Reader")
        val responseDeferredResult =
            CompletableDeferred<Unit>()
        handoffRpcClient.makeRequest(
            service = HandoffService,
            methodName = "ON_PAYMENT_INTENT_UPDATED",
            request = jackRabbitApiRequestFactory.onPaymentMethodCollectedForPaymentIntent(),
            listener = OnPaymentMethodCollectedListener(
                deferred = responseDeferredResult,
                controller = this,
                protoAdapter = OnPaymentMethodCollectedForPaymentIntentResponse.ADAPTER,
                loggerFactory = loggerFactory
            )
        )

        // await rethrows any exception stored by the listener. Otherwise the call returns once the
        // acknowledgement arrives.
        runBlocking {
            responseDeferredResult.await()
        }
    }

    /**
     * Not cached. Every read asks TerminalStatusManager, so each guard in this class sees the
     * current connection status.
     */
    override val activeReader: Reader?
        get() = terminalStatusManager.activeReader

    /**
     * Asynchronous. Unlike most operations, the CollectDataRequest proto is built here directly
     * from the type and cancellation flag, without the request factory. CollectDataListener
     * reports through onDataCollected or onFailure.
     */
    override fun collectData(
        type: CollectDataRequest.CollectDataType,
        enableCustomerCancellation: Boolean,
        onDataCollected: (RemoteReaderController.CollectedDataResult) -> Unit,
        onFailure: (TerminalException) -> Unit
    ) {
        activeReader ?: throw TerminalException(NOT_CONNECTED_TO_READER, "No active Reader")
        logger.i(
            "collectData",
            "type" to type,
            "enableCustomerCancellation" to enableCustomerCancellation
        )
        handoffRpcClient.makeRequest(
            service = HandoffService,
            methodName = "COLLECT_DATA",
            request = CollectDataRequest(
                type,
                enableCustomerCancellation
            ),
            listener = CollectDataListener(
                onDataCollected = onDataCollected,
                onFailure = onFailure,
                controller = this,
                protoAdapter = QueryCollectDataResponse.ADAPTER,
                loggerFactory = loggerFactory
            )
        )
    }

    /**
     * Sends an empty CancelCollectDataRequest under CANCEL_COLLECT_DATA and blocks until
     * CancelCollectDataListener settles the deferred.
     */
    override fun cancelCollectData() {
        activeReader ?: throw TerminalException(NOT_CONNECTED_TO_READER, "No active Reader")
        logger.i("cancelCollectData")
        val cancelCollectDataResponse = CompletableDeferred<Unit>()
        handoffRpcClient.makeRequest(
            service = HandoffService,
            methodName = "CANCEL_COLLECT_DATA",
            request = CancelCollectDataRequest(),
            listener = CancelCollectDataListener(
                deferred = cancelCollectDataResponse,
                controller = this,
                protoAdapter = CancelCollectDataResponse.ADAPTER,
                loggerFactory = loggerFactory
            )
        )

        // The await object is built around the deferred and run in the blocking scope, so a stored
        // failure surfaces on the calling thread.
        runBlocking {
            CancelCollectDataAwait(cancelCollectDataResponse)(this)
        }
    }

    /**
     * Forwards the caller's request proto unchanged as PRINT_TO_EMBEDDED_PRINTER and blocks until
     * PrintToEmbeddedPrinterRpcListener returns the response or fails.
     */
    override fun printToEmbeddedPrinter(request: PrintToEmbeddedPrinterRequest): PrintToEmbeddedPrinterResponse {
        activeReader ?: throw TerminalException(NOT_CONNECTED_TO_READER, "No active Reader")
        logger.i("printToEmbeddedPrinter")
        val printToEmbeddedPrinterResponse = CompletableDeferred<PrintToEmbeddedPrinterResponse>()
        handoffRpcClient.makeRequest(
            service = HandoffService,
            methodName = "PRINT_TO_EMBEDDED_PRINTER",
            request = request,
            listener = PrintToEmbeddedPrinterRpcListener(
                deferredResult = printToEmbeddedPrinterResponse,
                controller = this,
                responseAdapter = PrintToEmbeddedPrinterResponse.ADAPTER,
                logger = loggerFactory
            )
        )
        // Blocks until the print listener settles the deferred, then returns the response or
        // rethrows the stored failure.
        return runBlocking { printToEmbeddedPrinterResponse.await() }
    }

    /**
     * Always throws: NOT_CONNECTED_TO_READER without a reader, otherwise UNSUPPORTED_OPERATION.
     * The surcharge values are not sent anywhere.
     */
    override fun displaySurchargeConsent(amountSurcharge: Long, surchargeConsentNotice: String?) {
        activeReader ?: throw TerminalException(NOT_CONNECTED_TO_READER, "No active Reader")
        throw TerminalException(
            UNSUPPORTED_OPERATION,
            "Display surcharge consent not supported in handoff mode"
        )
    }

    /**
     * Sends an empty FETCH_STANDALONE_CONFIG request and blocks until
     * FetchStandaloneConfigListener settles the deferred. The response comes through
     * awaitFetchStandaloneConfig.
     */
    override fun fetchStandaloneConfig(): FetchStandaloneConfigResponse {
        activeReader ?: throw TerminalException(NOT_CONNECTED_TO_READER, "No active Reader")
        val fetchStandaloneConfigResponse = CompletableDeferred<FetchStandaloneConfigResponse>()
        handoffRpcClient.makeRequest(
            service = HandoffService,
            methodName = "FETCH_STANDALONE_CONFIG",
            request = FetchStandaloneConfigRequest(),
            listener = FetchStandaloneConfigListener(
                deferred = fetchStandaloneConfigResponse,
                controller = this,
                protoAdapter = FetchStandaloneConfigResponse.ADAPTER,
                loggerFactory = loggerFactory
            )
        )
        return runBlocking { awaitFetchStandaloneConfig(fetchStandaloneConfigResponse) }
    }

    // Offline collections carry no payment intent into the payment method data
    internal fun QueryPaymentMethodResponse.newIpData(
        isOffline: Boolean
    ): PaymentMethodData {
        // A missing payment_method becomes a default PaymentMethod(), so a reply without one still
        // produces data. takeUnless turns the intent into null when isOffline is true, and passes
        // the reply's intent otherwise.
        return PaymentMethodDataMaker.newIpData(
            payload = payment_method ?: PaymentMethod(),
            intent = payment_intent.takeUnless { isOffline }
        )
    }

    /**
     * The order matters. The unexpected disconnect runs before completeExceptionally, so the
     * service is already unbound by the time the blocked caller resumes and rethrows e.
     */
    private fun <T> CompletableDeferred<T>.completeExceptionallyAndDisconnectIfCommunicationError(
        e: TerminalException
    ) {
        e.disconnectOnReaderCommunicationError()
        completeExceptionally(e)
    }

    /**
     * Internal so that listeners given this controller can apply the same rule. Only
     * READER_COMMUNICATION_ERROR triggers teardown. Any other error code leaves the binding and
     * the update listener in place.
     */
    internal fun TerminalException.disconnectOnReaderCommunicationError() {
        if (errorCode == READER_COMMUNICATION_ERROR) {
            onDisconnect(unexpected = true)
        }
    }
}
