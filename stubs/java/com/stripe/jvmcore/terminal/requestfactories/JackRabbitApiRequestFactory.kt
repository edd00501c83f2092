// Stand-in for the SDK's factory of the reader's handoff-service requests.
package com.stripe.jvmcore.terminal.requestfactories

import com.stripe.currency.Amount
import com.stripe.proto.api.sdk.ActivateTerminalRequest
import com.stripe.proto.api.sdk.CancelCollectPaymentMethodRequest
import com.stripe.proto.api.sdk.CancelConfirmInteracRefundRequest
import com.stripe.proto.api.sdk.CancelConfirmPaymentIntentRequest
import com.stripe.proto.api.sdk.CancelConfirmSetupIntentRequest
import com.stripe.proto.api.sdk.CancelPaymentIntentRequest
import com.stripe.proto.api.sdk.CancelSetupIntentRequest
import com.stripe.proto.api.sdk.CollectInteracRefundMethodRequest
import com.stripe.proto.api.sdk.CollectPaymentMethodRequest
import com.stripe.proto.api.sdk.CollectSetupIntentPaymentMethodRequest
import com.stripe.proto.api.sdk.ConfirmInteracRefundRequest
import com.stripe.proto.api.sdk.ConfirmPaymentRequest
import com.stripe.proto.api.sdk.ConfirmSetupIntentRequest
import com.stripe.proto.api.sdk.CreatePaymentIntentRequest
import com.stripe.proto.api.sdk.CreateSetupIntentRequest
import com.stripe.proto.api.sdk.DiscoverReadersRequest
import com.stripe.proto.api.sdk.GetReaderSettingsRequest
import com.stripe.proto.api.sdk.HandlePaymentIntentNextActionsRequest
import com.stripe.proto.api.sdk.OnPaymentMethodCollectedForPaymentIntentRequest
import com.stripe.proto.api.sdk.ReaderSettingsProto
import com.stripe.proto.api.sdk.ResumeCollectPaymentMethodRequest
import com.stripe.proto.api.sdk.SetReaderSettingsRequest
import com.stripe.proto.model.rest.PaymentMethodOptions
import com.stripe.proto.model.sdk.AllowRedisplay
import com.stripe.proto.model.sdk.MotoConfiguration
import com.stripe.proto.model.sdk.OfflineBehavior
import com.stripe.proto.model.sdk.OfflineDetails
import com.stripe.proto.model.sdk.PaymentMethod
import com.stripe.stripeterminal.external.models.CreateConfiguration
import com.stripe.stripeterminal.external.models.PaymentIntentParameters
import com.stripe.stripeterminal.external.models.ReaderSettingsParameters
import com.stripe.stripeterminal.external.models.RefundParameters
import com.stripe.stripeterminal.external.models.SetupIntentCancellationParameters
import com.stripe.stripeterminal.external.models.SetupIntentParameters
import com.stripe.proto.model.rest.PaymentIntent as ProtoPaymentIntent
import com.stripe.proto.model.rest.SetupIntent as ProtoSetupIntent

class JackRabbitApiRequestFactory {
    fun discoverReaders(connectionToken: String, location: String?) =
        DiscoverReadersRequest(connection_token = connectionToken, location_id = location.orEmpty())

    fun activateTerminal(token: String, failIfInUse: Boolean) =
        ActivateTerminalRequest(connection_token = token, fail_if_in_use = failIfInUse)

    fun createPaymentIntent(paymentIntentParameters: PaymentIntentParameters, createConfiguration: CreateConfiguration) =
        CreatePaymentIntentRequest(
            amount = paymentIntentParameters.amount,
            currency = paymentIntentParameters.currency,
            description = paymentIntentParameters.description.orEmpty()
        )

    fun createSetupIntent(setupIntentParameters: SetupIntentParameters, createConfiguration: CreateConfiguration) =
        CreateSetupIntentRequest(customer = setupIntentParameters.customer.orEmpty())

    fun collectPaymentMethod(
        amount: Amount,
        skipTipping: Boolean,
        enableOnDeviceForm: Boolean,
        updatePaymentIntent: Boolean,
        intentId: String?,
        tipEligibleAmount: Amount?,
        computedPriorities: List<PaymentMethodOptions.RoutingPriority>?,
        stripeAccountId: String?,
        offlineDetails: OfflineDetails?,
        enableCustomerCancellation: Boolean,
        paymentIntent: ProtoPaymentIntent?,
        requestDynamicCurrencyConversion: Boolean,
        offlineBehavior: OfflineBehavior?,
        surchargeNotice: String?,
        allowRedisplay: AllowRedisplay?,
        motoConfiguration: MotoConfiguration?
    ) = CollectPaymentMethodRequest(
        amount = amount.value,
        currency = amount.currency,
        skip_tipping = skipTipping,
        enable_on_device_form = enableOnDeviceForm,
        update_payment_intent = updatePaymentIntent,
        intent_id = intentId.orEmpty(),
        offline_details = offlineDetails,
        enable_customer_cancellation = enableCustomerCancellation,
        payment_intent = paymentIntent,
        offline_behavior = offlineBehavior ?: OfflineBehavior.PREFER_ONLINE,
        allow_redisplay = allowRedisplay ?: AllowRedisplay.UNSPECIFIED,
        moto_configuration = motoConfiguration
    )

