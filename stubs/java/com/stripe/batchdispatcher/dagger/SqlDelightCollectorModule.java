// Stand-in for the SDK's Dagger module for sql delight collector: provides working stand-in objects.
package com.stripe.batchdispatcher.dagger;

import com.stripe.batchdispatcher.Collector;
import com.stripe.batchdispatcher.collectors.LogProcessor;
import com.stripe.batchdispatcher.repository.LogRepository;
import com.stripe.logwriter.LogWriter;
import com.stripe.monitorlogsystem.MonitorLogSystem;
import com.stripe.proto.terminal.clientlogger.pub.api.ProxyEventPb;
import com.stripe.proto.terminal.clientlogger.pub.api.ProxySpanPb;
import com.stripe.proto.terminal.clientlogger.pub.message.observability_schema.ObservabilityData;
import com.stripe.uuid.UuidGenerator;
import dagger.Module;
import dagger.Provides;
import kotlinx.coroutines.CoroutineScope;

@Module
public class SqlDelightCollectorModule {
    @Provides
    public Collector<ProxySpanPb> provideProxySpanPbCollector(MonitorLogSystem monitorLogSystem, LogRepository logRepository, LogProcessor<ProxySpanPb> logProcessor, UuidGenerator uuidGenerator, LogWriter logWriter, CoroutineScope coroutineScope) {
        return new Collector<>();
    }

    @Provides
    public Collector<ProxyEventPb> provideProxyEventPbCollector(MonitorLogSystem monitorLogSystem, LogRepository logRepository, LogProcessor<ProxyEventPb> logProcessor, UuidGenerator uuidGenerator, LogWriter logWriter, CoroutineScope coroutineScope) {
        return new Collector<>();
    }

    @Provides
    public Collector<ObservabilityData> provideObservabilityDataCollector(MonitorLogSystem monitorLogSystem, LogRepository logRepository, LogProcessor<ObservabilityData> logProcessor, UuidGenerator uuidGenerator, LogWriter logWriter, CoroutineScope coroutineScope) {
        return new Collector<>();
    }
}
