package com.stripe.stripeterminal.handoffclient.appsondevices

import android.content.Context
import com.stripe.stripeterminal.external.callable.Callback
import com.stripe.stripeterminal.handoffclient.appsondevices.controller.AppsOnDevicesController
import com.stripe.stripeterminal.handoffclient.appsondevices.controller.AppsOnDevicesManager
import com.stripe.stripeterminal.handoffclient.appsondevices.models.DeviceDetails
import com.stripe.stripeterminal.handoffclient.appsondevices.models.callable.AppsOnDevicesResultCallback
import com.stripe.stripeterminal.log.LogLevel

/**
 * The apps-on-devices API: each call runs on the reader through the controller and reports
 * through its callback.
 */
class AppsOnDevices internal constructor(private val controller: AppsOnDevicesController) {
    fun getDeviceDetails(callback: AppsOnDevicesResultCallback<DeviceDetails>) = controller.getDeviceDetails(callback)

    fun getNightModeEnabled(callback: AppsOnDevicesResultCallback<Boolean>) = controller.getNightModeEnabled(callback)

    fun setNightModeEnabled(enabled: Boolean, callback: Callback) = controller.setNightModeEnabled(enabled, callback)

    fun lockScreen(callback: Callback) = controller.lockScreen(callback)

    companion object {
        /**
         * Builds the controller and hands the API over once it is ready.
         */
        fun create(context: Context, logLevel: LogLevel = LogLevel.NONE, onReady: (AppsOnDevices) -> Unit) =
            AppsOnDevicesManager.initAppsOnDevicesController(context, logLevel) { onReady(AppsOnDevices(it)) }
    }
}
