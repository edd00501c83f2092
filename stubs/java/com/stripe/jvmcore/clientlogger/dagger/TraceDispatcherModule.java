// Stand-in for the SDK's Dagger module for trace dispatcher: provides working stand-in objects.
package com.stripe.jvmcore.clientlogger.dagger;

import com.stripe.batchdispatcher.Dispatcher;
import com.stripe.logwriter.LogWriter;
import com.stripe.monitorlogsystem.MonitorLogSystem;
import com.stripe.proto.api.gator.ProxySpanPb;
import com.stripe.proto.terminal.clientlogger.pub.api.ClientLoggerApi;
import dagger.Module;
import dagger.Provides;
import kotlinx.coroutines.CoroutineDispatcher;

@Module
public final class TraceDispatcherModule {
    @Provides
    public static Dispatcher<ProxySpanPb> providesClientLoggerTraceDispatcher(ClientLoggerApi clientLoggerApi, CoroutineDispatcher coroutineDispatcher, Boolean booleanValue, LogWriter logWriter, MonitorLogSystem monitorLogSystem) {
        return new Dispatcher<>();
    }
}
