// Stand-in for the SDK's logging terminal log types: only what the apps-on-devices graph builds and passes on.
package com.stripe.logging.terminal.log

import com.stripe.jvmcore.logging.terminal.log.DefaultLoggerFactory
import com.stripe.jvmcore.logging.terminal.log.LoggerFactory

/** Chooses the logger factory the SDK uses; here the default one. */
class LoggerFactoryProvider {
    fun loggerFactory(default: DefaultLoggerFactory): LoggerFactory = default
}
