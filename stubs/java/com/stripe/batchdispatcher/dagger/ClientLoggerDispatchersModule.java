// Stand-in for the SDK's Dagger module for client logger dispatchers: provides working stand-in objects.
package com.stripe.batchdispatcher.dagger;

import com.stripe.batchdispatcher.Dispatcher;
import com.stripe.crpcclient.api.KmpClientLoggerApi;
import com.stripe.monitorlogsystem.MonitorLogSystem;
import com.stripe.network.IsNetworkAvailableProvider;
import com.stripe.proto.terminal.clientlogger.pub.api.ProxyEventPb;
import com.stripe.proto.terminal.clientlogger.pub.api.ProxySpanPb;
import dagger.Module;
import dagger.Provides;
import kotlinx.coroutines.CoroutineDispatcher;

@Module
public class ClientLoggerDispatchersModule {
    @Provides
    public Dispatcher<ProxySpanPb> provideProxySpanPbDispatcher(KmpClientLoggerApi kmpClientLoggerApi, CoroutineDispatcher coroutineDispatcher, IsNetworkAvailableProvider isNetworkAvailableProvider, MonitorLogSystem monitorLogSystem) {
        return new Dispatcher<>();
    }

    @Provides
    public Dispatcher<ProxyEventPb> provideProxyEventPbDispatcher(KmpClientLoggerApi kmpClientLoggerApi, CoroutineDispatcher coroutineDispatcher, IsNetworkAvailableProvider isNetworkAvailableProvider, MonitorLogSystem monitorLogSystem) {
        return new Dispatcher<>();
    }
}
