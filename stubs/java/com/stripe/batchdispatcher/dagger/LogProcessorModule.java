// Stand-in for the SDK's Dagger module for log processor: provides working stand-in objects.
package com.stripe.batchdispatcher.dagger;

import com.stripe.batchdispatcher.collectors.LogProcessor;
import com.stripe.proto.terminal.clientlogger.pub.api.ProxyEventPb;
import com.stripe.proto.terminal.clientlogger.pub.api.ProxySpanPb;
import com.stripe.proto.terminal.clientlogger.pub.message.observability_schema.ObservabilityData;
import com.stripe.time.Clock;
import dagger.Module;
import dagger.Provides;

@Module
public class LogProcessorModule {
    @Provides
    public LogProcessor<ProxySpanPb> provideProxySpanPbProcessor(Clock clock) {
        return new LogProcessor<>();
    }

    @Provides
    public LogProcessor<ProxyEventPb> provideProxyEventPbProcessor(Clock clock) {
        return new LogProcessor<>();
    }

    @Provides
    public LogProcessor<ObservabilityData> provideObservabilityDataProcessor(Clock clock) {
        return new LogProcessor<>();
    }
}
