// Stand-in for the SDK's logging model types.
package com.stripe.loggingmodels

import com.stripe.stripeterminal.log.LogLevel

/** What an operation log starts with. */
open class ApplicationTrace

/** What an operation log ends with. */
open class ApplicationTraceResult

interface LogLevelProvider {
    val logLevel: LogLevel
}

class StaticLogLevelProvider(override val logLevel: LogLevel) : LogLevelProvider
