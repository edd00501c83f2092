/*
 * Turns the callback-based AppsOnDevices calls into suspend functions. Each function suspends the
 * caller and passes a callback to the method of the same name. That callback resumes the coroutine
 * with the result, or throws the TerminalException from onFailure at the suspension point.
 */
package com.stripe.stripeterminal.handoffclient.appsondevices.extensions

import com.stripe.stripeterminal.external.models.TerminalException
import com.stripe.stripeterminal.handoffclient.appsondevices.AppsOnDevices
import com.stripe.stripeterminal.handoffclient.appsondevices.models.DeviceDetails
import com.stripe.stripeterminal.handoffclient.appsondevices.models.callable.AppsOnDevicesResultCallback
import kotlin.coroutines.resume
import kotlin.coroutines.resumeWithException
import kotlin.coroutines.suspendCoroutine

@Suppress("BlockingMethodInNonBlockingContext")
suspend fun AppsOnDevices.getDeviceDetails(): DeviceDetails = suspendCoroutine {
    getDeviceDetails(object : AppsOnDevicesResultCallback<DeviceDetails> {
        override fun onSuccess(result: DeviceDetails) {
            it.resume(result)
        }

        override fun onFailure(e: TerminalException) {
            it.resumeWithException(e)
        }
    })
}

@Suppress("BlockingMethodInNonBlockingContext")
suspend fun AppsOnDevices.getNightModeEnabled(): Boolean = suspendCoroutine {
    getNightModeEnabled(object : AppsOnDevicesResultCallback<Boolean> {
        override fun onSuccess(result: Boolean) {
            it.resume(result)
        }

        override fun onFailure(e: TerminalException) {
            it.resumeWithException(e)
        }
    })
}

@Suppress("BlockingMethodInNonBlockingContext")
suspend fun AppsOnDevices.setNightModeEnabled(enabled: Boolean) = suspendCoroutine<Unit> {
    setNightModeEnabled(enabled, WriteOperationCallback(it))
}

@Suppress("BlockingMethodInNonBlockingContext")
suspend fun AppsOnDevices.lockScreen() = suspendCoroutine<Unit> {
    lockScreen(WriteOperationCallback(it))
}
