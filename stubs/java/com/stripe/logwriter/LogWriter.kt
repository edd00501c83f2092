// Stand-in for the SDK's log writers: a platform sink and the level-filtering terminal writer.
package com.stripe.logwriter

import com.stripe.loggingmodels.LogLevelProvider
import com.stripe.stripeterminal.log.LogLevel

interface LogWriter {
    fun log(level: LogLevel, tag: String, message: String, t: Throwable? = null)
}

/** Prints each line to standard output. */
open class PlatformLogWriter : LogWriter {
    override fun log(level: LogLevel, tag: String, message: String, t: Throwable?) {
        println("${level.name.first()}/$tag: $message" + (t?.let { " ($it)" } ?: ""))
    }
}

/** Passes on the lines at or above the configured level; NONE passes nothing. */
class TerminalLogWriter(
    private val logLevelProvider: LogLevelProvider,
    private val platformLogWriter: LogWriter
) : LogWriter {
    override fun log(level: LogLevel, tag: String, message: String, t: Throwable?) {
        val configured = logLevelProvider.logLevel
        if (configured != LogLevel.NONE && level.ordinal <= configured.ordinal) {
            platformLogWriter.log(level, tag, message, t)
        }
    }
}
