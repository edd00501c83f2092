package com.stripe.stripeterminal.handoffclient.appsondevices.controller

/**
 * The device-settings operations the updater service runs on the reader.
 */
internal interface AppsOnDevicesUpdaterController {
    suspend fun getSerialNumber(): String

    suspend fun getNightModeEnabled(): Boolean

    suspend fun setNightModeEnabled(enabled: Boolean)

    suspend fun lockScreen()
}
