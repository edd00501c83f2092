/*
 * Runs the apps-on-devices jobs against an installed updater device twice: first through the
 * callback controller given by AppsOnDevicesManager, then through the suspending calls of
 * AppsOnDevices. The device's state is printed between the two passes. read() and write() turn
 * each callback job into a blocking step with a one-count latch, so the controller jobs run one at
 * a time and in order. The last suspending job has the device answer its serial request with a
 * server error, and the exception is printed instead of thrown.
 */
package com.stripe.stripeterminal.handoffclient.appsondevices

import com.example.terminal.readerdevice.UpdaterDevice
import com.stripe.proto.net.rpc.base.ApplicationEC
import com.stripe.stripeterminal.external.callable.Callback
import com.stripe.stripeterminal.external.models.TerminalException
import com.stripe.stripeterminal.handoffclient.appsondevices.controller.AppsOnDevicesManager
import com.stripe.stripeterminal.handoffclient.appsondevices.extensions.getDeviceDetails
import com.stripe.stripeterminal.handoffclient.appsondevices.extensions.getNightModeEnabled
import com.stripe.stripeterminal.handoffclient.appsondevices.extensions.lockScreen
import com.stripe.stripeterminal.handoffclient.appsondevices.extensions.setNightModeEnabled
import com.stripe.stripeterminal.handoffclient.appsondevices.models.callable.AppsOnDevicesResultCallback
import com.stripe.stripeterminal.log.LogLevel
import java.util.concurrent.CountDownLatch
import java.util.concurrent.TimeUnit
import kotlinx.coroutines.runBlocking
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/** A POS app on the reader: initializes apps on devices against the updater and runs each job. */
@RunWith(RobolectricTestRunner::class)
class AppsOnDevicesExample {
    @Test
    fun run() {
        // Installed before either entry point; its nightModeEnabled and screenLocked fields are
        // printed after the controller jobs.
        val device = UpdaterDevice().install()
        AppsOnDevicesManager.initAppsOnDevicesController(RuntimeEnvironment.getApplication(), LogLevel.VERBOSE) { controller ->
            read("getDeviceDetails", controller::getDeviceDetails)
            write("setNightModeEnabled(true)") { controller.setNightModeEnabled(true, it) }
            read("getNightModeEnabled", controller::getNightModeEnabled)
            write("lockScreen", controller::lockScreen)
        }
        println("device: nightMode=${device.nightModeEnabled} screenLocked=${device.screenLocked}")

        AppsOnDevices.create(RuntimeEnvironment.getApplication()) { aod ->
            runBlocking {
                aod.setNightModeEnabled(false)
                println("AppsOnDevices.getNightModeEnabled() -> ${aod.getNightModeEnabled()}")
                aod.lockScreen()
                // Armed just before getDeviceDetails, so that call's serial request is the one
                // answered with SERVER_ERROR.
                device.failNext("GET_DEVICE_SERIAL", ApplicationEC.SERVER_ERROR)
                // runCatching keeps the failure from ending the test; fold prints either the
                // details or "threw" with the exception.
                println("AppsOnDevices.getDeviceDetails() -> " + runCatching { aod.getDeviceDetails() }.fold({ "$it" }, { "threw $it" }))
            }
        }
        // Called after both passes; the device is uninstalled last.
        AppsOnDevicesManager.destroy()
        device.uninstall()
    }

    /** One job at a time: each waits for its callback, which prints the result. */
    private fun <T> read(name: String, call: (AppsOnDevicesResultCallback<T>) -> Unit) = CountDownLatch(1).also { done ->
        call(object : AppsOnDevicesResultCallback<T> {
            // Both outcomes count the latch down, so a failed job still releases the wait and the
            // next job starts.
            override fun onSuccess(result: T) = println("$name -> $result").also { done.countDown() }
            override fun onFailure(e: TerminalException) = println("$name failed: $e").also { done.countDown() }
        })
    }.await(10, TimeUnit.SECONDS)

    /**
     * Same pattern for jobs with no result value. await waits at most 10 seconds and returns its
     * boolean, so a job that never calls back delays the next one by 10 seconds rather than
     * blocking forever.
     */
    private fun write(name: String, call: (Callback) -> Unit) = CountDownLatch(1).also { done ->
        call(object : Callback {
            override fun onSuccess() = println("$name -> done").also { done.countDown() }
            override fun onFailure(e: TerminalException) = println("$name failed: $e").also { done.countDown() }
        })
    }.await(10, TimeUnit.SECONDS)
}
