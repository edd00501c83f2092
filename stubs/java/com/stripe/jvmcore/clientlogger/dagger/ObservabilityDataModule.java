// Stand-in for the SDK's Dagger module for observability data: provides working stand-in objects.
package com.stripe.jvmcore.clientlogger.dagger;

import com.stripe.batchdispatcher.BatchDispatcher;
import com.stripe.batchdispatcher.Collector;
import com.stripe.batchdispatcher.Dispatcher;
import com.stripe.batchdispatcher.schedulers.Scheduler;
import com.stripe.crpcclient.api.KmpClientLoggerApi;
import com.stripe.jvmcore.logging.terminal.log.LoggerExceptionListenerRegistry;
import com.stripe.logwriter.LogWriter;
import com.stripe.monitorlogsystem.MonitorLogSystem;
import com.stripe.network.IsNetworkAvailableProvider;
import com.stripe.proto.terminal.clientlogger.pub.message.observability_schema.ObservabilityData;
import dagger.Module;
import dagger.Provides;
import java.io.File;
import kotlinx.coroutines.CoroutineDispatcher;

@Module
public class ObservabilityDataModule {
    public ObservabilityDataModule() {
    }

    /** The stand-in's collectors keep no store, so the store's file name goes unused. */
    public ObservabilityDataModule(String fileName) {
    }

    @Provides
    public Collector<ObservabilityData> provideClientLoggerObservabilityDataCollector(LogWriter logWriter, File file, LoggerExceptionListenerRegistry loggerExceptionListenerRegistry, MonitorLogSystem monitorLogSystem) {
        return new Collector<>();
    }

    @Provides
    public Dispatcher<ObservabilityData> providesTapeObservabilityDataDispatcher(KmpClientLoggerApi kmpClientLoggerApi, CoroutineDispatcher coroutineDispatcher, IsNetworkAvailableProvider isNetworkAvailableProvider, MonitorLogSystem monitorLogSystem) {
        return new Dispatcher<>();
    }

    @Provides
    public BatchDispatcher<ObservabilityData> provideBatchDispatcher(LogWriter logWriter, Collector<ObservabilityData> collector, Dispatcher<ObservabilityData> dispatcher, Scheduler scheduler) {
        return new BatchDispatcher<>();
    }

    @Provides
    public Dispatcher<ObservabilityData> providesSqliteObservabilityDataDispatcher(KmpClientLoggerApi kmpClientLoggerApi, CoroutineDispatcher coroutineDispatcher, IsNetworkAvailableProvider isNetworkAvailableProvider, MonitorLogSystem monitorLogSystem) {
        return new Dispatcher<>();
    }
}
