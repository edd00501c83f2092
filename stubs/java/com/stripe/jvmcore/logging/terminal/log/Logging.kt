// Stand-in for the SDK's terminal logging: loggers made per class, writing through a LogWriter.
package com.stripe.jvmcore.logging.terminal.log

import com.stripe.loggingmodels.ApplicationTrace
import com.stripe.loggingmodels.ApplicationTraceResult
import com.stripe.logwriter.LogWriter
import com.stripe.stripeterminal.log.LogLevel
import kotlin.reflect.KClass

open class SimpleLogger<A, R>(private val tag: String, private val writer: LogWriter) {
    fun i(message: String, vararg pairs: Pair<String, Any?>) = writer.log(LogLevel.INFO, tag, format(message, pairs))

    fun e(message: String, t: Throwable, vararg pairs: Pair<String, Any?>) =
        writer.log(LogLevel.ERROR, tag, format(message, pairs), t)

    fun e(t: Throwable) = writer.log(LogLevel.ERROR, tag, t.message ?: t.toString(), t)

    fun startOperation(operation: A, method: String?) = writer.log(LogLevel.VERBOSE, tag, "start $method: $operation")

    fun endOperation(result: R, method: String?) = writer.log(LogLevel.VERBOSE, tag, "end $method: $result")

    private fun format(message: String, pairs: Array<out Pair<String, Any?>>) =
        if (pairs.isEmpty()) message else pairs.joinToString(", ", "$message ") { "${it.first}=${it.second}" }
}

interface LoggerFactory {
    fun create(kClass: KClass<*>): SimpleLogger<ApplicationTrace, ApplicationTraceResult>
}

/** Every logger it makes writes through [writer], tagged with the class's simple name. */
class DefaultLoggerFactory(private val writer: LogWriter) : LoggerFactory {
    override fun create(kClass: KClass<*>) =
        SimpleLogger<ApplicationTrace, ApplicationTraceResult>(kClass.simpleName ?: "Terminal", writer)
}
