// Stand-in for the SDK's device serial source.
package com.stripe.core.device

fun interface SerialSupplier {
    fun serial(): String
}
