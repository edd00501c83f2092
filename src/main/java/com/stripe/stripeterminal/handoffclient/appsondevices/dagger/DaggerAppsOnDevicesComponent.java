/*
 * Builds the object graph for the apps-on-devices handoff client using Dagger providers. The
 * Builder collects module instances and fills in defaults, then hands them to
 * AppsOnDevicesComponentImpl. The Impl constructor links one provider per binding in five
 * initialize steps, and the getters at the end are the only points where objects get built.
 * Building the component only links providers; real objects appear lazily when a getter pulls on
 * the graph. DoubleCheck providers keep one shared instance, SingleCheck providers cache without
 * locking, and bare factories call their module on every get. One dependency cycle through
 * PosInfoFactory is closed with a DelegateFactory placeholder that is filled before the
 * constructor returns.
 */
package com.stripe.stripeterminal.handoffclient.appsondevices.dagger;

import android.content.Context;
import android.net.ConnectivityManager;

import com.google.gson.Gson;
import com.stripe.batchdispatcher.BatchDispatcher;
import com.stripe.batchdispatcher.Collector;
import com.stripe.batchdispatcher.Dispatcher;
import com.stripe.batchdispatcher.SqliteFeatureFlagRepository;
import com.stripe.batchdispatcher.collectors.LogProcessor;
import com.stripe.batchdispatcher.dagger.ClientLoggerDispatchersModule;
import com.stripe.batchdispatcher.dagger.ClientLoggerDispatchersModule_ProvideProxyEventPbDispatcherFactory;
import com.stripe.batchdispatcher.dagger.ClientLoggerDispatchersModule_ProvideProxySpanPbDispatcherFactory;
import com.stripe.batchdispatcher.dagger.CoroutineSchedulerModule;
import com.stripe.batchdispatcher.dagger.CoroutineSchedulerModule_ProvideClientLoggerSchedulerFactory;
import com.stripe.batchdispatcher.dagger.CoroutineSchedulerModule_ProvideSchedulerFactory;
import com.stripe.batchdispatcher.dagger.LogProcessorModule;
import com.stripe.batchdispatcher.dagger.LogProcessorModule_ProvideObservabilityDataProcessorFactory;
import com.stripe.batchdispatcher.dagger.LogProcessorModule_ProvideProxyEventPbProcessorFactory;
import com.stripe.batchdispatcher.dagger.LogProcessorModule_ProvideProxySpanPbProcessorFactory;
import com.stripe.batchdispatcher.dagger.LogRepositoryModule;
import com.stripe.batchdispatcher.dagger.LogRepositoryModule_ProvideLogRepositoryFactory;
import com.stripe.batchdispatcher.dagger.SqlDelightBatchDispatcherModule;
import com.stripe.batchdispatcher.dagger.SqlDelightBatchDispatcherModule_ProvideObservabilityDataBatchDispatcherFactory;
import com.stripe.batchdispatcher.dagger.SqlDelightBatchDispatcherModule_ProvideProxyEventPbBatchDispatcherFactory;
import com.stripe.batchdispatcher.dagger.SqlDelightBatchDispatcherModule_ProvideProxySpanPbBatchDispatcherFactory;
import com.stripe.batchdispatcher.dagger.SqlDelightCollectorModule;
import com.stripe.batchdispatcher.dagger.SqlDelightCollectorModule_ProvideObservabilityDataCollectorFactory;
import com.stripe.batchdispatcher.dagger.SqlDelightCollectorModule_ProvideProxyEventPbCollectorFactory;
import com.stripe.batchdispatcher.dagger.SqlDelightCollectorModule_ProvideProxySpanPbCollectorFactory;
import com.stripe.batchdispatcher.dagger.SqlDelightCoroutineScopeModule;
import com.stripe.batchdispatcher.dagger.SqlDelightCoroutineScopeModule_ProvideLogCollectorScopeFactory;
import com.stripe.batchdispatcher.dagger.SqliteFeatureFlagRepositoryModule;
import com.stripe.batchdispatcher.dagger.SqliteFeatureFlagRepositoryModule_Default_ProvideSqliteFeatureFlagRepositoryFactoryFactory;
import com.stripe.batchdispatcher.dagger.SqliteFeatureFlagRepositoryModule_ProvideSqliteFeatureFlagRepositoryFactory;
import com.stripe.batchdispatcher.schedulers.CoroutineScheduler;
import com.stripe.core.aidlrpc.AidlServers;
import com.stripe.core.aidlrpcclient.AidlConnectionListener;
import com.stripe.core.aidlrpcclient.AidlServiceConnection;
import com.stripe.core.dagger.modules.SystemServiceModule_ProvideConnectivityManagerFactory;
import com.stripe.core.device.BuildValues;
import com.stripe.core.device.BuildValuesFactory;
import com.stripe.core.device.HardwareManufacturer;
import com.stripe.core.device.HardwareManufacturerFactory;
import com.stripe.core.device.SdkInt;
import com.stripe.core.device.SerialSupplier;
import com.stripe.core.device.dagger.BuildValuesModule;
import com.stripe.core.device.dagger.BuildValuesModule_ProvideBuildValuesFactory;
import com.stripe.core.device.dagger.BuildValuesModule_ProvideBuildValuesFactoryFactory;
import com.stripe.core.device.dagger.BuildValuesModule_ProvideHardwareManufacturer$device_releaseFactory;
import com.stripe.core.device.dagger.BuildValuesModule_ProvideHardwareManufacturerFactory$device_releaseFactory;
import com.stripe.core.device.dagger.DefaultSerialSupplierModule_ProvideSerialSupplierFactory;
import com.stripe.core.device.dagger.DeviceInfoModule_ProvideBaseSearchIndicesFactory;
import com.stripe.core.device.dagger.SdkIntModule;
import com.stripe.core.device.dagger.SdkIntModule_ProvideSdkInt$device_releaseFactory;
import com.stripe.core.sqldelight.dagger.AndroidSqlDelightModule;
import com.stripe.core.sqldelight.dagger.AndroidSqlDelightModule_ProvideRunDbOperationFactory;
import com.stripe.core.sqldelight.dagger.AndroidSqlDelightModule_ProvideSqlDelightDriverFactoryFactory;
import com.stripe.crpcclient.BaseUrlProvider;
import com.stripe.crpcclient.CrpcClient;
import com.stripe.crpcclient.CrpcRequestContextProvider;
import com.stripe.crpcclient.api.KmpClientLoggerApi;
import com.stripe.crpcclient.interfaces.AccountIdRepository;
import com.stripe.hardware.DeviceInfoProvider;
import com.stripe.jvmcore.client.OkHttpClientProvider;
import com.stripe.jvmcore.client.dagger.HttpClientBaseModule;
import com.stripe.jvmcore.client.dagger.HttpClientBaseModule_ProvideOkHttpClientProviderFactory;
import com.stripe.jvmcore.clientlogger.dagger.EventDispatcherModule_ProvidesClientLoggerEventDispatcherFactory;
import com.stripe.jvmcore.clientlogger.dagger.ObservabilityDataModule;
import com.stripe.jvmcore.clientlogger.dagger.ObservabilityDataModule_ProvideBatchDispatcherFactory;
import com.stripe.jvmcore.clientlogger.dagger.ObservabilityDataModule_ProvideClientLoggerObservabilityDataCollectorFactory;
import com.stripe.jvmcore.clientlogger.dagger.ObservabilityDataModule_ProvidesSqliteObservabilityDataDispatcherFactory;
import com.stripe.jvmcore.clientlogger.dagger.ObservabilityDataModule_ProvidesTapeObservabilityDataDispatcherFactory;
import com.stripe.jvmcore.clientlogger.dagger.TraceDispatcherModule_ProvidesClientLoggerTraceDispatcherFactory;
import com.stripe.jvmcore.crpcclient.interfaces.RpcSessionTokenProvider;
import com.stripe.jvmcore.environment.EnvironmentProvider;
import com.stripe.jvmcore.environment.UserAgentProvider;
import com.stripe.jvmcore.environment.dagger.ProdEnvironmentModule_ProvideProdEnvironmentProviderFactory;
import com.stripe.jvmcore.httptls.HandshakeCertificatesFactory;
import com.stripe.jvmcore.httptls.RootCertificatesFactory;
import com.stripe.jvmcore.httptls.dagger.HttpTlsModule_ProvideHandshakeCertificatesFactory$jvmcore_modules_httptlsFactory;
import com.stripe.jvmcore.httptls.dagger.HttpTlsModule_ProvideRootCertificatesFactory$jvmcore_modules_httptlsFactory;
import com.stripe.jvmcore.logging.BaseSearchIndicesProvider;
import com.stripe.jvmcore.logging.DefaultMetricLogger;
import com.stripe.jvmcore.logging.DefaultMetricLogger_Factory;
import com.stripe.jvmcore.logging.DefaultTraceLogger;
import com.stripe.jvmcore.logging.DefaultTraceLogger_Factory;
import com.stripe.jvmcore.logging.ObservabilityDataStructuredEventLogger;
import com.stripe.jvmcore.logging.dagger.ClientLoggerMetricLoggerBatchDispatcherModule_ProvideBatchDispatcherFactory;
import com.stripe.jvmcore.logging.dagger.ClientLoggerTraceLoggerBatchDispatcherModule_ProvideBatchDispatcherFactory;
import com.stripe.jvmcore.logging.dagger.ComponentHealthModule;
import com.stripe.jvmcore.logging.dagger.ComponentHealthModule_ProvideComponentHealthLoggerFactory;
import com.stripe.jvmcore.logging.dagger.MetricLoggerCollectorModule;
import com.stripe.jvmcore.logging.dagger.MetricLoggerCollectorModule_ProvideCollectorFactory;
import com.stripe.jvmcore.logging.dagger.StructuredEventLoggerModule;
import com.stripe.jvmcore.logging.dagger.StructuredEventLoggerModule_ProvideObservabilityDataStructuredEventLogger$jvmcore_modules_loggingFactory;
import com.stripe.jvmcore.logging.dagger.TraceLoggerCollectorModule;
import com.stripe.jvmcore.logging.dagger.TraceLoggerCollectorModule_ProvideCollectorFactory;
import com.stripe.jvmcore.logging.terminal.contracts.LogInitializer;
import com.stripe.jvmcore.logging.terminal.contracts.LogOperationCollector;
import com.stripe.jvmcore.logging.terminal.contracts.LogOperationFactory;
import com.stripe.jvmcore.logging.terminal.contracts.LogRepository;
import com.stripe.jvmcore.logging.terminal.contracts.LoggerHelper;
import com.stripe.jvmcore.logging.terminal.dagger.JvmCoreLogModule_ProvideApplicationTraceHelperFactory;
import com.stripe.jvmcore.logging.terminal.dagger.JvmCoreLogModule_ProvideDefaultLogRepositoryFactory;
import com.stripe.jvmcore.logging.terminal.dagger.JvmCoreLogModule_ProvideDefaultLoggerFactory$kmpcore_logging_terminal_wiringFactory;
import com.stripe.jvmcore.logging.terminal.dagger.JvmCoreLogModule_ProvideGsonFactory;
import com.stripe.jvmcore.logging.terminal.dagger.JvmCoreLogModule_ProvideLogInitializerFactory;
import com.stripe.jvmcore.logging.terminal.dagger.JvmCoreLogModule_ProvideLogOperationCollectorFactory;
import com.stripe.jvmcore.logging.terminal.dagger.JvmCoreLogModule_ProvideLogOperationFactoryFactory;
import com.stripe.jvmcore.logging.terminal.dagger.JvmCoreLogModule_ProvideLoggerFactory$kmpcore_logging_terminal_wiringFactory;
import com.stripe.jvmcore.logging.terminal.dagger.JvmCoreLogModule_ProvideTerminalLoggerFactory;
import com.stripe.jvmcore.logging.terminal.dagger.JvmCoreLogModule_ProvideTraceManagerFactory;
import com.stripe.jvmcore.logging.terminal.dagger.LogLevelModule;
import com.stripe.jvmcore.logging.terminal.dagger.LogLevelModule_ProvideLogLevelProviderFactory;
import com.stripe.jvmcore.logging.terminal.dagger.LoggerExceptionListenerModule_ProvideLoggerExceptionListenerRegistryImpl$kmpcore_logging_terminal_wiringFactory;
import com.stripe.jvmcore.logging.terminal.dagger.LoggerExceptionListenerModule_ProvideTerminalLogExceptionListener$kmpcore_logging_terminal_wiringFactory;
import com.stripe.jvmcore.logging.terminal.log.DefaultLogOperation;
import com.stripe.jvmcore.logging.terminal.log.DefaultLoggerFactory;
import com.stripe.jvmcore.logging.terminal.log.LoggerExceptionListenerRegistryImpl;
import com.stripe.jvmcore.logging.terminal.log.LoggerFactory;
import com.stripe.jvmcore.logging.terminal.log.SimpleLogger;
import com.stripe.jvmcore.logging.terminal.log.TraceManager;
import com.stripe.jvmcore.schedulers.dagger.JvmSchedulersModule_ProvideAppScopeFactory;
import com.stripe.jvmcore.schedulers.dagger.JvmSchedulersModule_ProvideIoDispatcherFactory;
import com.stripe.logging.terminal.log.LoggerFactoryProvider;
import com.stripe.loggingmodels.ApplicationTrace;
import com.stripe.loggingmodels.ApplicationTraceResult;
import com.stripe.loggingmodels.ComponentHealthLogger;
import com.stripe.loggingmodels.LogLevelProvider;
import com.stripe.loggingmodels.LoggerExceptionListener;
import com.stripe.loggingmodels.MetricLogger;
import com.stripe.loggingmodels.TraceLogger;
import com.stripe.logwriter.TerminalLogWriter;
import com.stripe.logwriter.dagger.LogWriterModule_ProvidePlatformLogWriterFactory;
import com.stripe.logwriter.dagger.LogWriterModule_ProvideTerminalLogWriterFactory;
import com.stripe.monitorlogsystem.InMemoryMonitorLogRepository;
import com.stripe.monitorlogsystem.MonitorLogDispatcher;
import com.stripe.monitorlogsystem.MonitorLogEventFactory;
import com.stripe.monitorlogsystem.MonitorLogSystem;
import com.stripe.monitorlogsystem.MonitorLogSystemFeatureFlagRepository;
import com.stripe.monitorlogsystem.MonitorLogUploadHandler;
import com.stripe.monitorlogsystem.OnDiskMonitorLogRepository;
import com.stripe.monitorlogsystem.dagger.MonitorLogSystemModule_NoOp_ProvideMonitorLogSystemFactoryFactory;
import com.stripe.monitorlogsystem.dagger.MonitorLogSystemModule_ProvideInMemoryMonitorLogRepositoryFactory;
import com.stripe.monitorlogsystem.dagger.MonitorLogSystemModule_ProvideLogSystemEventFactoryFactory;
import com.stripe.monitorlogsystem.dagger.MonitorLogSystemModule_ProvideLogUploadObservabilityDataFactory;
import com.stripe.monitorlogsystem.dagger.MonitorLogSystemModule_ProvideLogUploadProxySpanPbFactory;
import com.stripe.monitorlogsystem.dagger.MonitorLogSystemModule_ProvideLogUploaderFactory;
import com.stripe.monitorlogsystem.dagger.MonitorLogSystemModule_ProvideMonitorLogScopeFactory;
import com.stripe.monitorlogsystem.dagger.MonitorLogSystemModule_ProvideMonitorLogSystemFactory;
import com.stripe.monitorlogsystem.dagger.MonitorLogSystemModule_ProvideMonitorLogSystemFeatureFlagRepositoryFactory;
import com.stripe.monitorlogsystem.dagger.MonitorLogSystemModule_ProvideOnDiskMonitorLogRepositoryFactory;
import com.stripe.network.IsNetworkAvailableProvider;
import com.stripe.proto.api.gator.ProxyEventPb;
import com.stripe.proto.api.gator.ProxySpanPb;
import com.stripe.proto.model.config.ReaderFeatureFlags;
import com.stripe.proto.terminal.clientlogger.pub.api.ClientLoggerApi;
import com.stripe.proto.terminal.clientlogger.pub.message.observability_schema.ObservabilityData;
import com.stripe.sqldelight.DriverFactory;
import com.stripe.sqldelight.RunDbOperation;
import com.stripe.stripeterminal.handoffclient.appsondevices.controller.AppsOnDevicesController;
import com.stripe.stripeterminal.handoffclient.appsondevices.controller.AppsOnDevicesUpdaterController;
import com.stripe.stripeterminal.handoffclient.appsondevices.controller.UpdaterRpcClient;
import com.stripe.stripeterminal.internal.common.appinfo.AppInfoParser;
import com.stripe.stripeterminal.internal.common.appinfo.SdkApplicationInformationFactory;
import com.stripe.stripeterminal.internal.common.connectivity.DefaultNetworkConnectivityRepository;
import com.stripe.stripeterminal.internal.common.connectivity.DefaultNetworkConnectivityRepository_Factory;
import com.stripe.stripeterminal.internal.common.connectivity.NetworkConnectivityManager;
import com.stripe.stripeterminal.internal.common.connectivity.NetworkConnectivityRepository;
import com.stripe.stripeterminal.internal.common.connectivity.dagger.ConnectivityModule_Companion_ProvideDefaultLocalIpAddressProviderFactory;
import com.stripe.stripeterminal.internal.common.connectivity.dagger.NetworkConnectivityModule;
import com.stripe.stripeterminal.internal.common.connectivity.dagger.NetworkConnectivityModule_ProvideIsNetworkAvailableProviderFactory;
import com.stripe.stripeterminal.internal.common.connectivity.dagger.NetworkConnectivityModule_ProvidesIsNetworkAvailableFactory;
import com.stripe.stripeterminal.internal.common.connectivity.dagger.NetworkConnectivityModule_ProvidesNetworkConnectivityManagerFactory;
import com.stripe.stripeterminal.internal.common.connectivity.dagger.NetworkConnectivityModule_ProvidesNetworkConnectivityRepositoryFactory;
import com.stripe.stripeterminal.internal.common.crpc.IdentifierHeadersInterceptor;
import com.stripe.stripeterminal.internal.common.crpc.IdentifierHeadersInterceptor_Factory;
import com.stripe.stripeterminal.internal.common.crpc.LoggingCrpcRequestContextProviderFactory;
import com.stripe.stripeterminal.internal.common.crpc.LoggingRequestContextProvider;
import com.stripe.stripeterminal.internal.common.crpc.PlymouthRequestContextProvider;
import com.stripe.stripeterminal.internal.common.crpc.RemoteReaderRequestContextProvider;
import com.stripe.stripeterminal.internal.common.dagger.AppInfoModule;
import com.stripe.stripeterminal.internal.common.dagger.AppInfoModule_ProvideAppInfoParser$common_publishFactory;
import com.stripe.stripeterminal.internal.common.dagger.AppInfoModule_ProvideDeviceUuidProvider$common_publishFactory;
import com.stripe.stripeterminal.internal.common.dagger.AppInfoModule_ProvideDeviceUuidSharedPrefsProvider$common_publishFactory;
import com.stripe.stripeterminal.internal.common.dagger.AppInfoModule_ProvideSdkApplicationInformationFactory$common_publishFactory;
import com.stripe.stripeterminal.internal.common.dagger.ApplicationInfoModule;
import com.stripe.stripeterminal.internal.common.dagger.ApplicationInfoModule_ProvideApplicationInformationProvider$dagger_releaseFactory;
import com.stripe.stripeterminal.internal.common.dagger.ApplicationInfoModule_ProvidePosInfoFactoryFactory;
import com.stripe.stripeterminal.internal.common.dagger.ApplicationInfoModule_ProvideUserAgentProviderFactory;
import com.stripe.stripeterminal.internal.common.dagger.ContextModule;
import com.stripe.stripeterminal.internal.common.dagger.ContextModule_ProvideContextFactory;
import com.stripe.stripeterminal.internal.common.dagger.ContextModule_ProvideFilesDirectoryFactory;
import com.stripe.stripeterminal.internal.common.dagger.CrpcContextProviderModule_Companion_ProvideLoggingCrpcRequestContextProviderFactory;
import com.stripe.stripeterminal.internal.common.dagger.CrpcContextProviderModule_Companion_ProvideLoggingRequestContextProviderFactory;
import com.stripe.stripeterminal.internal.common.dagger.CrpcContextProviderModule_Companion_ProvidePlymouthCrpcRequestContextProviderFactory;
import com.stripe.stripeterminal.internal.common.dagger.CrpcContextProviderModule_Companion_ProvideRemoteReaderCrpcRequestContextProviderFactory;
import com.stripe.stripeterminal.internal.common.dagger.LogModule_ProvideClientLoggerApiFactory;
import com.stripe.stripeterminal.internal.common.dagger.LogModule_ProvideCrpcClientFactory;
import com.stripe.stripeterminal.internal.common.dagger.LogModule_ProvideKmpClientLoggerApiFactory;
import com.stripe.stripeterminal.internal.common.dagger.LogModule_ProvideLoggerFactoryProviderFactory;
import com.stripe.stripeterminal.internal.common.dagger.LogModule_ProvideObservabilityClientFailuresInterceptorFactory;
import com.stripe.stripeterminal.internal.common.dagger.LogModule_ProvideRpcSessionTokenProvider$dagger_releaseFactory;
import com.stripe.stripeterminal.internal.common.dagger.LogModule_ProvideServiceUrlProviderFactory;
import com.stripe.stripeterminal.internal.common.dagger.SdkLoggerFactoryProvider;
import com.stripe.stripeterminal.internal.common.deviceinfo.DeviceUuidSharedPrefsProvider;
import com.stripe.stripeterminal.internal.common.log.ErrorReporter;
import com.stripe.terminal.api.PosInfoFactory;
import com.stripe.terminal.appinfo.ApplicationInformationProvider;
import com.stripe.terminal.appinfo.DeviceUuidProvider;
import com.stripe.terminal.dagger.SessionTokenRepositoryModule;
import com.stripe.terminal.dagger.SessionTokenRepositoryModule_ProvideSessionTokenRepositoryFactory;
import com.stripe.terminal.tokenrepositories.SessionTokenRepository;
import com.stripe.time.dagger.TimeModule_Companion_ProvideDefaultClock$kmpcore_time_wiringFactory;
import com.stripe.uuid.UuidGenerator;
import com.stripe.uuid.dagger.UuidModule;
import com.stripe.uuid.dagger.UuidModule_ProvideUuidGeneratorFactory;
import com.stripe.wirecrpc.AidlWireClient;