    fun resumeCollectPaymentMethod(intentId: String, offlineDetails: OfflineDetails?) =
        ResumeCollectPaymentMethodRequest(intent_id = intentId, offline_details = offlineDetails)

    fun collectInteracRefundMethod(amount: Amount, paymentIntentId: String?, chargeId: String?, enableCustomerCancellation: Boolean) =
        CollectInteracRefundMethodRequest(
            amount = amount.value,
            currency = amount.currency,
            payment_intent_id = paymentIntentId.orEmpty(),
            charge_id = chargeId.orEmpty(),
            enable_customer_cancellation = enableCustomerCancellation
        )

    fun collectSetupIntentPaymentMethod(
        intentId: String?,
        enableCustomerCancellation: Boolean,
        enableOnDeviceForm: Boolean,
        offlineDetails: OfflineDetails?,
        offlineBehavior: OfflineBehavior?,
        allowRedisplay: AllowRedisplay?,
        setupIntent: ProtoSetupIntent,
        motoConfiguration: MotoConfiguration?
    ) = CollectSetupIntentPaymentMethodRequest(
        intent_id = intentId.orEmpty(),
        enable_customer_cancellation = enableCustomerCancellation,
        enable_on_device_form = enableOnDeviceForm,
        setup_intent = setupIntent,
        offline_details = offlineDetails,
        offline_behavior = offlineBehavior ?: OfflineBehavior.PREFER_ONLINE,
        allow_redisplay = allowRedisplay ?: AllowRedisplay.UNSPECIFIED,
        moto_configuration = motoConfiguration
    )

    fun confirmPayment(
        paymentIntentId: String?,
        paymentMethod: PaymentMethod?,
        amountSurcharge: Long?,
        returnUrl: String?,
        offlineDetails: OfflineDetails?
    ) = ConfirmPaymentRequest(
        payment_intent_id = paymentIntentId.orEmpty(),
        payment_method = paymentMethod,
        amount_surcharge = amountSurcharge ?: 0L,
        return_url = returnUrl.orEmpty(),
        offline_details = offlineDetails
    )

    fun handlePaymentIntentNextActions(paymentIntentId: String) =
        HandlePaymentIntentNextActionsRequest(payment_intent_id = paymentIntentId)

    fun cancelPaymentIntent(paymentIntentId: String) = CancelPaymentIntentRequest(payment_intent_id = paymentIntentId)

    fun confirmSetupIntent(setupIntentId: String?, offlineDetails: OfflineDetails?) =
        ConfirmSetupIntentRequest(setup_intent_id = setupIntentId.orEmpty(), offline_details = offlineDetails)

    fun cancelSetupIntent(setupIntentId: String, params: SetupIntentCancellationParameters) =
        CancelSetupIntentRequest(setup_intent_id = setupIntentId, cancellation_reason = params.cancellationReason.orEmpty())

    fun confirmInteracRefund(refundParams: RefundParameters, paymentMethod: PaymentMethod, reason: String) =
        ConfirmInteracRefundRequest(
            charge_id = refundParams.chargeId.orEmpty(),
            payment_intent_id = refundParams.paymentIntentId.orEmpty(),
            amount = refundParams.amount,
            currency = refundParams.currency,
            payment_method = paymentMethod,
            reason = reason
        )

    fun cancelCollectPaymentMethod() = CancelCollectPaymentMethodRequest()

    fun cancelSetupIntentPaymentMethod() = CancelCollectPaymentMethodRequest()

    fun cancelConfirmPaymentIntent() = CancelConfirmPaymentIntentRequest()

    fun cancelConfirmSetupIntent() = CancelConfirmSetupIntentRequest()

    fun cancelConfirmInteracRefund() = CancelConfirmInteracRefundRequest()

    fun onPaymentMethodCollectedForPaymentIntent() = OnPaymentMethodCollectedForPaymentIntentRequest()

    fun setReaderSettings(params: ReaderSettingsParameters) =
        SetReaderSettingsRequest(settings = ReaderSettingsProto(text_to_speech_enabled = params.textToSpeechEnabled))

    fun getReaderSettings() = GetReaderSettingsRequest()
}
