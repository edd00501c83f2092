// Stand-in for the SDK's terminal connectivity types: only what the apps-on-devices graph builds and passes on.
package com.stripe.stripeterminal.internal.common.connectivity

import android.net.ConnectivityManager
import java.net.Inet4Address
import java.net.NetworkInterface

class NetworkConnectivityManager(private val connectivityManager: ConnectivityManager?) {
    @Suppress("DEPRECATION")
    fun isConnected() = connectivityManager?.activeNetworkInfo?.isConnected == true
}

interface NetworkConnectivityRepository {
    fun isNetworkAvailable(): Boolean
}

fun interface LocalIpAddressProvider {
    fun localIpAddress(): String?
}

/** The first IPv4 address of an interface that is up and not loopback. */
class DefaultLocalIpAddressProvider : LocalIpAddressProvider {
    override fun localIpAddress(): String? = NetworkInterface.getNetworkInterfaces()?.toList().orEmpty()
        .filter { it.isUp && !it.isLoopback }
        .flatMap { it.inetAddresses.toList() }
        .firstOrNull { it is Inet4Address }?.hostAddress
}
