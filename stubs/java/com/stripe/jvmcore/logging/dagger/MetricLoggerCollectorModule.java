// Stand-in for the SDK's Dagger module for metric logger collector: provides working stand-in objects.
package com.stripe.jvmcore.logging.dagger;

import com.stripe.batchdispatcher.Collector;
import com.stripe.jvmcore.logging.terminal.log.LoggerExceptionListenerRegistry;
import com.stripe.logwriter.LogWriter;
import com.stripe.monitorlogsystem.MonitorLogSystem;
import com.stripe.proto.api.gator.ProxyEventPb;
import dagger.Module;
import dagger.Provides;
import java.io.File;

@Module
public class MetricLoggerCollectorModule {
    public MetricLoggerCollectorModule() {
    }

    /** The stand-in's collectors keep no store, so the store's file name goes unused. */
    public MetricLoggerCollectorModule(String fileName) {
    }

    @Provides
    public Collector<ProxyEventPb> provideCollector(File file, LogWriter logWriter, LoggerExceptionListenerRegistry loggerExceptionListenerRegistry, MonitorLogSystem monitorLogSystem) {
        return new Collector<>();
    }
}
