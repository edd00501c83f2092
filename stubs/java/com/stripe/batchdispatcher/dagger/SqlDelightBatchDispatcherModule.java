// Stand-in for the SDK's Dagger module for sql delight batch dispatcher: provides working stand-in objects.
package com.stripe.batchdispatcher.dagger;

import com.stripe.batchdispatcher.BatchDispatcher;
import com.stripe.batchdispatcher.Collector;
import com.stripe.batchdispatcher.Dispatcher;
import com.stripe.batchdispatcher.schedulers.Scheduler;
import com.stripe.logwriter.LogWriter;
import com.stripe.proto.terminal.clientlogger.pub.api.ProxyEventPb;
import com.stripe.proto.terminal.clientlogger.pub.api.ProxySpanPb;
import com.stripe.proto.terminal.clientlogger.pub.message.observability_schema.ObservabilityData;
import dagger.Module;
import dagger.Provides;

@Module
public class SqlDelightBatchDispatcherModule {
    @Provides
    public BatchDispatcher<ProxySpanPb> provideProxySpanPbBatchDispatcher(Collector<ProxySpanPb> collector, Dispatcher<ProxySpanPb> dispatcher, Scheduler scheduler, LogWriter logWriter) {
        return new BatchDispatcher<>();
    }

    @Provides
    public BatchDispatcher<ProxyEventPb> provideProxyEventPbBatchDispatcher(Collector<ProxyEventPb> collector, Dispatcher<ProxyEventPb> dispatcher, Scheduler scheduler, LogWriter logWriter) {
        return new BatchDispatcher<>();
    }

    @Provides
    public BatchDispatcher<ObservabilityData> provideObservabilityDataBatchDispatcher(Collector<ObservabilityData> collector, Dispatcher<ObservabilityData> dispatcher, Scheduler scheduler, LogWriter logWriter) {
        return new BatchDispatcher<>();
    }
}
