// Stand-in for the SDK's collected payment method data.
package com.stripe.stripeterminal.internal.models

import com.stripe.proto.model.sdk.PaymentMethod

data class PaymentMethodData(
    val ipPaymentMethod: PaymentMethod? = null,
    val nonCardPaymentMethod: PaymentMethod? = null,
    val paymentIntent: com.stripe.proto.model.rest.PaymentIntent? = null
)
