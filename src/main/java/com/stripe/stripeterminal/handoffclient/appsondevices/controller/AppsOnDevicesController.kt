/*
 * Exposes reader queries and commands (device details, night mode, screen lock) as callback-style
 * calls that run asynchronously on the injected coroutine scope. Each public method wraps a
 * suspend call on AppsOnDevicesUpdaterController in a read or write helper. Both helpers feed one
 * launcher that logs the operation start, runs the work and logs success or failure. On failure it
 * reports the error and hands it to the caller's callback.
 */
package com.stripe.stripeterminal.handoffclient.appsondevices.controller

import com.stripe.jvmcore.logging.terminal.log.SimpleLogger
import com.stripe.loggingmodels.ApplicationTrace
import com.stripe.loggingmodels.ApplicationTraceResult
import com.stripe.stripeterminal.external.callable.Callback
import com.stripe.stripeterminal.external.callable.ErrorCallback
import com.stripe.stripeterminal.external.models.TerminalErrorCode
import com.stripe.stripeterminal.external.models.TerminalException
import com.stripe.stripeterminal.handoffclient.appsondevices.models.DeviceDetails
import com.stripe.stripeterminal.handoffclient.appsondevices.models.callable.AppsOnDevicesResultCallback
import com.stripe.stripeterminal.internal.common.log.ErrorReporter
import com.stripe.stripeterminal.internal.common.log.SdkRequest
import com.stripe.stripeterminal.internal.common.log.SdkResponse
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

internal class AppsOnDevicesController(
    private val job: Job,
    private val scope: CoroutineScope,
    private val appsOnDevicesUpdaterController: AppsOnDevicesUpdaterController,
    internal val logger: SimpleLogger<ApplicationTrace, ApplicationTraceResult>,
    internal val errorReporter: ErrorReporter,
) {
    fun getDeviceDetails(
        callback: AppsOnDevicesResultCallback<DeviceDetails>,
    ) {
        // The reader's serial number is the only field put into DeviceDetails.
        submitReadRequestToController(
            operation = SdkRequest.deviceDetails,
            request = { DeviceDetails(appsOnDevicesUpdaterController.getSerialNumber()) },
            callback = callback,
        )
    }

    fun getNightModeEnabled(callback: AppsOnDevicesResultCallback<Boolean>) {
        submitReadRequestToController(
            operation = SdkRequest.nightModeEnabled,
            request = { appsOnDevicesUpdaterController.getNightModeEnabled() },
            callback = callback
        )
    }

    fun setNightModeEnabled(
        enabled: Boolean,
        callback: Callback,
    ) {
        submitWriteRequestToController(
            operation = SdkRequest.setNightModeEnabled(enabled),
            request = { appsOnDevicesUpdaterController.setNightModeEnabled(enabled) },
            callback = callback,
        )
    }

    fun lockScreen(
        callback: Callback,
    ) {
        // The method reference serves directly as the suspend request, so no lambda is needed.
        submitWriteRequestToController(
            operation = SdkRequest.lockScreen(),
            request = appsOnDevicesUpdaterController::lockScreen,
            callback = callback,
        )
    }

    /**
     * Cancels only the job passed at construction; the scope is not cancelled here.
     */
    internal fun destroyController() {
        job.cancel()
    }

    /**
     * The request's result is discarded, and onSuccess runs only if the request returns without
     * throwing.
     */
    private fun <T> submitWriteRequestToController(
        operation: SdkRequest,
        request: suspend () -> T,
        callback: Callback,
    ) = submitRequestToController(
        operation = operation,
        block = {
            request()
            callback.onSuccess()
        },
        callback = callback,
    )

    /**
     * The request's value goes unchanged to onSuccess, so T must match the callback's type.
     */
    private fun <T> submitReadRequestToController(
        operation: SdkRequest,
        request: suspend () -> T,
        callback: AppsOnDevicesResultCallback<T>,
    ) = submitRequestToController(
        operation = operation,
        block = {
            val result = request()

            callback.onSuccess(result)
        },
        callback = callback,
    )

    private fun submitRequestToController(
        operation: SdkRequest,
        block: suspend () -> Unit,
        callback: ErrorCallback,
    ) {
        // The start is logged on the calling thread before launching, so it is recorded even if
        // the coroutine never runs.
        logger.startOperation(operation, operation.method)
        scope.launch {
            try {
                // The block also invokes the caller's onSuccess, so an exception thrown there is
                // caught below and followed by onFailure.
                block()
                logger.endOperation(SdkResponse.success(), operation.method)
            } catch (t: Throwable) {
                logger.e(t)
                errorReporter.reportError(t)

                // A TerminalException passes through unchanged. Anything else, such as an
                // IllegalStateException, becomes UNEXPECTED_SDK_ERROR with the original as its
                // cause.
                val exception = t as? TerminalException ?: TerminalException(
                    errorCode = TerminalErrorCode.UNEXPECTED_SDK_ERROR,
                    errorMessage = "Unexpected failure communicating with the reader.",
                    cause = t,
                )

                // The failure is logged before the callback runs, so the log closes the operation
                // even if onFailure throws.
                logger.endOperation(SdkResponse.failure(exception), operation.method)
                callback.onFailure(exception)
            }
        }
    }
}
