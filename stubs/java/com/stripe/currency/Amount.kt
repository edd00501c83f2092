// Stand-in for the SDK's money amount: minor units in a currency.
package com.stripe.currency

data class Amount(val value: Long, val currency: String)
