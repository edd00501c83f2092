// Stand-in for the SDK's Dagger module for monitor log system: provides working stand-in objects.
package com.stripe.monitorlogsystem.dagger;

import com.stripe.crpcclient.api.KmpClientLoggerApi;
import com.stripe.logwriter.LogWriter;
import com.stripe.monitorlogsystem.InMemoryMonitorLogRepository;
import com.stripe.monitorlogsystem.MonitorLogDispatcher;
import com.stripe.monitorlogsystem.MonitorLogEventFactory;
import com.stripe.monitorlogsystem.MonitorLogSystem;
import com.stripe.monitorlogsystem.MonitorLogSystemFactory;
import com.stripe.monitorlogsystem.MonitorLogSystemFeatureFlagRepository;
import com.stripe.monitorlogsystem.MonitorLogUploadHandler;
import com.stripe.monitorlogsystem.OnDiskMonitorLogRepository;
import com.stripe.network.IsNetworkAvailableProvider;
import com.stripe.proto.model.config.ReaderFeatureFlags;
import com.stripe.proto.terminal.clientlogger.pub.api.ProxySpanPb;
import com.stripe.proto.terminal.clientlogger.pub.message.observability_schema.ObservabilityData;
import com.stripe.sqldelight.DriverFactory;
import com.stripe.sqldelight.RunDbOperation;
import com.stripe.time.Clock;
import com.stripe.uuid.UuidGenerator;
import dagger.Module;
import dagger.Provides;
import kotlinx.coroutines.CoroutineDispatcher;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.CoroutineScopeKt;

@Module
public final class MonitorLogSystemModule {
    @Provides
    public static InMemoryMonitorLogRepository provideInMemoryMonitorLogRepository() {
        return new InMemoryMonitorLogRepository();
    }

    @Provides
    public static OnDiskMonitorLogRepository provideOnDiskMonitorLogRepository(DriverFactory driverFactory, LogWriter logWriter, RunDbOperation runDbOperation, InMemoryMonitorLogRepository inMemoryMonitorLogRepository) {
        return new OnDiskMonitorLogRepository();
    }

    @Provides
    public static MonitorLogSystemFeatureFlagRepository provideMonitorLogSystemFeatureFlagRepository(ReaderFeatureFlags readerFeatureFlags) {
        return new MonitorLogSystemFeatureFlagRepository();
    }

    @Provides
    public static MonitorLogEventFactory provideLogSystemEventFactory(UuidGenerator uuidGenerator) {
        return new MonitorLogEventFactory();
    }

    @Provides
    public static MonitorLogUploadHandler<ProxySpanPb> provideLogUploadProxySpanPb(KmpClientLoggerApi kmpClientLoggerApi, LogWriter logWriter) {
        return new MonitorLogUploadHandler<>();
    }

    @Provides
    public static MonitorLogUploadHandler<ObservabilityData> provideLogUploadObservabilityData(KmpClientLoggerApi kmpClientLoggerApi, LogWriter logWriter) {
        return new MonitorLogUploadHandler<>();
    }

    @Provides
    public static MonitorLogDispatcher provideLogUploader(LogWriter logWriter, MonitorLogUploadHandler<ProxySpanPb> monitorLogUploadHandler, MonitorLogUploadHandler<ObservabilityData> monitorLogUploadHandler2, OnDiskMonitorLogRepository onDiskMonitorLogRepository, InMemoryMonitorLogRepository inMemoryMonitorLogRepository) {
        return new MonitorLogDispatcher();
    }

    @Provides
    public static CoroutineScope provideMonitorLogScope(CoroutineDispatcher coroutineDispatcher) {
        return CoroutineScopeKt.CoroutineScope(coroutineDispatcher);
    }

    @Provides
    public static MonitorLogSystem provideMonitorLogSystem(MonitorLogSystemFactory monitorLogSystemFactory, Clock clock, OnDiskMonitorLogRepository onDiskMonitorLogRepository, MonitorLogSystemFeatureFlagRepository monitorLogSystemFeatureFlagRepository, MonitorLogEventFactory monitorLogEventFactory, MonitorLogDispatcher monitorLogDispatcher, CoroutineScope coroutineScope, IsNetworkAvailableProvider isNetworkAvailableProvider) {
        return new MonitorLogSystem();
    }

    @Module
    public static final class NoOp {
        @Provides
        public static MonitorLogSystemFactory provideMonitorLogSystemFactory() {
            return new MonitorLogSystemFactory();
        }
    }
}
