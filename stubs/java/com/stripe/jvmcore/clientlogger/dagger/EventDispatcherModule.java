// Stand-in for the SDK's Dagger module for event dispatcher: provides working stand-in objects.
package com.stripe.jvmcore.clientlogger.dagger;

import com.stripe.batchdispatcher.Dispatcher;
import com.stripe.logwriter.LogWriter;
import com.stripe.monitorlogsystem.MonitorLogSystem;
import com.stripe.proto.api.gator.ProxyEventPb;
import com.stripe.proto.terminal.clientlogger.pub.api.ClientLoggerApi;
import dagger.Module;
import dagger.Provides;
import kotlinx.coroutines.CoroutineDispatcher;

@Module
public final class EventDispatcherModule {
    @Provides
    public static Dispatcher<ProxyEventPb> providesClientLoggerEventDispatcher(ClientLoggerApi clientLoggerApi, CoroutineDispatcher coroutineDispatcher, Boolean booleanValue, LogWriter logWriter, MonitorLogSystem monitorLogSystem) {
        return new Dispatcher<>();
    }
}
