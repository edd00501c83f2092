// Stand-in for the SDK's Dagger module for jvm core log: provides working stand-in objects.
package com.stripe.jvmcore.logging.terminal.dagger;

import com.google.gson.Gson;
import com.stripe.jvmcore.logging.ObservabilityDataStructuredEventLogger;
import com.stripe.jvmcore.logging.terminal.contracts.LogInitializer;
import com.stripe.jvmcore.logging.terminal.contracts.LogOperationCollector;
import com.stripe.jvmcore.logging.terminal.contracts.LogOperationFactory;
import com.stripe.jvmcore.logging.terminal.contracts.LogRepository;
import com.stripe.jvmcore.logging.terminal.contracts.LoggerHelper;
import com.stripe.jvmcore.logging.terminal.log.DefaultLogOperation;
import com.stripe.jvmcore.logging.terminal.log.DefaultLoggerFactory;
import com.stripe.jvmcore.logging.terminal.log.LoggerFactory;
import com.stripe.jvmcore.logging.terminal.log.SimpleLogger;
import com.stripe.jvmcore.logging.terminal.log.TraceManager;
import com.stripe.logging.terminal.log.LoggerFactoryProvider;
import com.stripe.loggingmodels.ApplicationTrace;
import com.stripe.loggingmodels.ApplicationTraceResult;
import com.stripe.loggingmodels.ComponentHealthLogger;
import com.stripe.loggingmodels.MetricLogger;
import com.stripe.loggingmodels.TraceLogger;
import com.stripe.logwriter.LogWriter;
import com.stripe.time.Clock;
import dagger.Module;
import dagger.Provides;

@Module
public final class JvmCoreLogModule {
    @Provides
    public static LogRepository<DefaultLogOperation> provideDefaultLogRepository() {
        return new LogRepository<>();
    }

    @Provides
    public static TraceManager provideTraceManager() {
        return new TraceManager();
    }

    @Provides
    public static Gson provideGson() {
        return new Gson();
    }

    @Provides
    public static LogOperationFactory<ApplicationTrace, DefaultLogOperation> provideLogOperationFactory(TraceLogger traceLogger, MetricLogger metricLogger, TraceManager traceManager, Gson gson) {
        return new LogOperationFactory<>();
    }

    @Provides
    public static LogOperationCollector<ApplicationTraceResult, DefaultLogOperation> provideLogOperationCollector(TraceLogger traceLogger, MetricLogger metricLogger, Gson gson) {
        return new LogOperationCollector<>();
    }

    @Provides
    public static LoggerHelper<ApplicationTrace, ApplicationTraceResult> provideApplicationTraceHelper() {
        return new LoggerHelper<>();
    }

    @Provides
    public static SimpleLogger<ApplicationTrace, ApplicationTraceResult> provideTerminalLogger(LogWriter logWriter, LogRepository<DefaultLogOperation> logRepository, Clock clock, LogOperationFactory<ApplicationTrace, DefaultLogOperation> logOperationFactory, LogOperationCollector<ApplicationTraceResult, DefaultLogOperation> logOperationCollector, LoggerHelper<ApplicationTrace, ApplicationTraceResult> loggerHelper) {
        return new SimpleLogger<>("Terminal", logWriter);
    }

    @Provides
    public static DefaultLoggerFactory provideDefaultLoggerFactory$kmpcore_logging_terminal_wiring(LogWriter logWriter, SimpleLogger<ApplicationTrace, ApplicationTraceResult> simpleLogger) {
        return new DefaultLoggerFactory(logWriter);
    }

    @Provides
    public static LoggerFactory provideLoggerFactory$kmpcore_logging_terminal_wiring(DefaultLoggerFactory defaultLoggerFactory, LoggerFactoryProvider loggerFactoryProvider) {
        return loggerFactoryProvider.loggerFactory(defaultLoggerFactory);
    }

    @Provides
    public static LogInitializer provideLogInitializer(TraceLogger traceLogger, MetricLogger metricLogger, ComponentHealthLogger componentHealthLogger, SimpleLogger<ApplicationTrace, ApplicationTraceResult> simpleLogger, LogWriter logWriter, ObservabilityDataStructuredEventLogger observabilityDataStructuredEventLogger) {
        return new LogInitializer(simpleLogger);
    }
}
