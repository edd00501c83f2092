// Stand-in for the SDK's terminal log types: error reports and the operations the apps-on-devices controller logs.
package com.stripe.stripeterminal.internal.common.log

import com.stripe.loggingmodels.ApplicationTrace
import com.stripe.loggingmodels.ApplicationTraceResult
import com.stripe.stripeterminal.external.models.TerminalException

/** Keeps the errors reported, newest last. */
class ErrorReporter {
    val reported = mutableListOf<Throwable>()

    fun reportError(t: Throwable) {
        synchronized(reported) { reported += t }
    }
}

/** One operation of the SDK's API, logged by its method name. */
class SdkRequest private constructor(val method: String) : ApplicationTrace() {
    override fun toString() = method

    companion object {
        @JvmField
        val deviceDetails = SdkRequest("getDeviceDetails")

        @JvmField
        val nightModeEnabled = SdkRequest("getNightModeEnabled")

        fun setNightModeEnabled(enabled: Boolean) = SdkRequest("setNightModeEnabled($enabled)")

        fun lockScreen() = SdkRequest("lockScreen")
    }
}

/** How an operation ended. */
class SdkResponse private constructor(val error: TerminalException?) : ApplicationTraceResult() {
    override fun toString() = error?.let { "failure: ${it.errorCode}" } ?: "success"

    companion object {
        fun success() = SdkResponse(null)

        fun failure(e: TerminalException) = SdkResponse(e)
    }
}
