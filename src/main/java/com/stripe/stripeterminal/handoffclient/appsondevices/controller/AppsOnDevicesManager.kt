/*
 * Builds the apps-on-devices dependency graph, starts logging, and hands the resulting controller
 * to a callback while keeping it as the stored instance. Two endless loops run on the IO
 * dispatcher and keep logs moving; both are children of one SupervisorJob. A JVM shutdown hook
 * later calls destroy, which tears the controller down under a class lock.
 */
package com.stripe.stripeterminal.handoffclient.appsondevices.controller

import android.content.Context
import com.stripe.jvmcore.clientlogger.dagger.ObservabilityDataModule
import com.stripe.jvmcore.logging.dagger.MetricLoggerCollectorModule
import com.stripe.jvmcore.logging.dagger.TraceLoggerCollectorModule
import com.stripe.jvmcore.logging.terminal.dagger.LogLevelModule
import com.stripe.jvmcore.logging.terminal.log.Log
import com.stripe.loggingmodels.StaticLogLevelProvider
import com.stripe.stripeterminal.handoffclient.appsondevices.AppsOnDevices
import com.stripe.stripeterminal.handoffclient.appsondevices.dagger.DaggerAppsOnDevicesComponent
import com.stripe.stripeterminal.internal.common.dagger.ContextModule
import com.stripe.stripeterminal.log.LogLevel
import kotlin.time.DurationUnit
import kotlin.time.toDuration
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

object AppsOnDevicesManager {

    private val LOGGER = Log.getLogger(AppsOnDevicesManager::class.java)
    /**
     * Set in initAppsOnDevicesController and cleared by destroy; null means there is nothing to
     * tear down.
     */
    private var instance: AppsOnDevicesController? = null

    private const val METRICS_FILE = "terminal_aod_metrics_wire"
    private const val TRACES_FILE = "terminal_aod_traces_wire"
    private const val EVENTS_FILE = "terminal_aod_events_wire"

    /**
     * Delay applied after pending logs are flushed.
     */
    internal val FLUSH_PENDING_LOGS_DELAY = 60.toDuration(DurationUnit.SECONDS)

    /**
     * Delay applied after long-running operations are ended, five times [FLUSH_PENDING_LOGS_DELAY].
     */
    internal val AUTO_SUBMIT_LOGS_DELAY = FLUSH_PENDING_LOGS_DELAY * 5

    /**
     * Parent of both logging loops; because it is a SupervisorJob, one loop failing does not
     * cancel the other.
     */
    private val supervisorJob = SupervisorJob()
    internal fun initAppsOnDevicesController(
        context: Context,
        logLevel: LogLevel = LogLevel.NONE,
        onControllerInitialized: (AppsOnDevicesController) -> Unit
    ) {
        val component = DaggerAppsOnDevicesComponent.builder()
            .contextModule(ContextModule(context))
            .logLevelModule(LogLevelModule(StaticLogLevelProvider(logLevel)))
            .metricLoggerCollectorModule(MetricLoggerCollectorModule(METRICS_FILE))
            .traceLoggerCollectorModule(TraceLoggerCollectorModule(TRACES_FILE))
            .observabilityDataModule(ObservabilityDataModule(EVENTS_FILE))
            .build()

        component.logInitializer.initialize()

        // Acts before waiting, so the first flush is immediate and later ones follow at about 60,
        // 120 and 180 seconds.
        CoroutineScope(supervisorJob).launch(Dispatchers.IO) {
            while (true) {
                LOGGER.flushPending()
                delay(FLUSH_PENDING_LOGS_DELAY)
            }
        }

        // Follows the same pattern every 5 × 60 = 300 seconds; each call to this method launches
        // another pair of loops on the shared job.
        CoroutineScope(supervisorJob).launch(Dispatchers.IO) {
            while (true) {
                LOGGER.endLongRunningOperations()
                delay(AUTO_SUBMIT_LOGS_DELAY)
            }
        }

        onControllerInitialized(component.appsOnDevicesController.also { instance = it })
        Runtime.getRuntime().addShutdownHook(Thread { destroy() })
    }

    /**
     * Locks the AppsOnDevices class object; a second call finds instance null and does nothing.
     */
    internal fun destroy() = synchronized(AppsOnDevices::class.java) {
        instance?.destroyController()
        instance = null
    }
}
