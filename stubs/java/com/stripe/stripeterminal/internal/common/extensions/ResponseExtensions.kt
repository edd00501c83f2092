// Stand-in for the SDK's readings of the reader's replies into results.
package com.stripe.stripeterminal.internal.common.extensions

import com.stripe.proto.api.sdk.CancelPaymentIntentResponse
import com.stripe.proto.api.sdk.CancelSetupIntentResponse
import com.stripe.proto.api.sdk.CollectedData
import com.stripe.proto.api.sdk.ConfirmInteracRefundResponse
import com.stripe.proto.api.sdk.ConfirmPaymentResponse
import com.stripe.proto.api.sdk.ConfirmSetupIntentResponse
import com.stripe.proto.api.sdk.CreatePaymentIntentResponse
import com.stripe.proto.api.sdk.CreateSetupIntentResponse
import com.stripe.proto.api.sdk.NextActionsError
import com.stripe.proto.api.sdk.QueryCollectDataResponse
import com.stripe.stripeterminal.external.models.OfflineBehavior
import com.stripe.stripeterminal.external.models.PaymentIntent
import com.stripe.stripeterminal.external.models.Refund
import com.stripe.stripeterminal.external.models.SetupIntent
import com.stripe.stripeterminal.external.models.TerminalErrorCode
import com.stripe.stripeterminal.external.models.TerminalException
import com.stripe.stripeterminal.internal.common.proto.ProtoConverter
import com.stripe.proto.api.sdk.ApiError
import com.stripe.proto.model.sdk.OfflineBehavior as ProtoOfflineBehavior

fun OfflineBehavior.toOfflineBehaviorProto() = ProtoOfflineBehavior.valueOf(name)

fun NextActionsError.toTerminalException() = TerminalException(TerminalErrorCode.STRIPE_API_ERROR, message)

/** A reply's error wins; a reply with neither error nor object is malformed. */
private inline fun <P, R> read(error: ApiError?, value: P?, success: (P) -> R, failure: (TerminalException) -> R): R =
    when {
        error != null -> failure(ProtoConverter.toTerminalException(error))
        value != null -> success(value)
        else -> failure(TerminalException(TerminalErrorCode.UNEXPECTED_SDK_ERROR, "The reader's reply held no result"))
    }

object CreatePaymentIntentResponseExtensions {
    sealed class CreatePaymentIntentResponseResult {
        class Success(val paymentIntent: PaymentIntent) : CreatePaymentIntentResponseResult()
        class Error(val exception: TerminalException) : CreatePaymentIntentResponseResult()
    }

    fun CreatePaymentIntentResponse.toResult(): CreatePaymentIntentResponseResult =
        read(error, intent, { CreatePaymentIntentResponseResult.Success(ProtoConverter.toSdkPaymentIntent(it)) }, CreatePaymentIntentResponseResult::Error)
}

object ConfirmPaymentResponseExtensions {
    sealed class ConfirmPaymentResponseResult {
        class Success(val paymentIntent: PaymentIntent) : ConfirmPaymentResponseResult()
        class Error(val exception: TerminalException) : ConfirmPaymentResponseResult()
    }

    fun ConfirmPaymentResponse.toResult(): ConfirmPaymentResponseResult =
        read(error, intent, { ConfirmPaymentResponseResult.Success(ProtoConverter.toSdkPaymentIntent(it)) }, ConfirmPaymentResponseResult::Error)
}

object CancelPaymentIntentResponseExtensions {
    sealed class CancelPaymentIntentResponseResult {
        class Success(val paymentIntent: PaymentIntent) : CancelPaymentIntentResponseResult()
        class Error(val exception: TerminalException) : CancelPaymentIntentResponseResult()
    }

    fun CancelPaymentIntentResponse.toResult(): CancelPaymentIntentResponseResult =
        read(error, intent, { CancelPaymentIntentResponseResult.Success(ProtoConverter.toSdkPaymentIntent(it)) }, CancelPaymentIntentResponseResult::Error)
}

object CreateSetupIntentResponseExtensions {
    sealed class CreateSetupIntentResponseResult {
        class Success(val setupIntent: SetupIntent) : CreateSetupIntentResponseResult()
        class Error(val exception: TerminalException) : CreateSetupIntentResponseResult()
    }

    fun CreateSetupIntentResponse.toResult(): CreateSetupIntentResponseResult =
        read(error, intent, { CreateSetupIntentResponseResult.Success(ProtoConverter.toSdkSetupIntent(it)) }, CreateSetupIntentResponseResult::Error)
}

object ConfirmSetupIntentResponseExtensions {
    sealed class ConfirmSetupIntentResponseResult {
        class Success(val setupIntent: SetupIntent) : ConfirmSetupIntentResponseResult()
        class Error(val exception: TerminalException) : ConfirmSetupIntentResponseResult()
    }

    fun ConfirmSetupIntentResponse.toResult(): ConfirmSetupIntentResponseResult =
        read(error, intent, { ConfirmSetupIntentResponseResult.Success(ProtoConverter.toSdkSetupIntent(it)) }, ConfirmSetupIntentResponseResult::Error)
}

object CancelSetupIntentResponseExtensions {
    sealed class CancelSetupIntentResponseResult {
        class Success(val setupIntent: SetupIntent) : CancelSetupIntentResponseResult()
        class Error(val exception: TerminalException) : CancelSetupIntentResponseResult()
    }

    fun CancelSetupIntentResponse.toResult(): CancelSetupIntentResponseResult =
        read(error, intent, { CancelSetupIntentResponseResult.Success(ProtoConverter.toSdkSetupIntent(it)) }, CancelSetupIntentResponseResult::Error)
}

object ConfirmInteracRefundResponseExtensions {
    sealed class ConfirmInteracRefundResponseResult {
        class Success(val refund: Refund) : ConfirmInteracRefundResponseResult()
        class Error(val exception: TerminalException) : ConfirmInteracRefundResponseResult()
    }

    fun ConfirmInteracRefundResponse.toResult(): ConfirmInteracRefundResponseResult =
        read(error, refund, { ConfirmInteracRefundResponseResult.Success(ProtoConverter.toSdkRefund(it)) }, ConfirmInteracRefundResponseResult::Error)
}

object QueryCollectDataResponseExtensions {
    sealed class QueryCollectDataResponseResult {
        class Success(val collectedData: CollectedData) : QueryCollectDataResponseResult()
        class NfcSuccess(val nfcUid: String) : QueryCollectDataResponseResult()
        class Error(val exception: TerminalException) : QueryCollectDataResponseResult()
    }

    /** An NFC uid, when the reader sends one, is the result; otherwise the collected data is. */
    fun QueryCollectDataResponse.toResult(): QueryCollectDataResponseResult =
        if (error == null && nfc_uid.isNotEmpty()) {
            QueryCollectDataResponseResult.NfcSuccess(nfc_uid)
        } else {
            read(error, collected_data, QueryCollectDataResponseResult::Success, QueryCollectDataResponseResult::Error)
        }
}
