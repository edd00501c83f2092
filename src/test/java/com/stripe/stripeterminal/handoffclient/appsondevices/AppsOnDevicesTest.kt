/*
 * Tests the apps-on-devices controller and its suspend wrapper against an UpdaterDevice installed
 * for serial "SN-TEST-1". The device is installed as each test instance is constructed; tearDown
 * restores System.out, uninstalls the device and destroys the manager, so no controller carries
 * over. read() and write() adapt the result and plain callbacks to CompletableFutures waited on
 * for five seconds. failure() unwraps the TerminalException from the ExecutionException a failed
 * wait throws, and awaitLog() polls captured standard output. The cases cover successful jobs and
 * their logs, error mapping, suspend extensions, and what destroy does to a controller already
 * handed out.
 */
package com.stripe.stripeterminal.handoffclient.appsondevices

import com.example.terminal.readerdevice.UpdaterDevice
import com.stripe.proto.net.rpc.base.ApplicationEC
import com.stripe.stripeterminal.external.callable.Callback
import com.stripe.stripeterminal.external.models.TerminalErrorCode
import com.stripe.stripeterminal.external.models.TerminalException
import com.stripe.stripeterminal.handoffclient.appsondevices.controller.AppsOnDevicesController
import com.stripe.stripeterminal.handoffclient.appsondevices.controller.AppsOnDevicesManager
import com.stripe.stripeterminal.handoffclient.appsondevices.extensions.getDeviceDetails
import com.stripe.stripeterminal.handoffclient.appsondevices.extensions.getNightModeEnabled
import com.stripe.stripeterminal.handoffclient.appsondevices.extensions.lockScreen
import com.stripe.stripeterminal.handoffclient.appsondevices.extensions.setNightModeEnabled
import com.stripe.stripeterminal.handoffclient.appsondevices.models.DeviceDetails
import com.stripe.stripeterminal.handoffclient.appsondevices.models.callable.AppsOnDevicesResultCallback
import com.stripe.stripeterminal.log.LogLevel
import java.io.ByteArrayOutputStream
import java.io.PrintStream
import java.util.concurrent.CompletableFuture
import java.util.concurrent.ExecutionException
import java.util.concurrent.TimeUnit
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class AppsOnDevicesTest {
    /**
     * JUnit creates a new instance per test, so each test gets its own installed device.
     */
    private val device = UpdaterDevice("SN-TEST-1").install()
    private val out = ByteArrayOutputStream()
    /**
     * Kept so tearDown can undo the redirect that the logging test makes.
     */
    private val stdout = System.out

    @After
    fun tearDown() {
        System.setOut(stdout)
        device.uninstall()
        AppsOnDevicesManager.destroy()
    }

    /**
     * getNow(null) gives null unless the manager hands over the controller during
     * initAppsOnDevicesController itself, so these tests depend on that synchronous hand-off.
     */
    private fun controller(logLevel: LogLevel = LogLevel.NONE): AppsOnDevicesController {
        val handed = CompletableFuture<AppsOnDevicesController>()
        AppsOnDevicesManager.initAppsOnDevicesController(RuntimeEnvironment.getApplication(), logLevel) { handed.complete(it) }
        return handed.getNow(null)
    }

    private fun <T> read(call: (AppsOnDevicesResultCallback<T>) -> Unit, check: (T) -> Unit = {}): T =
        CompletableFuture<T>().also {
            call(object : AppsOnDevicesResultCallback<T> {
                // check runs before complete; if it throws, the future is not completed here, and
                // the controller instead reports onFailure with that exception as the cause, as
                // one test shows.
                override fun onSuccess(result: T) = check(result).also { _ -> it.complete(result) }
                override fun onFailure(e: TerminalException) { it.completeExceptionally(e) }
            })
        }.get(5, TimeUnit.SECONDS)

    private fun write(call: (Callback) -> Unit) = CompletableFuture<Unit>().also {
        call(object : Callback {
            override fun onSuccess() { it.complete(Unit) }
            override fun onFailure(e: TerminalException) { it.completeExceptionally(e) }
        })
    }.get(5, TimeUnit.SECONDS)

    /**
     * Only ExecutionException is caught, so the "no failure" AssertionError or a TimeoutException
     * propagates and fails the test.
     */
    private fun failure(block: () -> Unit): TerminalException =
        try { block(); throw AssertionError("no failure") } catch (e: ExecutionException) { e.cause as TerminalException }

    /**
     * Polls every 10 ms for up to 5000 ms; the final assertion prints the captured output as its
     * message if the line never appears.
     */
    private fun awaitLog(line: String) {
        val until = System.currentTimeMillis() + 5000
        while (line !in out.toString() && System.currentTimeMillis() < until) Thread.sleep(10)
        assertTrue(out.toString(), line in out.toString())
    }

    @Test
    fun controllerRunsEachJobOnTheDeviceAndLogsIt() {
        // Auto-flush makes each log line visible in the buffer as soon as it is written.
        System.setOut(PrintStream(out, true))
        val controller = controller(LogLevel.VERBOSE)
        // Waits for logging to start so the job logs below are captured.
        awaitLog("I/Terminal: logging initialized")

        assertEquals(DeviceDetails("SN-TEST-1"), read(controller::getDeviceDetails))
        assertFalse(read(controller::getNightModeEnabled))
        write { controller.setNightModeEnabled(true, it) }
        assertTrue(device.nightModeEnabled)
        assertTrue(read(controller::getNightModeEnabled))
        write(controller::lockScreen)
        assertTrue(device.screenLocked)

        // Each job logs a start and an end line; the set call's name includes its argument, as in
        // "setNightModeEnabled(true)".
        for (op in listOf("getDeviceDetails", "getNightModeEnabled", "setNightModeEnabled(true)", "lockScreen")) {
            awaitLog("V/AppsOnDevicesController: start $op: $op")
            awaitLog("V/AppsOnDevicesController: end $op: success")
        }
    }

    @Test
    fun failuresReachTheCallbackAsTerminalExceptions() {
        val controller = controller()
        device.settingsAvailable = false
        // With settings unavailable, the failure is UNEXPECTED_SDK_ERROR with a fixed message, and
        // the same exception object is also sent to the error reporter.
        val refused = failure { read(controller::getDeviceDetails) }
        assertEquals(TerminalErrorCode.UNEXPECTED_SDK_ERROR, refused.errorCode)
        assertEquals("Failed to retrieve hardware identifiers from reader.", refused.errorMessage)
        assertSame(refused, controller.errorReporter.reported.last())

        device.failNext("GET_NIGHT_MODE_ENABLED", ApplicationEC.SERVER_ERROR)
        // SERVER_ERROR becomes READER_COMMUNICATION_ERROR with a message that names a POS
        // application running on a Stripe smart reader.
        val outside = failure { read(controller::getNightModeEnabled) }
        assertEquals(TerminalErrorCode.READER_COMMUNICATION_ERROR, outside.errorCode)
        assertTrue(outside.errorMessage, "POS application running on a Stripe smart reader" in outside.errorMessage)

        device.failNext("LOCK_DEVICE_NOW", ApplicationEC.READER_BUSY)
        // READER_BUSY keeps its own code instead of becoming a communication error.
        assertEquals(TerminalErrorCode.READER_BUSY, failure { write(controller::lockScreen) }.errorCode)

        device.settingsAvailable = true
        val thrown = IllegalStateException("callback broke")
        // A throw from the success callback comes back as UNEXPECTED_SDK_ERROR wrapping the thrown
        // exception.
        val wrapped = failure { read(controller::getDeviceDetails) { throw thrown } }
        assertEquals(TerminalErrorCode.UNEXPECTED_SDK_ERROR, wrapped.errorCode)
        assertSame(thrown, wrapped.cause)
    }

    @Test
    fun suspendExtensionsReturnTheResultsAndThrowTheFailures() = runBlocking {
        val api = CompletableFuture<AppsOnDevices>()
        AppsOnDevices.create(RuntimeEnvironment.getApplication()) { api.complete(it) }
        // As with controller(), getNow relies on create handing over the API during the call.
        val aod = api.getNow(null)

        assertEquals("SN-TEST-1", aod.getDeviceDetails().serialNumber)
        aod.setNightModeEnabled(true)
        assertTrue(aod.getNightModeEnabled())
        aod.lockScreen()
        assertTrue(device.screenLocked)

        device.failNext("GET_DEVICE_SERIAL", ApplicationEC.SERVER_ERROR)
        // In the suspend form, a failed job is thrown from the call as a TerminalException with
        // the mapped code.
        val e = runCatching { aod.getDeviceDetails() }.exceptionOrNull() as TerminalException
        assertEquals(TerminalErrorCode.READER_COMMUNICATION_ERROR, e.errorCode)
    }

    @Test
    fun destroyCancelsTheControllersJob() {
        val controller = controller()
        // Destroys the manager after the controller has been handed out.
        AppsOnDevicesManager.destroy()
        val answered = CompletableFuture<Unit>()
        controller.setNightModeEnabled(true, object : Callback {
            override fun onSuccess() { answered.complete(Unit) }
            override fun onFailure(e: TerminalException) { answered.complete(Unit) }
        })
        // After 300 ms neither callback has fired and night mode stays off, so the job never ran
        // once destroy cancelled it.
        Thread.sleep(300)
        assertFalse(answered.isDone)
        assertFalse(device.nightModeEnabled)
    }
}
