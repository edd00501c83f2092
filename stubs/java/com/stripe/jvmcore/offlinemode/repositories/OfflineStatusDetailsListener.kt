// Stand-in for the SDK's offline-status listener.
package com.stripe.jvmcore.offlinemode.repositories

fun interface OfflineStatusDetailsListener {
    fun onOfflineStatusChanged(offline: Boolean)
}
