// Stand-in for the SDK's public models: readers, intents, refunds, settings and errors.
package com.stripe.stripeterminal.external.models

import com.stripe.stripeterminal.internal.models.PaymentMethodData

/**
 * Only eight codes here, unlike the SDK's public enum, which defines many more.
 */
enum class TerminalErrorCode {
    NOT_CONNECTED_TO_READER,
    READER_COMMUNICATION_ERROR,
    READER_BUSY,
    UNSUPPORTED_OPERATION,
    INVALID_REQUIRED_PARAMETER,
    STRIPE_API_ERROR,
    DECLINED_BY_STRIPE_API,
    UNEXPECTED_SDK_ERROR
}

class TerminalException(
    val errorCode: TerminalErrorCode,
    val errorMessage: String,
    cause: Throwable? = null
) : Exception(errorMessage, cause) {
    override fun toString() = "TerminalException($errorCode: $errorMessage)"
}

data class Reader(
    val serialNumber: String,
    val deviceType: String?,
    val softwareVersion: String?,
    val canonicalReaderVersion: Long?,
    val locationId: String?
)

class ConnectionConfiguration(val failIfInUse: Boolean = false)

class CreateConfiguration

class Cart

/**
 * This stub has no REQUIRES_CAPTURE, which the SDK's enum has for intents that are authorized but
 * not yet captured.
 */
enum class PaymentIntentStatus { REQUIRES_PAYMENT_METHOD, REQUIRES_CONFIRMATION, REQUIRES_ACTION, PROCESSING, SUCCEEDED, CANCELED }

enum class SetupIntentStatus { REQUIRES_PAYMENT_METHOD, REQUIRES_CONFIRMATION, REQUIRES_ACTION, PROCESSING, SUCCEEDED, CANCELED }

/**
 * This stub builds the parameters with a plain constructor, where the SDK's class is built through
 * its Builder.
 */
class PaymentIntentParameters(val amount: Long, val currency: String, val description: String? = null)

data class PaymentIntent(
    val id: String?,
    val amount: Long,
    val currency: String?,
    val status: PaymentIntentStatus?,
    val paymentMethodData: PaymentMethodData? = null,
    val offlineDetails: OfflineDetails? = null
)

class SetupIntentParameters(val customer: String? = null)

class SetupIntentCancellationParameters(val cancellationReason: String? = null)

data class SetupIntent(
    val id: String?,
    val status: SetupIntentStatus?,
    val offlineDetails: SetupIntentOfflineDetails? = null
)

class RefundParameters(val chargeId: String?, val paymentIntentId: String?, val amount: Long, val currency: String)

data class Refund(val id: String, val amount: Long, val currency: String, val status: String, val chargeId: String?)

class OfflineDetails(val storedAtMs: Long, val requiresUpload: Boolean)

class SetupIntentOfflineDetails(val storedAtMs: Long, val requiresUpload: Boolean)

enum class OfflineBehavior { PREFER_ONLINE, REQUIRE_ONLINE, FORCE_OFFLINE }

enum class AllowRedisplay { UNSPECIFIED, LIMITED, ALWAYS }

class MotoConfiguration(val skipCvc: Boolean = false)

data class ReaderSettings(val textToSpeechEnabled: Boolean?)

class ReaderSettingsParameters(val textToSpeechEnabled: Boolean)
