// Stand-in for the SDK's converters between its public models and the reader's proto messages.
package com.stripe.stripeterminal.internal.common.proto

import com.stripe.proto.api.sdk.ApiError
import com.stripe.stripeterminal.external.models.AllowRedisplay
import com.stripe.stripeterminal.external.models.MotoConfiguration
import com.stripe.stripeterminal.external.models.OfflineDetails
import com.stripe.stripeterminal.external.models.PaymentIntent
import com.stripe.stripeterminal.external.models.PaymentIntentStatus
import com.stripe.stripeterminal.external.models.Refund
import com.stripe.stripeterminal.external.models.SetupIntent
import com.stripe.stripeterminal.external.models.SetupIntentOfflineDetails
import com.stripe.stripeterminal.external.models.SetupIntentStatus
import com.stripe.stripeterminal.external.models.TerminalErrorCode
import com.stripe.stripeterminal.external.models.TerminalException
import com.stripe.proto.model.rest.PaymentIntent as ProtoPaymentIntent
import com.stripe.proto.model.rest.Refund as ProtoRefund
import com.stripe.proto.model.rest.SetupIntent as ProtoSetupIntent
import com.stripe.proto.model.sdk.AllowRedisplay as ProtoAllowRedisplay
import com.stripe.proto.model.sdk.MotoConfiguration as ProtoMotoConfiguration
import com.stripe.proto.model.sdk.OfflineDetails as ProtoOfflineDetails

object ProtoConverter {
    fun OfflineDetails.toProtoOfflineDetails() = ProtoOfflineDetails(storedAtMs, requiresUpload)

    fun SetupIntentOfflineDetails.toProtoOfflineDetails() = ProtoOfflineDetails(storedAtMs, requiresUpload)

    fun AllowRedisplay.toProtoAllowRedisplay() = ProtoAllowRedisplay.valueOf(name)

    fun MotoConfiguration.toProtoMotoConfiguration() = ProtoMotoConfiguration(skip_cvc = skipCvc)

    fun toSdkPaymentIntent(p: ProtoPaymentIntent) = PaymentIntent(
        id = p.id.ifEmpty { null },
        amount = p.amount,
        currency = p.currency,
        status = PaymentIntentStatus.entries.find { it.name.equals(p.status, ignoreCase = true) }
    )

    fun toSdkSetupIntent(s: ProtoSetupIntent) = SetupIntent(
        id = s.id.ifEmpty { null },
        status = SetupIntentStatus.entries.find { it.name.equals(s.status, ignoreCase = true) }
    )

    fun toSdkRefund(r: ProtoRefund) = Refund(r.id, r.amount, r.currency, r.status, r.charge.ifEmpty { null })

    /** A card decline keeps its own code; any other API error is a STRIPE_API_ERROR. */
    fun toTerminalException(e: ApiError?) = TerminalException(
        if (e?.code == "card_declined") TerminalErrorCode.DECLINED_BY_STRIPE_API else TerminalErrorCode.STRIPE_API_ERROR,
        e?.message ?: "The reader reported an API error"
    )
}
