// Stand-in for the SDK's terminal connectivity types: only what the apps-on-devices graph builds and passes on.
package com.stripe.stripeterminal.internal.common.connectivity

import android.net.ConnectivityManager

class NetworkConnectivityManager(private val connectivityManager: ConnectivityManager?) {
    @Suppress("DEPRECATION")
    fun isConnected() = connectivityManager?.activeNetworkInfo?.isConnected == true
}

interface NetworkConnectivityRepository {
    fun isNetworkAvailable(): Boolean
}

interface LocalIpAddressProvider

class DefaultLocalIpAddressProvider : LocalIpAddressProvider

