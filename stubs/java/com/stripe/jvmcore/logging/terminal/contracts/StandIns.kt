// Stand-in for the SDK's jvmcore logging terminal contracts types: only what the apps-on-devices graph builds and passes on.
package com.stripe.jvmcore.logging.terminal.contracts

import com.stripe.jvmcore.logging.terminal.log.SimpleLogger
import com.stripe.loggingmodels.ApplicationTrace
import com.stripe.loggingmodels.ApplicationTraceResult

/** Starts logging once per component. */
class LogInitializer(private val logger: SimpleLogger<ApplicationTrace, ApplicationTraceResult>) {
    @Volatile
    var initialized = false
        private set

    fun initialize() {
        if (!initialized) {
            initialized = true
            logger.i("logging initialized")
        }
    }
}

class LogOperationCollector<R, O>

class LogOperationFactory<A, O>

class LogRepository<T>

class LoggerHelper<A, R>
