// Stand-in for the SDK's network types: only what the apps-on-devices graph builds and passes on.
package com.stripe.network

fun interface IsNetworkAvailableProvider {
    fun isNetworkAvailable(): Boolean
}
