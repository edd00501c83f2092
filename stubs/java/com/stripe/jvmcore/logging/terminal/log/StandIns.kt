// Stand-in for the SDK's jvmcore logging terminal log types: only what the apps-on-devices graph builds and passes on.
package com.stripe.jvmcore.logging.terminal.log

import com.stripe.loggingmodels.LoggerExceptionListener

class DefaultLogOperation

class LoggerExceptionListenerRegistryImpl(
    override val listeners: Set<LoggerExceptionListener>
) : LoggerExceptionListenerRegistry

interface LoggerExceptionListenerRegistry {
    val listeners: Set<LoggerExceptionListener>
}

class TraceManager

/** The SDK's static entry to its pending log operations. */
object Log {
    private val loggers = java.util.concurrent.ConcurrentHashMap<Class<*>, PendingLogs>()

    @JvmStatic
    fun getLogger(owner: Class<*>): PendingLogs = loggers.getOrPut(owner) { PendingLogs() }

    /** Counts what was flushed and ended, so a caller can see the calls happened. */
    class PendingLogs {
        @Volatile
        var flushes = 0
            private set

        @Volatile
        var longRunningEnds = 0
            private set

        fun flushPending() {
            flushes++
        }

        fun endLongRunningOperations() {
            longRunningEnds++
        }
    }
}