import dagger.internal.DelegateFactory;
import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;
import dagger.internal.Provider;
import dagger.internal.SetFactory;
import dagger.internal.SingleCheck;

import java.io.File;
import java.util.Optional;
import java.util.Set;

import kotlinx.coroutines.CoroutineScope;

import okhttp3.EventListener;

/**
 * The suppressed warnings cover the raw javax.inject.Provider casts and unchecked generic factory
 * calls used throughout, and the use of Kotlin internal members from Java, whose names carry the
 * $module suffixes seen below.
 */
@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class DaggerAppsOnDevicesComponent {
  // Private and empty, so this outer class is never instantiated; it only offers builder(), and
  // the component itself is the nested implementation class.
  private DaggerAppsOnDevicesComponent() {
  }

  // Returns a fresh Builder on every call, so two calls lead to two independent component graphs
  // that share no scoped instances with each other.
  public static Builder builder() {
    return new Builder();
  }

  // Collects module instances before build(). Every setter rejects null with NullPointerException
  // and returns this for chaining, and calling the same setter twice keeps only the later module.
  // Fields still null at build() get a default instance, except the context and log level modules,
  // which must be supplied.
  public static final class Builder {
    /**
     * Each module field holds either the caller's module or null until build() replaces the null
     * with a module made by its no-arg constructor.
     */
    private AndroidSqlDelightModule androidSqlDelightModule;

    private AppInfoModule appInfoModule;

    private ApplicationInfoModule applicationInfoModule;

    /**
     * AppsOnDevicesModule supplies the app-specific bindings used below: the debug flavour flag,
     * the no-op reader feature flags, the Cots-included flag, the optional event listener factory,
     * device info, the account id, the SDK logger factory provider, the logging request context
     * factory and the AppsOnDevicesController itself.
     */
    private AppsOnDevicesModule appsOnDevicesModule;

    /**
     * AppsOnDevicesHandoffClientModule supplies the AIDL side: the request context for the wire
     * client, the connection listener, the updater service connection, wire client, server, RPC
     * client and updater controller.
     */
    private AppsOnDevicesHandoffClientModule appsOnDevicesHandoffClientModule;

    private BuildValuesModule buildValuesModule;

    private SdkIntModule sdkIntModule;

    private ObservabilityDataModule observabilityDataModule;

    /**
     * ContextModule has no default in build(); the Context it supplies reaches the SQL driver, the
     * device UUID store, the files directory, the connectivity manager, the error reporter and the
     * AIDL wire client.
     */
    private ContextModule contextModule;

    private MetricLoggerCollectorModule metricLoggerCollectorModule;

    private ComponentHealthModule componentHealthModule;

    private SqliteFeatureFlagRepositoryModule sqliteFeatureFlagRepositoryModule;

    private ClientLoggerDispatchersModule clientLoggerDispatchersModule;

    private LogProcessorModule logProcessorModule;

    private LogRepositoryModule logRepositoryModule;

    private SqlDelightBatchDispatcherModule sqlDelightBatchDispatcherModule;

    private SqlDelightCollectorModule sqlDelightCollectorModule;

    private SqlDelightCoroutineScopeModule sqlDelightCoroutineScopeModule;

    private TraceLoggerCollectorModule traceLoggerCollectorModule;

    private CoroutineSchedulerModule coroutineSchedulerModule;

    private ErrorReporterModule errorReporterModule;

    private HttpClientBaseModule httpClientBaseModule;

    /**
     * LogLevelModule is the second required module; its LogLevelProvider is the only input besides
     * the platform writer that shapes the shared TerminalLogWriter.
     */
    private LogLevelModule logLevelModule;

    private NetworkConnectivityModule networkConnectivityModule;

    private SessionTokenRepositoryModule sessionTokenRepositoryModule;

    private StructuredEventLoggerModule structuredEventLoggerModule;

    private UuidModule uuidModule;

    /**
     * Private so that builders come only from DaggerAppsOnDevicesComponent.builder().
     */
    private Builder() {
    }

    /**
     * checkNotNull makes a null argument fail here with NullPointerException instead of being
     * stored and later replaced by a default module in build().
     */
    public Builder androidSqlDelightModule(AndroidSqlDelightModule androidSqlDelightModule) {
      this.androidSqlDelightModule = Preconditions.checkNotNull(androidSqlDelightModule);
      return this;
    }

    public Builder appInfoModule(AppInfoModule appInfoModule) {
      this.appInfoModule = Preconditions.checkNotNull(appInfoModule);
      return this;
    }

    public Builder applicationInfoModule(ApplicationInfoModule applicationInfoModule) {
      this.applicationInfoModule = Preconditions.checkNotNull(applicationInfoModule);
      return this;
    }

    public Builder appsOnDevicesModule(AppsOnDevicesModule appsOnDevicesModule) {
      this.appsOnDevicesModule = Preconditions.checkNotNull(appsOnDevicesModule);
      return this;
    }

    /**
     * Same pattern as the other setters: the module is null-checked, stored, and the builder is
     * returned so calls can be chained.
     */
    public Builder appsOnDevicesHandoffClientModule(
        AppsOnDevicesHandoffClientModule appsOnDevicesHandoffClientModule) {
      this.appsOnDevicesHandoffClientModule = Preconditions.checkNotNull(appsOnDevicesHandoffClientModule);
      return this;
    }

    public Builder buildValuesModule(BuildValuesModule buildValuesModule) {
      this.buildValuesModule = Preconditions.checkNotNull(buildValuesModule);
      return this;
    }

    public Builder sdkIntModule(SdkIntModule sdkIntModule) {
      this.sdkIntModule = Preconditions.checkNotNull(sdkIntModule);
      return this;
    }

    public Builder observabilityDataModule(ObservabilityDataModule observabilityDataModule) {
      this.observabilityDataModule = Preconditions.checkNotNull(observabilityDataModule);
      return this;
    }

    public Builder contextModule(ContextModule contextModule) {
      this.contextModule = Preconditions.checkNotNull(contextModule);
      return this;
    }

    public Builder metricLoggerCollectorModule(
        MetricLoggerCollectorModule metricLoggerCollectorModule) {
      this.metricLoggerCollectorModule = Preconditions.checkNotNull(metricLoggerCollectorModule);
      return this;
    }

    public Builder componentHealthModule(ComponentHealthModule componentHealthModule) {
      this.componentHealthModule = Preconditions.checkNotNull(componentHealthModule);
      return this;
    }

    public Builder sqliteFeatureFlagRepositoryModule(
        SqliteFeatureFlagRepositoryModule sqliteFeatureFlagRepositoryModule) {
      this.sqliteFeatureFlagRepositoryModule = Preconditions.checkNotNull(sqliteFeatureFlagRepositoryModule);
      return this;
    }

    public Builder clientLoggerDispatchersModule(
        ClientLoggerDispatchersModule clientLoggerDispatchersModule) {
      this.clientLoggerDispatchersModule = Preconditions.checkNotNull(clientLoggerDispatchersModule);
      return this;
    }

    public Builder logProcessorModule(LogProcessorModule logProcessorModule) {
      this.logProcessorModule = Preconditions.checkNotNull(logProcessorModule);
      return this;
    }

    public Builder logRepositoryModule(LogRepositoryModule logRepositoryModule) {
      this.logRepositoryModule = Preconditions.checkNotNull(logRepositoryModule);
      return this;
    }

    public Builder sqlDelightBatchDispatcherModule(
        SqlDelightBatchDispatcherModule sqlDelightBatchDispatcherModule) {
      this.sqlDelightBatchDispatcherModule = Preconditions.checkNotNull(sqlDelightBatchDispatcherModule);
      return this;
    }

    public Builder sqlDelightCollectorModule(SqlDelightCollectorModule sqlDelightCollectorModule) {
      this.sqlDelightCollectorModule = Preconditions.checkNotNull(sqlDelightCollectorModule);
      return this;
    }

    public Builder sqlDelightCoroutineScopeModule(
        SqlDelightCoroutineScopeModule sqlDelightCoroutineScopeModule) {
      this.sqlDelightCoroutineScopeModule = Preconditions.checkNotNull(sqlDelightCoroutineScopeModule);
      return this;
    }

    public Builder traceLoggerCollectorModule(
        TraceLoggerCollectorModule traceLoggerCollectorModule) {
      this.traceLoggerCollectorModule = Preconditions.checkNotNull(traceLoggerCollectorModule);
      return this;
    }

    public Builder coroutineSchedulerModule(CoroutineSchedulerModule coroutineSchedulerModule) {
      this.coroutineSchedulerModule = Preconditions.checkNotNull(coroutineSchedulerModule);
      return this;
    }

    /**
     * ErrorReporterModule feeds only the ErrorReporter binding, which is built from the Context
     * and handed to the AppsOnDevicesController.
     */
    public Builder errorReporterModule(ErrorReporterModule errorReporterModule) {
      this.errorReporterModule = Preconditions.checkNotNull(errorReporterModule);
      return this;
    }

    public Builder httpClientBaseModule(HttpClientBaseModule httpClientBaseModule) {
      this.httpClientBaseModule = Preconditions.checkNotNull(httpClientBaseModule);
      return this;
    }

    public Builder logLevelModule(LogLevelModule logLevelModule) {
      this.logLevelModule = Preconditions.checkNotNull(logLevelModule);
      return this;
    }

    public Builder networkConnectivityModule(NetworkConnectivityModule networkConnectivityModule) {
      this.networkConnectivityModule = Preconditions.checkNotNull(networkConnectivityModule);
      return this;
    }

    public Builder sessionTokenRepositoryModule(
        SessionTokenRepositoryModule sessionTokenRepositoryModule) {
      this.sessionTokenRepositoryModule = Preconditions.checkNotNull(sessionTokenRepositoryModule);
      return this;
    }

    public Builder structuredEventLoggerModule(
        StructuredEventLoggerModule structuredEventLoggerModule) {
      this.structuredEventLoggerModule = Preconditions.checkNotNull(structuredEventLoggerModule);
      return this;
    }

    public Builder uuidModule(UuidModule uuidModule) {
      this.uuidModule = Preconditions.checkNotNull(uuidModule);
      return this;
    }

    /**
     * Fills every optional module that was not set, checks the two required ones, then creates the
     * component. Module objects stay on the builder, so calling build() twice gives two components
     * that share module instances but have separate providers and therefore separate scoped
     * objects.
     */
    public AppsOnDevicesComponent build() {
      // Each null check swaps in a module made with its no-arg constructor, so callers only need
      // to set modules whose default they want to replace.
      if (androidSqlDelightModule == null) {
        this.androidSqlDelightModule = new AndroidSqlDelightModule();
      }
      if (appInfoModule == null) {
        this.appInfoModule = new AppInfoModule();
      }
      if (applicationInfoModule == null) {
        this.applicationInfoModule = new ApplicationInfoModule();
      }
      if (appsOnDevicesModule == null) {
        this.appsOnDevicesModule = new AppsOnDevicesModule();
      }
      if (appsOnDevicesHandoffClientModule == null) {
        this.appsOnDevicesHandoffClientModule = new AppsOnDevicesHandoffClientModule();
      }
      if (buildValuesModule == null) {
        this.buildValuesModule = new BuildValuesModule();
      }
      if (sdkIntModule == null) {
        this.sdkIntModule = new SdkIntModule();
      }
      if (observabilityDataModule == null) {
        this.observabilityDataModule = new ObservabilityDataModule();
      }
      // Throws IllegalStateException when contextModule was never set. Modules defaulted above are
      // already assigned to the builder fields, so a retry after setting the context reuses those
      // same default instances.
      Preconditions.checkBuilderRequirement(contextModule, ContextModule.class);
      if (metricLoggerCollectorModule == null) {
        this.metricLoggerCollectorModule = new MetricLoggerCollectorModule();
      }
      if (componentHealthModule == null) {
        this.componentHealthModule = new ComponentHealthModule();
      }
      if (sqliteFeatureFlagRepositoryModule == null) {
        this.sqliteFeatureFlagRepositoryModule = new SqliteFeatureFlagRepositoryModule();
      }
      if (clientLoggerDispatchersModule == null) {
        this.clientLoggerDispatchersModule = new ClientLoggerDispatchersModule();
      }
      if (logProcessorModule == null) {
        this.logProcessorModule = new LogProcessorModule();
      }
      if (logRepositoryModule == null) {
        this.logRepositoryModule = new LogRepositoryModule();
      }
      if (sqlDelightBatchDispatcherModule == null) {
        this.sqlDelightBatchDispatcherModule = new SqlDelightBatchDispatcherModule();
      }
      if (sqlDelightCollectorModule == null) {
        this.sqlDelightCollectorModule = new SqlDelightCollectorModule();
      }
      if (sqlDelightCoroutineScopeModule == null) {
        this.sqlDelightCoroutineScopeModule = new SqlDelightCoroutineScopeModule();
      }
      if (traceLoggerCollectorModule == null) {
        this.traceLoggerCollectorModule = new TraceLoggerCollectorModule();
      }
      if (coroutineSchedulerModule == null) {
        this.coroutineSchedulerModule = new CoroutineSchedulerModule();
      }
      if (errorReporterModule == null) {
        this.errorReporterModule = new ErrorReporterModule();
      }
      if (httpClientBaseModule == null) {
        this.httpClientBaseModule = new HttpClientBaseModule();
      }
      // Same requirement for logLevelModule; because it runs after the context check, a builder
      // missing both modules reports ContextModule first.
      Preconditions.checkBuilderRequirement(logLevelModule, LogLevelModule.class);
      if (networkConnectivityModule == null) {
        this.networkConnectivityModule = new NetworkConnectivityModule();
      }
      if (sessionTokenRepositoryModule == null) {
        this.sessionTokenRepositoryModule = new SessionTokenRepositoryModule();
      }
      if (structuredEventLoggerModule == null) {
        this.structuredEventLoggerModule = new StructuredEventLoggerModule();
      }
      if (uuidModule == null) {
        this.uuidModule = new UuidModule();
      }
      // Passes all 27 modules positionally in the order the Impl constructor declares them; by
      // this point none of them can be null.
      return new AppsOnDevicesComponentImpl(androidSqlDelightModule, appInfoModule, applicationInfoModule, appsOnDevicesModule, appsOnDevicesHandoffClientModule, buildValuesModule, sdkIntModule, observabilityDataModule, contextModule, metricLoggerCollectorModule, componentHealthModule, sqliteFeatureFlagRepositoryModule, clientLoggerDispatchersModule, logProcessorModule, logRepositoryModule, sqlDelightBatchDispatcherModule, sqlDelightCollectorModule, sqlDelightCoroutineScopeModule, traceLoggerCollectorModule, coroutineSchedulerModule, errorReporterModule, httpClientBaseModule, logLevelModule, networkConnectivityModule, sessionTokenRepositoryModule, structuredEventLoggerModule, uuidModule);
    }
  }

  // Holds one provider field per binding; the constructor links them and the four getters pull
  // from them. Numbered names split same-named module methods: provideCollectorProvider and
  // provideCollectorProvider2 are the trace and metric collectors, and
  // provideBatchDispatcherProvider, 2 and 3 belong to the trace, metric and observability-data
  // pipelines.
  private static final class AppsOnDevicesComponentImpl implements AppsOnDevicesComponent {
    private final AppsOnDevicesComponentImpl appsOnDevicesComponentImpl = this;

    /**
     * Scoped with DoubleCheck, so every consumer in the graph shares the single Context the
     * ContextModule returns.
     */
    private Provider<Context> provideContextProvider;

    private Provider<DeviceUuidSharedPrefsProvider> provideDeviceUuidSharedPrefsProvider$common_publishProvider;

    /**
     * The manufacturer factory, manufacturer, SDK level, BuildValuesFactory and BuildValues fields
     * form one chain, each step feeding the next in initialize.
     */
    private Provider<HardwareManufacturerFactory> provideHardwareManufacturerFactory$device_releaseProvider;

    private Provider<HardwareManufacturer> provideHardwareManufacturer$device_releaseProvider;

    private Provider<SdkInt> provideSdkInt$device_releaseProvider;

    private Provider<BuildValuesFactory> provideBuildValuesFactoryProvider;

    private Provider<BuildValues> provideBuildValuesProvider;

    /**
     * This field is the one unwrapped link of the device chain; its two consumers are both cached,
     * which limits how often a serial supplier is produced.
     */
    private Provider<SerialSupplier> provideSerialSupplierProvider;

    private Provider<DeviceUuidProvider> provideDeviceUuidProvider$common_publishProvider;

    private Provider<AppInfoParser> provideAppInfoParser$common_publishProvider;

    private Provider<SdkApplicationInformationFactory> provideSdkApplicationInformationFactory$common_publishProvider;

    private Provider<ApplicationInformationProvider> provideApplicationInformationProvider$dagger_releaseProvider;

    /**
     * Unscoped, but read only by the scoped TerminalLogWriter, so in practice the level provider
     * is fetched when that writer is first built.
     */
    private Provider<LogLevelProvider> provideLogLevelProvider;

    /**
     * The most widely shared dependency in the component: collectors, dispatchers, schedulers,
     * upload handlers, the CRPC client and the loggers all receive this one writer.
     */
    private Provider<TerminalLogWriter> provideTerminalLogWriterProvider;

    private Provider<LogRepository<DefaultLogOperation>> provideDefaultLogRepositoryProvider;

    private Provider<File> provideFilesDirectoryProvider;

    /**
     * A set with exactly one contribution, the terminal log exception listener; it is the sole
     * input to the listener registry below.
     */
    private Provider<Set<LoggerExceptionListener>> setOfLoggerExceptionListenerProvider;

    /**
     * Scoped registry; the trace, metric and observability-data collectors all receive it, cast to
     * a raw javax.inject.Provider.
     */
    private Provider<LoggerExceptionListenerRegistryImpl> provideLoggerExceptionListenerRegistryImpl$kmpcore_logging_terminal_wiringProvider;

    private Provider<DriverFactory> provideSqlDelightDriverFactoryProvider;

    /**
     * Debug flavour flag from AppsOnDevicesModule; its only reader here is the RunDbOperation
     * binding.
     */
    private Provider<Boolean> providesDebugFlavorProvider;

    private Provider<RunDbOperation> provideRunDbOperationProvider;

    private Provider<InMemoryMonitorLogRepository> provideInMemoryMonitorLogRepositoryProvider;

    private Provider<OnDiskMonitorLogRepository> provideOnDiskMonitorLogRepositoryProvider;

    /**
     * Reader feature flags from AppsOnDevicesModule's no-op binding; both the monitor log flag
     * repository and the SQLite feature flag repository are derived from it.
     */
    private Provider<ReaderFeatureFlags> provideNoopReaderFeatureFlagsProvider;

    private Provider<MonitorLogSystemFeatureFlagRepository> provideMonitorLogSystemFeatureFlagRepositoryProvider;

    private Provider<UuidGenerator> provideUuidGeneratorProvider;

    private Provider<MonitorLogEventFactory> provideLogSystemEventFactoryProvider;

    private Provider<Boolean> provideCotsIncludedFlagProvider;

    /**
     * Optional OkHttp EventListener.Factory, bound by a module method named for an empty Optional,
     * and passed into the OkHttp client provider.
     */
    private Provider<Optional<EventListener.Factory>> provideOptionalEmptyEventListenerFactoryProvider;

    private Provider<RootCertificatesFactory> provideRootCertificatesFactory$jvmcore_modules_httptlsProvider;

    private Provider<HandshakeCertificatesFactory> provideHandshakeCertificatesFactory$jvmcore_modules_httptlsProvider;

    private Provider<OkHttpClientProvider> provideOkHttpClientProvider;

    private Provider<EnvironmentProvider> provideProdEnvironmentProvider;

    private Provider<BaseUrlProvider> provideServiceUrlProvider;

    private Provider<LoggingCrpcRequestContextProviderFactory> provideLoggingCrpcRequestContextProviderFactoryProvider;

    private Provider<LoggingRequestContextProvider> provideLoggingRequestContextProvider;

    /**
     * Request context for the logging CRPC client; a separate CrpcRequestContextProvider, further
     * down, serves the AIDL wire client instead.
     */
    private Provider<CrpcRequestContextProvider> provideLoggingCrpcRequestContextProvider;

    private Provider<PosInfoFactory> providePosInfoFactoryProvider;

    /**
     * Scoped session token store; the RPC session token provider, and through it the Plymouth
     * context and identifier headers, read from this one instance.
     */
    private Provider<SessionTokenRepository> provideSessionTokenRepositoryProvider;

    private Provider<RpcSessionTokenProvider> provideRpcSessionTokenProvider$dagger_releaseProvider;

    private Provider<DeviceInfoProvider> provideDeviceInfoProvider;

    /**
     * Unscoped: a new Plymouth context provider is requested each time the logging request context
     * provider is built.
     */
    private Provider<PlymouthRequestContextProvider> providePlymouthCrpcRequestContextProvider;

    private Provider<AccountIdRepository> provideAccountIdProvider;

    private Provider<UserAgentProvider> provideUserAgentProvider;

    private Provider<IdentifierHeadersInterceptor> identifierHeadersInterceptorProvider;

    /**
     * One CRPC client per component; the KMP and plain client logger APIs are both built on top of
     * it.
     */
    private Provider<CrpcClient> provideCrpcClientProvider;

    private Provider<KmpClientLoggerApi> provideKmpClientLoggerApiProvider;

    /**
     * Fully qualified because the imported ProxySpanPb is the gator type; the two message types
     * travel through separate collector and dispatcher chains below.
     */
    private Provider<MonitorLogUploadHandler<com.stripe.proto.terminal.clientlogger.pub.api.ProxySpanPb>> provideLogUploadProxySpanPbProvider;

    private Provider<MonitorLogUploadHandler<ObservabilityData>> provideLogUploadObservabilityDataProvider;

    private Provider<MonitorLogDispatcher> provideLogUploaderProvider;

    private Provider<CoroutineScope> provideMonitorLogScopeProvider;

    private Provider<ConnectivityManager> provideConnectivityManagerProvider;

    private Provider<NetworkConnectivityManager> providesNetworkConnectivityManagerProvider;

    private Provider<DefaultNetworkConnectivityRepository> defaultNetworkConnectivityRepositoryProvider;

    private Provider<NetworkConnectivityRepository> providesNetworkConnectivityRepositoryProvider;

    private Provider<Boolean> providesIsNetworkAvailableProvider;

    private Provider<IsNetworkAvailableProvider> provideIsNetworkAvailableProvider;

    /**
     * Central scoped monitor log system; collectors, dispatchers and the SQL log repository all
     * report into this single instance.
     */
    private Provider<MonitorLogSystem> provideMonitorLogSystemProvider;

    private Provider<Collector<ProxySpanPb>> provideCollectorProvider;

    private Provider<ClientLoggerApi> provideClientLoggerApiProvider;

    private Provider<Dispatcher<ProxySpanPb>> providesClientLoggerTraceDispatcherProvider;

    /**
     * Unscoped app coroutine scope; nothing in this component caches it, so each consumer that
     * builds gets whatever the module method returns at that moment.
     */
    private Provider<CoroutineScope> provideAppScopeProvider;

    private Provider<CoroutineScheduler> provideSchedulerProvider;

    private Provider<BatchDispatcher<ProxySpanPb>> provideBatchDispatcherProvider;

    /**
     * Fully qualified because LogRepository is already imported from the terminal logging
     * contracts; this one backs the SQL collectors.
     */
    private Provider<com.stripe.batchdispatcher.repository.LogRepository> provideLogRepositoryProvider;

    private Provider<LogProcessor<com.stripe.proto.terminal.clientlogger.pub.api.ProxySpanPb>> provideProxySpanPbProcessorProvider;

    private Provider<CoroutineScope> provideLogCollectorScopeProvider;

    private Provider<Collector<com.stripe.proto.terminal.clientlogger.pub.api.ProxySpanPb>> provideProxySpanPbCollectorProvider;

    private Provider<Dispatcher<com.stripe.proto.terminal.clientlogger.pub.api.ProxySpanPb>> provideProxySpanPbDispatcherProvider;

    private Provider<BatchDispatcher<com.stripe.proto.terminal.clientlogger.pub.api.ProxySpanPb>> provideProxySpanPbBatchDispatcherProvider;

    /**
     * Unscoped; each logger that needs the SQLite feature flag repository triggers its own module
     * call when that logger is built.
     */
    private Provider<SqliteFeatureFlagRepository> provideSqliteFeatureFlagRepositoryProvider;

    private Provider<DefaultTraceLogger> defaultTraceLoggerProvider;

    /**
     * Metric collector, the counterpart of provideCollectorProvider for ProxyEventPb messages.
     */
    private Provider<Collector<ProxyEventPb>> provideCollectorProvider2;

    private Provider<Dispatcher<ProxyEventPb>> providesClientLoggerEventDispatcherProvider;

    private Provider<BatchDispatcher<ProxyEventPb>> provideBatchDispatcherProvider2;

    private Provider<LogProcessor<com.stripe.proto.terminal.clientlogger.pub.api.ProxyEventPb>> provideProxyEventPbProcessorProvider;

    private Provider<Collector<com.stripe.proto.terminal.clientlogger.pub.api.ProxyEventPb>> provideProxyEventPbCollectorProvider;

    private Provider<Dispatcher<com.stripe.proto.terminal.clientlogger.pub.api.ProxyEventPb>> provideProxyEventPbDispatcherProvider;

    private Provider<BatchDispatcher<com.stripe.proto.terminal.clientlogger.pub.api.ProxyEventPb>> provideProxyEventPbBatchDispatcherProvider;

    private Provider<DefaultMetricLogger> defaultMetricLoggerProvider;

    private Provider<TraceManager> provideTraceManagerProvider;

    private Provider<Gson> provideGsonProvider;

    private Provider<LogOperationFactory<ApplicationTrace, DefaultLogOperation>> provideLogOperationFactoryProvider;

    private Provider<LogOperationCollector<ApplicationTraceResult, DefaultLogOperation>> provideLogOperationCollectorProvider;

    private Provider<LoggerHelper<ApplicationTrace, ApplicationTraceResult>> provideApplicationTraceHelperProvider;

    private Provider<SimpleLogger<ApplicationTrace, ApplicationTraceResult>> provideTerminalLoggerProvider;

    private Provider<DefaultLoggerFactory> provideDefaultLoggerFactory$kmpcore_logging_terminal_wiringProvider;

    /**
     * Logger factory provider bound in AppsOnDevicesModule; it becomes one of the two inputs to
     * the final LoggerFactory.
     */
    private Provider<SdkLoggerFactoryProvider> providesTerminalSdkLoggerFactoryProvider;

    private Provider<LoggerFactoryProvider> provideLoggerFactoryProvider;

    private Provider<LoggerFactory> provideLoggerFactory$kmpcore_logging_terminal_wiringProvider;

    private Provider<RemoteReaderRequestContextProvider> provideRemoteReaderCrpcRequestContextProvider;

    /**
     * Request context for the AIDL updater wire client, derived from the remote reader request
     * context provider.
     */
    private Provider<CrpcRequestContextProvider> provideCrpcRequestContextProvider;

    private Provider<AidlConnectionListener> provideAidlConnectionListener$handoffclient_publishProvider;

    private Provider<AidlServiceConnection> provideUpdaterAidlServiceConnectionProvider;

    private Provider<AidlWireClient> provideUpdaterAidlWireClientProvider;

    private Provider<AidlServers.Updater> provideUpdaterServer$handoffclient_publishProvider;

    private Provider<UpdaterRpcClient> provideUpdaterRpcClient$handoffclient_publishProvider;

    /**
     * Unscoped updater controller; its only consumer is the scoped AppsOnDevicesController, so one
     * updater controller exists per built controller.
     */
    private Provider<AppsOnDevicesUpdaterController> provideAppsOnDevicesUpdaterController$handoffclient_publishProvider;

    private Provider<ErrorReporter> provideErrorReporterProvider;

    private Provider<AppsOnDevicesController> provideAppsOnDevicesControllerProvider;

    private Provider<ComponentHealthLogger> provideComponentHealthLoggerProvider;

    private Provider<Collector<ObservabilityData>> provideClientLoggerObservabilityDataCollectorProvider;

    private Provider<Dispatcher<ObservabilityData>> providesTapeObservabilityDataDispatcherProvider;

    private Provider<CoroutineScheduler> provideClientLoggerSchedulerProvider;

    /**
     * Observability-data batch dispatcher fed by the Tape dispatcher; the one declared two fields
     * below is fed by the SQLite collector and dispatcher.
     */
    private Provider<BatchDispatcher<ObservabilityData>> provideBatchDispatcherProvider3;

    private Provider<LogProcessor<ObservabilityData>> provideObservabilityDataProcessorProvider;

    private Provider<Collector<ObservabilityData>> provideObservabilityDataCollectorProvider;

    private Provider<Dispatcher<ObservabilityData>> providesSqliteObservabilityDataDispatcherProvider;

    private Provider<BatchDispatcher<ObservabilityData>> provideObservabilityDataBatchDispatcherProvider;

    private Provider<BaseSearchIndicesProvider> provideBaseSearchIndicesProvider;

    private Provider<ObservabilityDataStructuredEventLogger> provideObservabilityDataStructuredEventLogger$jvmcore_modules_loggingProvider;

    /**
     * Runs the five initialize steps in order. Later steps read fields assigned by earlier ones:
     * initialize3 uses provideCrpcClientProvider from initialize2, and initialize5 uses the
     * updater controller provider from initialize4. Reordering them would hand null providers to
     * factories, which would fail only later when get() runs.
     */
    private AppsOnDevicesComponentImpl(AndroidSqlDelightModule androidSqlDelightModuleParam,
        AppInfoModule appInfoModuleParam, ApplicationInfoModule applicationInfoModuleParam,
        AppsOnDevicesModule appsOnDevicesModuleParam,
        AppsOnDevicesHandoffClientModule appsOnDevicesHandoffClientModuleParam,
        BuildValuesModule buildValuesModuleParam, SdkIntModule sdkIntModuleParam,
        ObservabilityDataModule observabilityDataModuleParam, ContextModule contextModuleParam,
        MetricLoggerCollectorModule metricLoggerCollectorModuleParam,
        ComponentHealthModule componentHealthModuleParam,
        SqliteFeatureFlagRepositoryModule sqliteFeatureFlagRepositoryModuleParam,
        ClientLoggerDispatchersModule clientLoggerDispatchersModuleParam,
        LogProcessorModule logProcessorModuleParam, LogRepositoryModule logRepositoryModuleParam,
        SqlDelightBatchDispatcherModule sqlDelightBatchDispatcherModuleParam,
        SqlDelightCollectorModule sqlDelightCollectorModuleParam,
        SqlDelightCoroutineScopeModule sqlDelightCoroutineScopeModuleParam,
        TraceLoggerCollectorModule traceLoggerCollectorModuleParam,
        CoroutineSchedulerModule coroutineSchedulerModuleParam,
        ErrorReporterModule errorReporterModuleParam, HttpClientBaseModule httpClientBaseModuleParam,
        LogLevelModule logLevelModuleParam, NetworkConnectivityModule networkConnectivityModuleParam,
        SessionTokenRepositoryModule sessionTokenRepositoryModuleParam,
        StructuredEventLoggerModule structuredEventLoggerModuleParam, UuidModule uuidModuleParam) {
      // Device, application information, log writer, database and monitor log storage providers
      // come first because almost every later binding depends on some of them.
      initialize(androidSqlDelightModuleParam, appInfoModuleParam, applicationInfoModuleParam, appsOnDevicesModuleParam, appsOnDevicesHandoffClientModuleParam, buildValuesModuleParam, sdkIntModuleParam, observabilityDataModuleParam, contextModuleParam, metricLoggerCollectorModuleParam, componentHealthModuleParam, sqliteFeatureFlagRepositoryModuleParam, clientLoggerDispatchersModuleParam, logProcessorModuleParam, logRepositoryModuleParam, sqlDelightBatchDispatcherModuleParam, sqlDelightCollectorModuleParam, sqlDelightCoroutineScopeModuleParam, traceLoggerCollectorModuleParam, coroutineSchedulerModuleParam, errorReporterModuleParam, httpClientBaseModuleParam, logLevelModuleParam, networkConnectivityModuleParam, sessionTokenRepositoryModuleParam, structuredEventLoggerModuleParam, uuidModuleParam);
      // Leaves providePosInfoFactoryProvider as an empty DelegateFactory; the Plymouth and logging
      // request context providers made here capture that placeholder instead of the real factory.
      initialize2(androidSqlDelightModuleParam, appInfoModuleParam, applicationInfoModuleParam, appsOnDevicesModuleParam, appsOnDevicesHandoffClientModuleParam, buildValuesModuleParam, sdkIntModuleParam, observabilityDataModuleParam, contextModuleParam, metricLoggerCollectorModuleParam, componentHealthModuleParam, sqliteFeatureFlagRepositoryModuleParam, clientLoggerDispatchersModuleParam, logProcessorModuleParam, logRepositoryModuleParam, sqlDelightBatchDispatcherModuleParam, sqlDelightCollectorModuleParam, sqlDelightCoroutineScopeModuleParam, traceLoggerCollectorModuleParam, coroutineSchedulerModuleParam, errorReporterModuleParam, httpClientBaseModuleParam, logLevelModuleParam, networkConnectivityModuleParam, sessionTokenRepositoryModuleParam, structuredEventLoggerModuleParam, uuidModuleParam);
      initialize3(androidSqlDelightModuleParam, appInfoModuleParam, applicationInfoModuleParam, appsOnDevicesModuleParam, appsOnDevicesHandoffClientModuleParam, buildValuesModuleParam, sdkIntModuleParam, observabilityDataModuleParam, contextModuleParam, metricLoggerCollectorModuleParam, componentHealthModuleParam, sqliteFeatureFlagRepositoryModuleParam, clientLoggerDispatchersModuleParam, logProcessorModuleParam, logRepositoryModuleParam, sqlDelightBatchDispatcherModuleParam, sqlDelightCollectorModuleParam, sqlDelightCoroutineScopeModuleParam, traceLoggerCollectorModuleParam, coroutineSchedulerModuleParam, errorReporterModuleParam, httpClientBaseModuleParam, logLevelModuleParam, networkConnectivityModuleParam, sessionTokenRepositoryModuleParam, structuredEventLoggerModuleParam, uuidModuleParam);
      // Fills the PosInfoFactory placeholder with setDelegate. No get() may reach the placeholder
      // before this point, or DelegateFactory throws IllegalStateException; since the constructor
      // only links providers, nothing calls get() during these steps.
      initialize4(androidSqlDelightModuleParam, appInfoModuleParam, applicationInfoModuleParam, appsOnDevicesModuleParam, appsOnDevicesHandoffClientModuleParam, buildValuesModuleParam, sdkIntModuleParam, observabilityDataModuleParam, contextModuleParam, metricLoggerCollectorModuleParam, componentHealthModuleParam, sqliteFeatureFlagRepositoryModuleParam, clientLoggerDispatchersModuleParam, logProcessorModuleParam, logRepositoryModuleParam, sqlDelightBatchDispatcherModuleParam, sqlDelightCollectorModuleParam, sqlDelightCoroutineScopeModuleParam, traceLoggerCollectorModuleParam, coroutineSchedulerModuleParam, errorReporterModuleParam, httpClientBaseModuleParam, logLevelModuleParam, networkConnectivityModuleParam, sessionTokenRepositoryModuleParam, structuredEventLoggerModuleParam, uuidModuleParam);
      // The last step builds the controller, component health, observability-data and structured
      // event bindings, which nothing earlier depends on.
      initialize5(androidSqlDelightModuleParam, appInfoModuleParam, applicationInfoModuleParam, appsOnDevicesModuleParam, appsOnDevicesHandoffClientModuleParam, buildValuesModuleParam, sdkIntModuleParam, observabilityDataModuleParam, contextModuleParam, metricLoggerCollectorModuleParam, componentHealthModuleParam, sqliteFeatureFlagRepositoryModuleParam, clientLoggerDispatchersModuleParam, logProcessorModuleParam, logRepositoryModuleParam, sqlDelightBatchDispatcherModuleParam, sqlDelightCollectorModuleParam, sqlDelightCoroutineScopeModuleParam, traceLoggerCollectorModuleParam, coroutineSchedulerModuleParam, errorReporterModuleParam, httpClientBaseModuleParam, logLevelModuleParam, networkConnectivityModuleParam, sessionTokenRepositoryModuleParam, structuredEventLoggerModuleParam, uuidModuleParam);
    }

    /**
     * Links device identity, application information, log writing, the SQL database and monitor
     * log storage. The create() calls only store their arguments, and the DoubleCheck and
     * SingleCheck wrappers defer all work to the first get().
     */
    @SuppressWarnings("unchecked")
    private void initialize(final AndroidSqlDelightModule androidSqlDelightModuleParam,
        final AppInfoModule appInfoModuleParam,
        final ApplicationInfoModule applicationInfoModuleParam,
        final AppsOnDevicesModule appsOnDevicesModuleParam,
        final AppsOnDevicesHandoffClientModule appsOnDevicesHandoffClientModuleParam,
        final BuildValuesModule buildValuesModuleParam, final SdkIntModule sdkIntModuleParam,
        final ObservabilityDataModule observabilityDataModuleParam,
        final ContextModule contextModuleParam,
        final MetricLoggerCollectorModule metricLoggerCollectorModuleParam,
        final ComponentHealthModule componentHealthModuleParam,
        final SqliteFeatureFlagRepositoryModule sqliteFeatureFlagRepositoryModuleParam,
        final ClientLoggerDispatchersModule clientLoggerDispatchersModuleParam,
        final LogProcessorModule logProcessorModuleParam,
        final LogRepositoryModule logRepositoryModuleParam,
        final SqlDelightBatchDispatcherModule sqlDelightBatchDispatcherModuleParam,
        final SqlDelightCollectorModule sqlDelightCollectorModuleParam,
        final SqlDelightCoroutineScopeModule sqlDelightCoroutineScopeModuleParam,
        final TraceLoggerCollectorModule traceLoggerCollectorModuleParam,
        final CoroutineSchedulerModule coroutineSchedulerModuleParam,
        final ErrorReporterModule errorReporterModuleParam,
        final HttpClientBaseModule httpClientBaseModuleParam,
        final LogLevelModule logLevelModuleParam,
        final NetworkConnectivityModule networkConnectivityModuleParam,
        final SessionTokenRepositoryModule sessionTokenRepositoryModuleParam,
        final StructuredEventLoggerModule structuredEventLoggerModuleParam,
        final UuidModule uuidModuleParam) {
      // Scoped so that SharedPreferences, the SQL driver, the app info parser and the AIDL client
      // all see the same Context.
      this.provideContextProvider = DoubleCheck.provider(ContextModule_ProvideContextFactory.create(contextModuleParam));
      // SingleCheck caches without a lock: if two threads race on the first get(), both may build
      // an instance, but once one result is stored every later get() returns it.
      this.provideDeviceUuidSharedPrefsProvider$common_publishProvider = SingleCheck.provider(AppInfoModule_ProvideDeviceUuidSharedPrefsProvider$common_publishFactory.create(appInfoModuleParam, provideContextProvider));
      // The manufacturer factory, then the manufacturer, then the SDK level feed the
      // BuildValuesFactory on the next lines; each link is cached, so in normal use the chain runs
      // once.
      this.provideHardwareManufacturerFactory$device_releaseProvider = SingleCheck.provider(BuildValuesModule_ProvideHardwareManufacturerFactory$device_releaseFactory.create(buildValuesModuleParam));
      this.provideHardwareManufacturer$device_releaseProvider = SingleCheck.provider(BuildValuesModule_ProvideHardwareManufacturer$device_releaseFactory.create(buildValuesModuleParam, provideHardwareManufacturerFactory$device_releaseProvider));
      this.provideSdkInt$device_releaseProvider = SingleCheck.provider(SdkIntModule_ProvideSdkInt$device_releaseFactory.create(sdkIntModuleParam));
      // BuildValuesFactory combines the cached manufacturer and SDK level; BuildValues on the next
      // line is produced from it and shared by the serial supplier and the application information
      // factory.
      this.provideBuildValuesFactoryProvider = SingleCheck.provider(BuildValuesModule_ProvideBuildValuesFactoryFactory.create(buildValuesModuleParam, provideHardwareManufacturer$device_releaseProvider, provideSdkInt$device_releaseProvider));
      this.provideBuildValuesProvider = SingleCheck.provider(BuildValuesModule_ProvideBuildValuesFactory.create(buildValuesModuleParam, provideBuildValuesFactoryProvider));
      // Left unwrapped, so each get() calls the module again. Its consumers, the device UUID
      // provider here and the base search indices in initialize5, are both cached, so at most
      // about two serial suppliers are made outside a race.
      this.provideSerialSupplierProvider = DefaultSerialSupplierModule_ProvideSerialSupplierFactory.create(provideBuildValuesProvider);
      // The device UUID provider takes the SharedPreferences store, an IO coroutine dispatcher,
      // the manufacturer and the serial supplier; the dispatcher factory is created inline because
      // it has no dependencies of its own.
      this.provideDeviceUuidProvider$common_publishProvider = SingleCheck.provider(AppInfoModule_ProvideDeviceUuidProvider$common_publishFactory.create(appInfoModuleParam, provideDeviceUuidSharedPrefsProvider$common_publishProvider, JvmSchedulersModule_ProvideIoDispatcherFactory.create(), provideHardwareManufacturer$device_releaseProvider, provideSerialSupplierProvider));
      this.provideAppInfoParser$common_publishProvider = SingleCheck.provider(AppInfoModule_ProvideAppInfoParser$common_publishFactory.create(appInfoModuleParam, provideContextProvider));
      // SdkApplicationInformationFactory combines the Context, device UUID, parsed app info and
      // BuildValues; it is the only input to the ApplicationInformationProvider below.
      this.provideSdkApplicationInformationFactory$common_publishProvider = SingleCheck.provider(AppInfoModule_ProvideSdkApplicationInformationFactory$common_publishFactory.create(appInfoModuleParam, provideContextProvider, provideDeviceUuidProvider$common_publishProvider, provideAppInfoParser$common_publishProvider, provideBuildValuesProvider));
      // DoubleCheck scope means the user agent provider, the PosInfoFactory and the Plymouth
      // request context all read one shared ApplicationInformationProvider.
      this.provideApplicationInformationProvider$dagger_releaseProvider = DoubleCheck.provider(ApplicationInfoModule_ProvideApplicationInformationProvider$dagger_releaseFactory.create(applicationInfoModuleParam, provideSdkApplicationInformationFactory$common_publishProvider));
      // Unscoped, so the LogLevelModule is asked anew on each get(); here that happens only when
      // the scoped log writer is first built.
      this.provideLogLevelProvider = LogLevelModule_ProvideLogLevelProviderFactory.create(logLevelModuleParam);
      // The terminal log writer combines the level provider with the platform log writer and is
      // scoped once per component, since nearly every logging and networking binding takes it.
      this.provideTerminalLogWriterProvider = DoubleCheck.provider(LogWriterModule_ProvideTerminalLogWriterFactory.create(provideLogLevelProvider, LogWriterModule_ProvidePlatformLogWriterFactory.create()));
      // Default log repository for the terminal logger built in initialize4; it takes no inputs.
      this.provideDefaultLogRepositoryProvider = DoubleCheck.provider(JvmCoreLogModule_ProvideDefaultLogRepositoryFactory.create());
      // Unscoped, so each collector that needs the files directory asks the ContextModule when
      // that collector is first built.
      this.provideFilesDirectoryProvider = ContextModule_ProvideFilesDirectoryFactory.create(contextModuleParam);
      // builder(1, 0) sizes the set for one individual provider and zero collection providers; the
      // set is consumed by the scoped registry, so it is assembled once when the registry is
      // built.
      this.setOfLoggerExceptionListenerProvider = SetFactory.<LoggerExceptionListener>builder(1, 0).addProvider(LoggerExceptionListenerModule_ProvideTerminalLogExceptionListener$kmpcore_logging_terminal_wiringFactory.create()).build();
      this.provideLoggerExceptionListenerRegistryImpl$kmpcore_logging_terminal_wiringProvider = DoubleCheck.provider(LoggerExceptionListenerModule_ProvideLoggerExceptionListenerRegistryImpl$kmpcore_logging_terminal_wiringFactory.create(setOfLoggerExceptionListenerProvider));
      // The SQL driver factory is shared by the on-disk monitor log repository here and the batch
      // dispatcher log repository in initialize3, so both talk to databases through one factory.
      this.provideSqlDelightDriverFactoryProvider = DoubleCheck.provider(AndroidSqlDelightModule_ProvideSqlDelightDriverFactoryFactory.create(androidSqlDelightModuleParam, provideContextProvider));
      // The debug flavour flag is scoped and read only by the RunDbOperation binding on the next
      // line.
      this.providesDebugFlavorProvider = DoubleCheck.provider(AppsOnDevicesModule_ProvidesDebugFlavorFactory.create(appsOnDevicesModuleParam));
      // RunDbOperation depends on the Context and the debug flag; the on-disk monitor repository
      // and the batch dispatcher log repository both receive this one instance.
      this.provideRunDbOperationProvider = DoubleCheck.provider(AndroidSqlDelightModule_ProvideRunDbOperationFactory.create(androidSqlDelightModuleParam, provideContextProvider, providesDebugFlavorProvider));
      // The in-memory monitor repository is shared by the on-disk repository and the log uploader,
      // so both see the same in-memory entries.
      this.provideInMemoryMonitorLogRepositoryProvider = DoubleCheck.provider(MonitorLogSystemModule_ProvideInMemoryMonitorLogRepositoryFactory.create());
      // The raw javax.inject.Provider cast lets the TerminalLogWriter provider be passed where the
      // factory declares a different generic parameter; the unchecked warning is suppressed on the
      // method.
      this.provideOnDiskMonitorLogRepositoryProvider = DoubleCheck.provider(MonitorLogSystemModule_ProvideOnDiskMonitorLogRepositoryFactory.create(provideSqlDelightDriverFactoryProvider, (javax.inject.Provider) provideTerminalLogWriterProvider, provideRunDbOperationProvider, provideInMemoryMonitorLogRepositoryProvider));
      // No-op reader feature flags, scoped, so the monitor flag repository and the SQLite feature
      // flag repository derive from the same flags object.
      this.provideNoopReaderFeatureFlagsProvider = DoubleCheck.provider(AppsOnDevicesModule_ProvideNoopReaderFeatureFlagsFactory.create(appsOnDevicesModuleParam));
      // The monitor log system's feature flag repository is built only from those no-op reader
      // flags.
      this.provideMonitorLogSystemFeatureFlagRepositoryProvider = DoubleCheck.provider(MonitorLogSystemModule_ProvideMonitorLogSystemFeatureFlagRepositoryFactory.create(provideNoopReaderFeatureFlagsProvider));
    }

    /**
     * Builds the network side: the OkHttp client, production base URL, request context providers,
     * identifier headers and the CRPC client, then the KMP client logger API and the monitor log
     * uploader layered on top of it.
     */
    @SuppressWarnings("unchecked")
    private void initialize2(final AndroidSqlDelightModule androidSqlDelightModuleParam,
        final AppInfoModule appInfoModuleParam,
        final ApplicationInfoModule applicationInfoModuleParam,
        final AppsOnDevicesModule appsOnDevicesModuleParam,
        final AppsOnDevicesHandoffClientModule appsOnDevicesHandoffClientModuleParam,
        final BuildValuesModule buildValuesModuleParam, final SdkIntModule sdkIntModuleParam,
        final ObservabilityDataModule observabilityDataModuleParam,
        final ContextModule contextModuleParam,
        final MetricLoggerCollectorModule metricLoggerCollectorModuleParam,
        final ComponentHealthModule componentHealthModuleParam,
        final SqliteFeatureFlagRepositoryModule sqliteFeatureFlagRepositoryModuleParam,
        final ClientLoggerDispatchersModule clientLoggerDispatchersModuleParam,
        final LogProcessorModule logProcessorModuleParam,
        final LogRepositoryModule logRepositoryModuleParam,
        final SqlDelightBatchDispatcherModule sqlDelightBatchDispatcherModuleParam,
        final SqlDelightCollectorModule sqlDelightCollectorModuleParam,
        final SqlDelightCoroutineScopeModule sqlDelightCoroutineScopeModuleParam,
        final TraceLoggerCollectorModule traceLoggerCollectorModuleParam,
        final CoroutineSchedulerModule coroutineSchedulerModuleParam,
        final ErrorReporterModule errorReporterModuleParam,
        final HttpClientBaseModule httpClientBaseModuleParam,
        final LogLevelModule logLevelModuleParam,
        final NetworkConnectivityModule networkConnectivityModuleParam,
        final SessionTokenRepositoryModule sessionTokenRepositoryModuleParam,
        final StructuredEventLoggerModule structuredEventLoggerModuleParam,
        final UuidModule uuidModuleParam) {
      // One UUID generator per component; the monitor event factory and all three SQL collectors
      // draw identifiers from it.
      this.provideUuidGeneratorProvider = DoubleCheck.provider(UuidModule_ProvideUuidGeneratorFactory.create(uuidModuleParam));
      this.provideLogSystemEventFactoryProvider = DoubleCheck.provider(MonitorLogSystemModule_ProvideLogSystemEventFactoryFactory.create(provideUuidGeneratorProvider));
      // Unscoped Cots-included flag; its only consumer is the scoped OkHttp client provider, so it
      // is read when that provider is first built.
      this.provideCotsIncludedFlagProvider = AppsOnDevicesModule_ProvideCotsIncludedFlagFactory.create(appsOnDevicesModuleParam);
      this.provideOptionalEmptyEventListenerFactoryProvider = DoubleCheck.provider(AppsOnDevicesModule_ProvideOptionalEmptyEventListenerFactoryFactory.create(appsOnDevicesModuleParam));
      // Root certificates are scoped, while the handshake certificates factory on the next line is
      // unscoped and wraps them; it is read by the OkHttp client provider.
      this.provideRootCertificatesFactory$jvmcore_modules_httptlsProvider = DoubleCheck.provider(HttpTlsModule_ProvideRootCertificatesFactory$jvmcore_modules_httptlsFactory.create());
      this.provideHandshakeCertificatesFactory$jvmcore_modules_httptlsProvider = HttpTlsModule_ProvideHandshakeCertificatesFactory$jvmcore_modules_httptlsFactory.create(provideRootCertificatesFactory$jvmcore_modules_httptlsProvider);
      // The OkHttp client provider receives an empty set from SetFactory.empty(), the Cots flag,
      // the optional event listener factory and the handshake certificates; it is scoped and
      // shared by the CRPC client.
      this.provideOkHttpClientProvider = DoubleCheck.provider(HttpClientBaseModule_ProvideOkHttpClientProviderFactory.create(httpClientBaseModuleParam, SetFactory.empty(), provideCotsIncludedFlagProvider, provideOptionalEmptyEventListenerFactoryProvider, provideHandshakeCertificatesFactory$jvmcore_modules_httptlsProvider));
      // The production environment provider is the only source of the service URL, so the CRPC
      // client targets that environment.
      this.provideProdEnvironmentProvider = DoubleCheck.provider(ProdEnvironmentModule_ProvideProdEnvironmentProviderFactory.create());
      this.provideServiceUrlProvider = LogModule_ProvideServiceUrlProviderFactory.create(provideProdEnvironmentProvider);
      // Unscoped factory for logging request contexts, taken from AppsOnDevicesModule and combined
      // with the logging request context provider further down.
      this.provideLoggingCrpcRequestContextProviderFactoryProvider = AppsOnDevicesModule_ProvideLoggingCrpcRequestContextProviderFactoryFactory.create(appsOnDevicesModuleParam);
      // Placeholder that breaks a cycle. PosInfoFactory needs the LoggerFactory, which reaches the
      // terminal logger, the log operation factory, the trace logger, the trace batch dispatcher,
      // the client logger API and the CRPC client, whose logging request context in turn needs
      // PosInfoFactory. initialize4 sets the real provider.
      this.providePosInfoFactoryProvider = new DelegateFactory<>();
      // Session token repository is scoped; the RPC session token provider on the next line is
      // unscoped and has three consumers: the Plymouth context, the logging context and the
      // identifier headers interceptor.
      this.provideSessionTokenRepositoryProvider = DoubleCheck.provider(SessionTokenRepositoryModule_ProvideSessionTokenRepositoryFactory.create(sessionTokenRepositoryModuleParam));
      this.provideRpcSessionTokenProvider$dagger_releaseProvider = LogModule_ProvideRpcSessionTokenProvider$dagger_releaseFactory.create(provideSessionTokenRepositoryProvider);
      // Unscoped device info from AppsOnDevicesModule; its only consumer is the Plymouth request
      // context provider.
      this.provideDeviceInfoProvider = AppsOnDevicesModule_ProvideDeviceInfoProviderFactory.create(appsOnDevicesModuleParam);
      // The Plymouth context captures the PosInfoFactory placeholder and a local IP address
      // provider; the raw cast adapts that provider's generic type.
      this.providePlymouthCrpcRequestContextProvider = CrpcContextProviderModule_Companion_ProvidePlymouthCrpcRequestContextProviderFactory.create(provideRpcSessionTokenProvider$dagger_releaseProvider, provideApplicationInformationProvider$dagger_releaseProvider, provideDeviceInfoProvider, providePosInfoFactoryProvider, (javax.inject.Provider) ConnectivityModule_Companion_ProvideDefaultLocalIpAddressProviderFactory.create());
      // The logging request context takes the PosInfoFactory placeholder, the session token
      // provider and the Plymouth context, so the cycle passes through here.
      this.provideLoggingRequestContextProvider = CrpcContextProviderModule_Companion_ProvideLoggingRequestContextProviderFactory.create(providePosInfoFactoryProvider, provideRpcSessionTokenProvider$dagger_releaseProvider, providePlymouthCrpcRequestContextProvider);
      // Combines the logging context factory with the logging request context into the
      // CrpcRequestContextProvider that the CRPC client uses.
      this.provideLoggingCrpcRequestContextProvider = CrpcContextProviderModule_Companion_ProvideLoggingCrpcRequestContextProviderFactory.create(provideLoggingCrpcRequestContextProviderFactoryProvider, provideLoggingRequestContextProvider);
      // The account id comes unscoped from AppsOnDevicesModule and is read by the identifier
      // headers interceptor.
      this.provideAccountIdProvider = AppsOnDevicesModule_ProvideAccountIdProviderFactory.create(appsOnDevicesModuleParam);
      this.provideUserAgentProvider = ApplicationInfoModule_ProvideUserAgentProviderFactory.create(applicationInfoModuleParam, provideApplicationInformationProvider$dagger_releaseProvider);
      // The interceptor is SingleCheck-cached and takes the session token, account id and user
      // agent providers, so it can read tokens each time it uses them rather than once at build.
      this.identifierHeadersInterceptorProvider = SingleCheck.provider(IdentifierHeadersInterceptor_Factory.create(provideRpcSessionTokenProvider$dagger_releaseProvider, provideAccountIdProvider, provideUserAgentProvider));
      // The CRPC client assembles the OkHttp provider, the service URL, the logging request
      // context, a client-failures interceptor, the identifier headers interceptor and the log
      // writer; it is scoped to one client per component.
      this.provideCrpcClientProvider = DoubleCheck.provider(LogModule_ProvideCrpcClientFactory.create(provideOkHttpClientProvider, provideServiceUrlProvider, provideLoggingCrpcRequestContextProvider, LogModule_ProvideObservabilityClientFailuresInterceptorFactory.create(), identifierHeadersInterceptorProvider, (javax.inject.Provider) provideTerminalLogWriterProvider));
      // The KMP client logger API is built on the CRPC client and used by the upload handlers and
      // the SQL-backed and Tape dispatchers; the plain ClientLoggerApi in initialize3 serves the
      // other dispatchers.
      this.provideKmpClientLoggerApiProvider = DoubleCheck.provider(LogModule_ProvideKmpClientLoggerApiFactory.create(provideCrpcClientProvider));
      // Two upload handlers, for the clientlogger ProxySpanPb type and for ObservabilityData, both
      // scoped and both writing through the shared log writer.
      this.provideLogUploadProxySpanPbProvider = DoubleCheck.provider(MonitorLogSystemModule_ProvideLogUploadProxySpanPbFactory.create(provideKmpClientLoggerApiProvider, (javax.inject.Provider) provideTerminalLogWriterProvider));
      this.provideLogUploadObservabilityDataProvider = DoubleCheck.provider(MonitorLogSystemModule_ProvideLogUploadObservabilityDataFactory.create(provideKmpClientLoggerApiProvider, (javax.inject.Provider) provideTerminalLogWriterProvider));
      // The log uploader combines both upload handlers with the on-disk and in-memory monitor
      // repositories; the monitor log system in initialize3 receives it.
      this.provideLogUploaderProvider = DoubleCheck.provider(MonitorLogSystemModule_ProvideLogUploaderFactory.create((javax.inject.Provider) provideTerminalLogWriterProvider, provideLogUploadProxySpanPbProvider, provideLogUploadObservabilityDataProvider, provideOnDiskMonitorLogRepositoryProvider, provideInMemoryMonitorLogRepositoryProvider));
    }

    /**
     * Creates the monitor log system and network availability, the trace logger's two pipelines
     * and the first half of the metric pipeline.
     */
    @SuppressWarnings("unchecked")
    private void initialize3(final AndroidSqlDelightModule androidSqlDelightModuleParam,
        final AppInfoModule appInfoModuleParam,
        final ApplicationInfoModule applicationInfoModuleParam,
        final AppsOnDevicesModule appsOnDevicesModuleParam,
        final AppsOnDevicesHandoffClientModule appsOnDevicesHandoffClientModuleParam,
        final BuildValuesModule buildValuesModuleParam, final SdkIntModule sdkIntModuleParam,
        final ObservabilityDataModule observabilityDataModuleParam,
        final ContextModule contextModuleParam,
        final MetricLoggerCollectorModule metricLoggerCollectorModuleParam,
        final ComponentHealthModule componentHealthModuleParam,
        final SqliteFeatureFlagRepositoryModule sqliteFeatureFlagRepositoryModuleParam,
        final ClientLoggerDispatchersModule clientLoggerDispatchersModuleParam,
        final LogProcessorModule logProcessorModuleParam,
        final LogRepositoryModule logRepositoryModuleParam,
        final SqlDelightBatchDispatcherModule sqlDelightBatchDispatcherModuleParam,
        final SqlDelightCollectorModule sqlDelightCollectorModuleParam,
        final SqlDelightCoroutineScopeModule sqlDelightCoroutineScopeModuleParam,
        final TraceLoggerCollectorModule traceLoggerCollectorModuleParam,
        final CoroutineSchedulerModule coroutineSchedulerModuleParam,
        final ErrorReporterModule errorReporterModuleParam,
        final HttpClientBaseModule httpClientBaseModuleParam,
        final LogLevelModule logLevelModuleParam,
        final NetworkConnectivityModule networkConnectivityModuleParam,
        final SessionTokenRepositoryModule sessionTokenRepositoryModuleParam,
        final StructuredEventLoggerModule structuredEventLoggerModuleParam,
        final UuidModule uuidModuleParam) {
      // The monitor log scope runs on the IO dispatcher and is scoped, so the monitor log system
      // gets one scope for its work.
      this.provideMonitorLogScopeProvider = DoubleCheck.provider(MonitorLogSystemModule_ProvideMonitorLogScopeFactory.create(JvmSchedulersModule_ProvideIoDispatcherFactory.create()));
      // The ConnectivityManager is SingleCheck-cached from the Context; the
      // NetworkConnectivityManager on the next line is unscoped and rebuilt for each consumer,
      // here only the scoped repository.
      this.provideConnectivityManagerProvider = SingleCheck.provider(SystemServiceModule_ProvideConnectivityManagerFactory.create(provideContextProvider));
      this.providesNetworkConnectivityManagerProvider = NetworkConnectivityModule_ProvidesNetworkConnectivityManagerFactory.create(networkConnectivityModuleParam, provideConnectivityManagerProvider);
      // The scoped network connectivity repository takes the connectivity manager and an IO
      // dispatcher; the unscoped bindings on the next lines expose it and derive the availability
      // values from it.
      this.defaultNetworkConnectivityRepositoryProvider = DoubleCheck.provider(DefaultNetworkConnectivityRepository_Factory.create(providesNetworkConnectivityManagerProvider, JvmSchedulersModule_ProvideIoDispatcherFactory.create()));
      this.providesNetworkConnectivityRepositoryProvider = NetworkConnectivityModule_ProvidesNetworkConnectivityRepositoryFactory.create(networkConnectivityModuleParam, defaultNetworkConnectivityRepositoryProvider);
      // Unscoped Boolean, so this component does not cache the availability answer; a consumer
      // that calls get() later receives whatever the repository reports at that moment.
      this.providesIsNetworkAvailableProvider = NetworkConnectivityModule_ProvidesIsNetworkAvailableFactory.create(networkConnectivityModuleParam, providesNetworkConnectivityRepositoryProvider);
      // Wraps that Boolean provider into an IsNetworkAvailableProvider used by the monitor log
      // system and the KMP-API dispatchers.
      this.provideIsNetworkAvailableProvider = NetworkConnectivityModule_ProvideIsNetworkAvailableProviderFactory.create(networkConnectivityModuleParam, providesIsNetworkAvailableProvider);
      // The monitor log system combines the no-op system factory, the default clock, the on-disk
      // repository, its feature flags, the event factory, the uploader, its scope and network
      // availability. Every collector, dispatcher and the SQL log repository take this same scoped
      // instance.
      this.provideMonitorLogSystemProvider = DoubleCheck.provider(MonitorLogSystemModule_ProvideMonitorLogSystemFactory.create(MonitorLogSystemModule_NoOp_ProvideMonitorLogSystemFactoryFactory.create(), (javax.inject.Provider) TimeModule_Companion_ProvideDefaultClock$kmpcore_time_wiringFactory.create(), provideOnDiskMonitorLogRepositoryProvider, provideMonitorLogSystemFeatureFlagRepositoryProvider, provideLogSystemEventFactoryProvider, provideLogUploaderProvider, provideMonitorLogScopeProvider, provideIsNetworkAvailableProvider));
      // Trace collector for the gator ProxySpanPb type, storing under the files directory and
      // reporting failures through the exception listener registry and the monitor log system.
      this.provideCollectorProvider = DoubleCheck.provider(TraceLoggerCollectorModule_ProvideCollectorFactory.create(traceLoggerCollectorModuleParam, (javax.inject.Provider) provideTerminalLogWriterProvider, provideFilesDirectoryProvider, (javax.inject.Provider) provideLoggerExceptionListenerRegistryImpl$kmpcore_logging_terminal_wiringProvider, provideMonitorLogSystemProvider));
      // The plain ClientLoggerApi on the shared CRPC client; the trace and metric event
      // dispatchers send through it.
      this.provideClientLoggerApiProvider = DoubleCheck.provider(LogModule_ProvideClientLoggerApiFactory.create(provideCrpcClientProvider));
      // The trace dispatcher takes the Boolean availability provider directly, unlike the KMP-API
      // dispatchers, which take the IsNetworkAvailableProvider wrapper.
      this.providesClientLoggerTraceDispatcherProvider = DoubleCheck.provider(TraceDispatcherModule_ProvidesClientLoggerTraceDispatcherFactory.create(provideClientLoggerApiProvider, JvmSchedulersModule_ProvideIoDispatcherFactory.create(), providesIsNetworkAvailableProvider, (javax.inject.Provider) provideTerminalLogWriterProvider, provideMonitorLogSystemProvider));
      // The app scope is unscoped and built on the IO dispatcher; the scheduler, the client logger
      // scheduler and the component health logger read it.
      this.provideAppScopeProvider = JvmSchedulersModule_ProvideAppScopeFactory.create(JvmSchedulersModule_ProvideIoDispatcherFactory.create());
      // Unscoped scheduler: the five batch dispatchers that take it (trace, proxy span, metric,
      // proxy event, observability data) each fetch it when built, so this component does not make
      // them share one scheduler.
      this.provideSchedulerProvider = CoroutineSchedulerModule_ProvideSchedulerFactory.create(coroutineSchedulerModuleParam, provideAppScopeProvider, (javax.inject.Provider) provideTerminalLogWriterProvider);
      // Trace batch dispatcher joining the trace collector to the client logger trace dispatcher,
      // run by the scheduler and logged through the writer.
      this.provideBatchDispatcherProvider = DoubleCheck.provider(ClientLoggerTraceLoggerBatchDispatcherModule_ProvideBatchDispatcherFactory.create(provideCollectorProvider, providesClientLoggerTraceDispatcherProvider, (javax.inject.Provider) provideSchedulerProvider, (javax.inject.Provider) provideTerminalLogWriterProvider));
      // SQL log repository shared by the ProxySpanPb, ProxyEventPb and ObservabilityData
      // collectors; it reuses the driver factory and RunDbOperation from initialize.
      this.provideLogRepositoryProvider = DoubleCheck.provider(LogRepositoryModule_ProvideLogRepositoryFactory.create(logRepositoryModuleParam, provideSqlDelightDriverFactoryProvider, provideMonitorLogSystemProvider, (javax.inject.Provider) provideTerminalLogWriterProvider, provideRunDbOperationProvider));
      // Processor for the clientlogger ProxySpanPb type, stamped with the default clock.
      this.provideProxySpanPbProcessorProvider = DoubleCheck.provider(LogProcessorModule_ProvideProxySpanPbProcessorFactory.create(logProcessorModuleParam, (javax.inject.Provider) TimeModule_Companion_ProvideDefaultClock$kmpcore_time_wiringFactory.create()));
      // The collector scope runs on the IO dispatcher and is shared by all three SQL collectors.
      this.provideLogCollectorScopeProvider = DoubleCheck.provider(SqlDelightCoroutineScopeModule_ProvideLogCollectorScopeFactory.create(sqlDelightCoroutineScopeModuleParam, JvmSchedulersModule_ProvideIoDispatcherFactory.create()));
      // SQL collector for clientlogger spans: the monitor log system, shared repository,
      // processor, UUID generator, log writer and collector scope.
      this.provideProxySpanPbCollectorProvider = DoubleCheck.provider(SqlDelightCollectorModule_ProvideProxySpanPbCollectorFactory.create(sqlDelightCollectorModuleParam, provideMonitorLogSystemProvider, provideLogRepositoryProvider, provideProxySpanPbProcessorProvider, provideUuidGeneratorProvider, (javax.inject.Provider) provideTerminalLogWriterProvider, provideLogCollectorScopeProvider));
      this.provideProxySpanPbDispatcherProvider = DoubleCheck.provider(ClientLoggerDispatchersModule_ProvideProxySpanPbDispatcherFactory.create(clientLoggerDispatchersModuleParam, provideKmpClientLoggerApiProvider, JvmSchedulersModule_ProvideIoDispatcherFactory.create(), provideIsNetworkAvailableProvider, provideMonitorLogSystemProvider));
      // The second trace batch dispatcher pairs the SQL span collector with the KMP-API span
      // dispatcher.
      this.provideProxySpanPbBatchDispatcherProvider = DoubleCheck.provider(SqlDelightBatchDispatcherModule_ProvideProxySpanPbBatchDispatcherFactory.create(sqlDelightBatchDispatcherModuleParam, provideProxySpanPbCollectorProvider, provideProxySpanPbDispatcherProvider, (javax.inject.Provider) provideSchedulerProvider, (javax.inject.Provider) provideTerminalLogWriterProvider));
      // Unscoped SQLite feature flag repository built from the default factory and the no-op
      // reader flags; each logger that takes it triggers its own module call.
      this.provideSqliteFeatureFlagRepositoryProvider = SqliteFeatureFlagRepositoryModule_ProvideSqliteFeatureFlagRepositoryFactory.create(sqliteFeatureFlagRepositoryModuleParam, SqliteFeatureFlagRepositoryModule_Default_ProvideSqliteFeatureFlagRepositoryFactoryFactory.create(), provideNoopReaderFeatureFlagsProvider);
      // The trace logger receives both span batch dispatchers, the gator-type path and the
      // clientlogger-type path, along with the clock and the SQLite feature flag repository.
      this.defaultTraceLoggerProvider = DoubleCheck.provider(DefaultTraceLogger_Factory.create(provideBatchDispatcherProvider, provideProxySpanPbBatchDispatcherProvider, (javax.inject.Provider) TimeModule_Companion_ProvideDefaultClock$kmpcore_time_wiringFactory.create(), provideSqliteFeatureFlagRepositoryProvider));
      // Metric collector for gator ProxyEventPb, mirroring the trace collector's inputs in a
      // different order.
      this.provideCollectorProvider2 = DoubleCheck.provider(MetricLoggerCollectorModule_ProvideCollectorFactory.create(metricLoggerCollectorModuleParam, provideFilesDirectoryProvider, (javax.inject.Provider) provideTerminalLogWriterProvider, (javax.inject.Provider) provideLoggerExceptionListenerRegistryImpl$kmpcore_logging_terminal_wiringProvider, provideMonitorLogSystemProvider));
      this.providesClientLoggerEventDispatcherProvider = DoubleCheck.provider(EventDispatcherModule_ProvidesClientLoggerEventDispatcherFactory.create(provideClientLoggerApiProvider, JvmSchedulersModule_ProvideIoDispatcherFactory.create(), providesIsNetworkAvailableProvider, (javax.inject.Provider) provideTerminalLogWriterProvider, provideMonitorLogSystemProvider));
      // Metric batch dispatcher joining the metric collector to the client logger event
      // dispatcher; the metric logger and the component health logger both use it.
      this.provideBatchDispatcherProvider2 = DoubleCheck.provider(ClientLoggerMetricLoggerBatchDispatcherModule_ProvideBatchDispatcherFactory.create(provideCollectorProvider2, providesClientLoggerEventDispatcherProvider, (javax.inject.Provider) provideSchedulerProvider, (javax.inject.Provider) provideTerminalLogWriterProvider));
    }

    /**
     * Finishes the metric pipeline, builds the terminal logger and LoggerFactory, closes the
     * PosInfoFactory cycle, then wires the AIDL updater chain and the error reporter.
     */
    @SuppressWarnings("unchecked")
    private void initialize4(final AndroidSqlDelightModule androidSqlDelightModuleParam,
        final AppInfoModule appInfoModuleParam,
        final ApplicationInfoModule applicationInfoModuleParam,
        final AppsOnDevicesModule appsOnDevicesModuleParam,
        final AppsOnDevicesHandoffClientModule appsOnDevicesHandoffClientModuleParam,
        final BuildValuesModule buildValuesModuleParam, final SdkIntModule sdkIntModuleParam,
        final ObservabilityDataModule observabilityDataModuleParam,
        final ContextModule contextModuleParam,
        final MetricLoggerCollectorModule metricLoggerCollectorModuleParam,
        final ComponentHealthModule componentHealthModuleParam,
        final SqliteFeatureFlagRepositoryModule sqliteFeatureFlagRepositoryModuleParam,
        final ClientLoggerDispatchersModule clientLoggerDispatchersModuleParam,
        final LogProcessorModule logProcessorModuleParam,
        final LogRepositoryModule logRepositoryModuleParam,
        final SqlDelightBatchDispatcherModule sqlDelightBatchDispatcherModuleParam,
        final SqlDelightCollectorModule sqlDelightCollectorModuleParam,
        final SqlDelightCoroutineScopeModule sqlDelightCoroutineScopeModuleParam,
        final TraceLoggerCollectorModule traceLoggerCollectorModuleParam,
        final CoroutineSchedulerModule coroutineSchedulerModuleParam,
        final ErrorReporterModule errorReporterModuleParam,
        final HttpClientBaseModule httpClientBaseModuleParam,
        final LogLevelModule logLevelModuleParam,
        final NetworkConnectivityModule networkConnectivityModuleParam,
        final SessionTokenRepositoryModule sessionTokenRepositoryModuleParam,
        final StructuredEventLoggerModule structuredEventLoggerModuleParam,
        final UuidModule uuidModuleParam) {
      // Processor and SQL collector for the clientlogger ProxyEventPb type, reusing the shared
      // repository, UUID generator and collector scope.
      this.provideProxyEventPbProcessorProvider = DoubleCheck.provider(LogProcessorModule_ProvideProxyEventPbProcessorFactory.create(logProcessorModuleParam, (javax.inject.Provider) TimeModule_Companion_ProvideDefaultClock$kmpcore_time_wiringFactory.create()));
      this.provideProxyEventPbCollectorProvider = DoubleCheck.provider(SqlDelightCollectorModule_ProvideProxyEventPbCollectorFactory.create(sqlDelightCollectorModuleParam, provideMonitorLogSystemProvider, provideLogRepositoryProvider, provideProxyEventPbProcessorProvider, provideUuidGeneratorProvider, (javax.inject.Provider) provideTerminalLogWriterProvider, provideLogCollectorScopeProvider));
      // The KMP-API event dispatcher checks network availability and reports to the monitor log
      // system, like the span dispatcher.
      this.provideProxyEventPbDispatcherProvider = DoubleCheck.provider(ClientLoggerDispatchersModule_ProvideProxyEventPbDispatcherFactory.create(clientLoggerDispatchersModuleParam, provideKmpClientLoggerApiProvider, JvmSchedulersModule_ProvideIoDispatcherFactory.create(), provideIsNetworkAvailableProvider, provideMonitorLogSystemProvider));
      this.provideProxyEventPbBatchDispatcherProvider = DoubleCheck.provider(SqlDelightBatchDispatcherModule_ProvideProxyEventPbBatchDispatcherFactory.create(sqlDelightBatchDispatcherModuleParam, provideProxyEventPbCollectorProvider, provideProxyEventPbDispatcherProvider, (javax.inject.Provider) provideSchedulerProvider, (javax.inject.Provider) provideTerminalLogWriterProvider));
      // The metric logger receives both event batch dispatchers, the clock and the SQLite flag
      // repository, mirroring the trace logger.
      this.defaultMetricLoggerProvider = DoubleCheck.provider(DefaultMetricLogger_Factory.create(provideBatchDispatcherProvider2, provideProxyEventPbBatchDispatcherProvider, (javax.inject.Provider) TimeModule_Companion_ProvideDefaultClock$kmpcore_time_wiringFactory.create(), provideSqliteFeatureFlagRepositoryProvider));
      this.provideTraceManagerProvider = DoubleCheck.provider(JvmCoreLogModule_ProvideTraceManagerFactory.create());
      // Gson is SingleCheck-cached and shared by the log operation factory and collector.
      this.provideGsonProvider = SingleCheck.provider(JvmCoreLogModule_ProvideGsonFactory.create());
      // Log operations are built from the trace logger, the metric logger, the trace manager and
      // Gson; raw casts adapt the logger providers to the factory's parameter types.
      this.provideLogOperationFactoryProvider = DoubleCheck.provider(JvmCoreLogModule_ProvideLogOperationFactoryFactory.create((javax.inject.Provider) defaultTraceLoggerProvider, (javax.inject.Provider) defaultMetricLoggerProvider, provideTraceManagerProvider, provideGsonProvider));
      this.provideLogOperationCollectorProvider = DoubleCheck.provider(JvmCoreLogModule_ProvideLogOperationCollectorFactory.create((javax.inject.Provider) defaultTraceLoggerProvider, (javax.inject.Provider) defaultMetricLoggerProvider, provideGsonProvider));
      this.provideApplicationTraceHelperProvider = DoubleCheck.provider(JvmCoreLogModule_ProvideApplicationTraceHelperFactory.create());
      // The terminal logger combines the writer, the default log repository, the clock, the log
      // operation factory and collector, and the application trace helper.
      this.provideTerminalLoggerProvider = DoubleCheck.provider(JvmCoreLogModule_ProvideTerminalLoggerFactory.create((javax.inject.Provider) provideTerminalLogWriterProvider, provideDefaultLogRepositoryProvider, (javax.inject.Provider) TimeModule_Companion_ProvideDefaultClock$kmpcore_time_wiringFactory.create(), provideLogOperationFactoryProvider, provideLogOperationCollectorProvider, provideApplicationTraceHelperProvider));
      // The default logger factory wraps the terminal logger and writer; it is one of the two
      // inputs to the final LoggerFactory.
      this.provideDefaultLoggerFactory$kmpcore_logging_terminal_wiringProvider = DoubleCheck.provider(JvmCoreLogModule_ProvideDefaultLoggerFactory$kmpcore_logging_terminal_wiringFactory.create((javax.inject.Provider) provideTerminalLogWriterProvider, provideTerminalLoggerProvider));
      this.providesTerminalSdkLoggerFactoryProvider = DoubleCheck.provider(AppsOnDevicesModule_ProvidesTerminalSdkLoggerFactoryProviderFactory.create(appsOnDevicesModuleParam));
      this.provideLoggerFactoryProvider = DoubleCheck.provider(LogModule_ProvideLoggerFactoryProviderFactory.create(providesTerminalSdkLoggerFactoryProvider));
      // The final LoggerFactory merges the default logger factory with the SDK logger factory
      // provider; the PosInfoFactory, AIDL pieces and controller all take it.
      this.provideLoggerFactory$kmpcore_logging_terminal_wiringProvider = DoubleCheck.provider(JvmCoreLogModule_ProvideLoggerFactory$kmpcore_logging_terminal_wiringFactory.create(provideDefaultLoggerFactory$kmpcore_logging_terminal_wiringProvider, provideLoggerFactoryProvider));
      // Fills the placeholder from initialize2 with the scoped PosInfoFactory; DelegateFactory
      // throws IllegalStateException if a delegate is set twice, so this must stay the only
      // setDelegate call.
      DelegateFactory.setDelegate(providePosInfoFactoryProvider, DoubleCheck.provider(ApplicationInfoModule_ProvidePosInfoFactoryFactory.create(applicationInfoModuleParam, provideApplicationInformationProvider$dagger_releaseProvider, provideLoggerFactory$kmpcore_logging_terminal_wiringProvider)));
      // The remote reader context uses the now-filled PosInfoFactory and a local IP address
      // provider; the handoff module turns it into the AIDL wire client's
      // CrpcRequestContextProvider.
      this.provideRemoteReaderCrpcRequestContextProvider = DoubleCheck.provider(CrpcContextProviderModule_Companion_ProvideRemoteReaderCrpcRequestContextProviderFactory.create(providePosInfoFactoryProvider, (javax.inject.Provider) ConnectivityModule_Companion_ProvideDefaultLocalIpAddressProviderFactory.create()));
      this.provideCrpcRequestContextProvider = AppsOnDevicesHandoffClientModule_ProvideCrpcRequestContextProviderFactory.create(appsOnDevicesHandoffClientModuleParam, provideRemoteReaderCrpcRequestContextProvider);
      // The connection listener logs through the LoggerFactory and feeds the updater service
      // connection on the next line.
      this.provideAidlConnectionListener$handoffclient_publishProvider = DoubleCheck.provider(AppsOnDevicesHandoffClientModule_ProvideAidlConnectionListener$handoffclient_publishFactory.create(appsOnDevicesHandoffClientModuleParam, provideLoggerFactory$kmpcore_logging_terminal_wiringProvider));
      this.provideUpdaterAidlServiceConnectionProvider = DoubleCheck.provider(AppsOnDevicesHandoffClientModule_ProvideUpdaterAidlServiceConnectionFactory.create(appsOnDevicesHandoffClientModuleParam, provideAidlConnectionListener$handoffclient_publishProvider, provideLoggerFactory$kmpcore_logging_terminal_wiringProvider));
      // The wire client combines the Context, the remote reader request context, the updater
      // service connection and the LoggerFactory.
      this.provideUpdaterAidlWireClientProvider = DoubleCheck.provider(AppsOnDevicesHandoffClientModule_ProvideUpdaterAidlWireClientFactory.create(appsOnDevicesHandoffClientModuleParam, provideContextProvider, provideCrpcRequestContextProvider, provideUpdaterAidlServiceConnectionProvider, provideLoggerFactory$kmpcore_logging_terminal_wiringProvider));
      // The updater server is SingleCheck-cached from the Context and read by both the RPC client
      // and the updater controller.
      this.provideUpdaterServer$handoffclient_publishProvider = SingleCheck.provider(AppsOnDevicesHandoffClientModule_ProvideUpdaterServer$handoffclient_publishFactory.create(appsOnDevicesHandoffClientModuleParam, provideContextProvider));
      this.provideUpdaterRpcClient$handoffclient_publishProvider = DoubleCheck.provider(AppsOnDevicesHandoffClientModule_ProvideUpdaterRpcClient$handoffclient_publishFactory.create(appsOnDevicesHandoffClientModuleParam, provideUpdaterAidlWireClientProvider, provideUpdaterServer$handoffclient_publishProvider));
      // Unscoped; the scoped AppsOnDevicesController is its only consumer here.
      this.provideAppsOnDevicesUpdaterController$handoffclient_publishProvider = AppsOnDevicesHandoffClientModule_ProvideAppsOnDevicesUpdaterController$handoffclient_publishFactory.create(appsOnDevicesHandoffClientModuleParam, provideUpdaterRpcClient$handoffclient_publishProvider, provideUpdaterServer$handoffclient_publishProvider, provideLoggerFactory$kmpcore_logging_terminal_wiringProvider);
      // The error reporter needs only the Context and is scoped, so the controller receives one
      // instance.
      this.provideErrorReporterProvider = DoubleCheck.provider(ErrorReporterModule_ProvideErrorReporterFactory.create(errorReporterModuleParam, provideContextProvider));
    }

    /**
     * Links the remaining top-level objects: the controller, the component health logger and both
     * observability-data pipelines feeding the structured event logger.
     */
    @SuppressWarnings("unchecked")
    private void initialize5(final AndroidSqlDelightModule androidSqlDelightModuleParam,
        final AppInfoModule appInfoModuleParam,
        final ApplicationInfoModule applicationInfoModuleParam,
        final AppsOnDevicesModule appsOnDevicesModuleParam,
        final AppsOnDevicesHandoffClientModule appsOnDevicesHandoffClientModuleParam,
        final BuildValuesModule buildValuesModuleParam, final SdkIntModule sdkIntModuleParam,
        final ObservabilityDataModule observabilityDataModuleParam,
        final ContextModule contextModuleParam,
        final MetricLoggerCollectorModule metricLoggerCollectorModuleParam,
        final ComponentHealthModule componentHealthModuleParam,
        final SqliteFeatureFlagRepositoryModule sqliteFeatureFlagRepositoryModuleParam,
        final ClientLoggerDispatchersModule clientLoggerDispatchersModuleParam,
        final LogProcessorModule logProcessorModuleParam,
        final LogRepositoryModule logRepositoryModuleParam,
        final SqlDelightBatchDispatcherModule sqlDelightBatchDispatcherModuleParam,
        final SqlDelightCollectorModule sqlDelightCollectorModuleParam,
        final SqlDelightCoroutineScopeModule sqlDelightCoroutineScopeModuleParam,
        final TraceLoggerCollectorModule traceLoggerCollectorModuleParam,
        final CoroutineSchedulerModule coroutineSchedulerModuleParam,
        final ErrorReporterModule errorReporterModuleParam,
        final HttpClientBaseModule httpClientBaseModuleParam,
        final LogLevelModule logLevelModuleParam,
        final NetworkConnectivityModule networkConnectivityModuleParam,
        final SessionTokenRepositoryModule sessionTokenRepositoryModuleParam,
        final StructuredEventLoggerModule structuredEventLoggerModuleParam,
        final UuidModule uuidModuleParam) {
      // The controller takes the updater controller, the LoggerFactory and the error reporter;
      // because it is scoped, one updater controller is built for it, on first access.
      this.provideAppsOnDevicesControllerProvider = DoubleCheck.provider(AppsOnDevicesModule_ProvideAppsOnDevicesControllerFactory.create(appsOnDevicesModuleParam, provideAppsOnDevicesUpdaterController$handoffclient_publishProvider, provideLoggerFactory$kmpcore_logging_terminal_wiringProvider, provideErrorReporterProvider));
      // The component health logger reuses the metric batch dispatcher and the ProxyEventPb SQL
      // batch dispatcher, so health records travel the same paths as metrics.
      this.provideComponentHealthLoggerProvider = DoubleCheck.provider(ComponentHealthModule_ProvideComponentHealthLoggerFactory.create(componentHealthModuleParam, provideAppScopeProvider, JvmSchedulersModule_ProvideIoDispatcherFactory.create(), (javax.inject.Provider) TimeModule_Companion_ProvideDefaultClock$kmpcore_time_wiringFactory.create(), provideBatchDispatcherProvider2, provideProxyEventPbBatchDispatcherProvider, provideSqliteFeatureFlagRepositoryProvider));
      // The Tape observability-data path uses a collector under the files directory and the Tape
      // dispatcher on the KMP API.
      this.provideClientLoggerObservabilityDataCollectorProvider = DoubleCheck.provider(ObservabilityDataModule_ProvideClientLoggerObservabilityDataCollectorFactory.create(observabilityDataModuleParam, (javax.inject.Provider) provideTerminalLogWriterProvider, provideFilesDirectoryProvider, (javax.inject.Provider) provideLoggerExceptionListenerRegistryImpl$kmpcore_logging_terminal_wiringProvider, provideMonitorLogSystemProvider));
      this.providesTapeObservabilityDataDispatcherProvider = DoubleCheck.provider(ObservabilityDataModule_ProvidesTapeObservabilityDataDispatcherFactory.create(observabilityDataModuleParam, provideKmpClientLoggerApiProvider, JvmSchedulersModule_ProvideIoDispatcherFactory.create(), provideIsNetworkAvailableProvider, provideMonitorLogSystemProvider));
      // A separate scoped client logger scheduler runs only the Tape observability-data batch
      // dispatcher; the other batch dispatchers use the unscoped scheduler.
      this.provideClientLoggerSchedulerProvider = DoubleCheck.provider(CoroutineSchedulerModule_ProvideClientLoggerSchedulerFactory.create(coroutineSchedulerModuleParam, (javax.inject.Provider) provideTerminalLogWriterProvider, provideAppScopeProvider));
      // Batch dispatcher number three joins the Tape observability collector and dispatcher.
      this.provideBatchDispatcherProvider3 = DoubleCheck.provider(ObservabilityDataModule_ProvideBatchDispatcherFactory.create(observabilityDataModuleParam, (javax.inject.Provider) provideTerminalLogWriterProvider, provideClientLoggerObservabilityDataCollectorProvider, providesTapeObservabilityDataDispatcherProvider, (javax.inject.Provider) provideClientLoggerSchedulerProvider));
      this.provideObservabilityDataProcessorProvider = DoubleCheck.provider(LogProcessorModule_ProvideObservabilityDataProcessorFactory.create(logProcessorModuleParam, (javax.inject.Provider) TimeModule_Companion_ProvideDefaultClock$kmpcore_time_wiringFactory.create()));
      // The SQL observability-data path mirrors the span and event ones: processor, collector on
      // the shared repository, SQLite dispatcher and batch dispatcher.
      this.provideObservabilityDataCollectorProvider = DoubleCheck.provider(SqlDelightCollectorModule_ProvideObservabilityDataCollectorFactory.create(sqlDelightCollectorModuleParam, provideMonitorLogSystemProvider, provideLogRepositoryProvider, provideObservabilityDataProcessorProvider, provideUuidGeneratorProvider, (javax.inject.Provider) provideTerminalLogWriterProvider, provideLogCollectorScopeProvider));
      this.providesSqliteObservabilityDataDispatcherProvider = DoubleCheck.provider(ObservabilityDataModule_ProvidesSqliteObservabilityDataDispatcherFactory.create(observabilityDataModuleParam, provideKmpClientLoggerApiProvider, JvmSchedulersModule_ProvideIoDispatcherFactory.create(), provideIsNetworkAvailableProvider, provideMonitorLogSystemProvider));
      this.provideObservabilityDataBatchDispatcherProvider = DoubleCheck.provider(SqlDelightBatchDispatcherModule_ProvideObservabilityDataBatchDispatcherFactory.create(sqlDelightBatchDispatcherModuleParam, provideObservabilityDataCollectorProvider, providesSqliteObservabilityDataDispatcherProvider, (javax.inject.Provider) provideSchedulerProvider, (javax.inject.Provider) provideTerminalLogWriterProvider));
      // Base search indices come from the serial supplier and are SingleCheck-cached; the
      // structured event logger is their only consumer here.
      this.provideBaseSearchIndicesProvider = SingleCheck.provider(DeviceInfoModule_ProvideBaseSearchIndicesFactory.create(provideSerialSupplierProvider));
      // The structured event logger receives both observability-data batch dispatchers, the clock,
      // the search indices and the SQLite flag repository.
      this.provideObservabilityDataStructuredEventLogger$jvmcore_modules_loggingProvider = DoubleCheck.provider(StructuredEventLoggerModule_ProvideObservabilityDataStructuredEventLogger$jvmcore_modules_loggingFactory.create(structuredEventLoggerModuleParam, provideBatchDispatcherProvider3, provideObservabilityDataBatchDispatcherProvider, (javax.inject.Provider) TimeModule_Companion_ProvideDefaultClock$kmpcore_time_wiringFactory.create(), provideBaseSearchIndicesProvider, provideSqliteFeatureFlagRepositoryProvider));
    }

    /**
     * The first call builds the controller and its AIDL and logging dependencies; later calls
     * return the same scoped instance.
     */
    @Override
    public AppsOnDevicesController getAppsOnDevicesController() {
      return provideAppsOnDevicesControllerProvider.get();
    }

    /**
     * Returns the scoped metric logger; the first call builds both metric pipelines, the CRPC
     * client and the monitor log system.
     */
    @Override
    public MetricLogger getMetricLogger() {
      return defaultMetricLoggerProvider.get();
    }

    /**
     * Returns the scoped trace logger, the same instance the log operation factory and collector
     * use.
     */
    @Override
    public TraceLogger getTraceLogger() {
      return defaultTraceLoggerProvider.get();
    }

    /**
     * Creates a new LogInitializer on each call, but every input is scoped, so all initializers
     * from one component share the same loggers and writer.
     */
    @Override
    public LogInitializer getLogInitializer() {
      // Pulls six objects in argument order; the first get() of the trace logger builds most of
      // the logging graph, and the structured event logger pull builds both observability-data
      // pipelines.
      return JvmCoreLogModule_ProvideLogInitializerFactory.provideLogInitializer(defaultTraceLoggerProvider.get(), defaultMetricLoggerProvider.get(), provideComponentHealthLoggerProvider.get(), provideTerminalLoggerProvider.get(), provideTerminalLogWriterProvider.get(), provideObservabilityDataStructuredEventLogger$jvmcore_modules_loggingProvider.get());
    }
  }
}
