// Stand-in for the SDK's makers of public models from the reader's replies.
package com.stripe.stripeterminal.internal.common.makers

import com.stripe.proto.api.sdk.DiscoveredReader
import com.stripe.proto.model.sdk.PaymentMethod
import com.stripe.stripeterminal.external.models.Reader
import com.stripe.stripeterminal.internal.models.PaymentMethodData

object PaymentMethodDataMaker {
    fun newIpData(payload: PaymentMethod, intent: com.stripe.proto.model.rest.PaymentIntent?) =
        PaymentMethodData(ipPaymentMethod = payload, paymentIntent = intent)
}

object ReaderMaker {
    /** A reader without a serial number can't be addressed, so it makes no Reader. */
    fun fromDiscoveredReader(r: DiscoveredReader): Reader? =
        r.serial_number.takeIf { it.isNotBlank() }?.let {
            Reader(
                serialNumber = it,
                deviceType = r.device_type.ifEmpty { null },
                softwareVersion = r.software_version.ifEmpty { null },
                canonicalReaderVersion = r.canonical_version.takeIf { v -> v > 0 },
                locationId = r.location_id.ifEmpty { null }
            )
        }
}
