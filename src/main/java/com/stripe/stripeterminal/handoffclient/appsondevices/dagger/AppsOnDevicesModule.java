/*
 * Supplies the fixed values and default-constructed helpers that shared SDK classes ask for in the
 * apps-on-devices build. It also assembles the AppsOnDevicesController from the updater
 * controller, a class-tagged logger and the error reporter. Each provider is unscoped, so each
 * request builds a new object.
 */
package com.stripe.stripeterminal.handoffclient.appsondevices.dagger;

import com.stripe.crpcclient.interfaces.AccountIdRepository;
import com.stripe.hardware.DeviceInfoProvider;
import com.stripe.jvmcore.logging.terminal.log.LoggerFactory;
import com.stripe.proto.model.config.ReaderFeatureFlags;
import com.stripe.stripeterminal.handoffclient.appsondevices.controller.AppsOnDevicesController;
import com.stripe.stripeterminal.handoffclient.appsondevices.controller.AppsOnDevicesUpdaterController;
import com.stripe.stripeterminal.internal.common.crpc.LoggingCrpcRequestContextProviderFactory;
import com.stripe.stripeterminal.internal.common.dagger.SdkLoggerFactoryProvider;
import com.stripe.stripeterminal.internal.common.log.ErrorReporter;
import dagger.Module;
import dagger.Provides;
import java.util.Collections;
import java.util.Optional;
import kotlin.jvm.JvmClassMappingKt;
import kotlinx.coroutines.CompletableJob;
import kotlinx.coroutines.CoroutineScopeKt;
import kotlinx.coroutines.Dispatchers;
import kotlinx.coroutines.JobKt;
import okhttp3.EventListener;
import okio.ByteString;

/**
 * The apps-on-devices build: a release flavour without COTS, no reader feature flags, and a
 * controller running its requests on its own job.
 */
@Module
public class AppsOnDevicesModule {
  @Provides
  public Boolean providesDebugFlavor() {
    return false;
  }

  @Provides
  public ReaderFeatureFlags provideNoopReaderFeatureFlags() {
    // An empty flag map with ByteString.EMPTY as its bytes, so no reader feature flags are
    // present.
    return new ReaderFeatureFlags(Collections.emptyMap(), ByteString.EMPTY);
  }

  @Provides
  public Boolean provideCotsIncludedFlag() {
    return false;
  }

  @Provides
  public Optional<EventListener.Factory> provideOptionalEmptyEventListenerFactory() {
    // Optional.empty() tells consumers that no OkHttp event listener factory is set.
    return Optional.empty();
  }

  @Provides
  public LoggingCrpcRequestContextProviderFactory provideLoggingCrpcRequestContextProviderFactory() {
    return new LoggingCrpcRequestContextProviderFactory();
  }

  @Provides
  public DeviceInfoProvider provideDeviceInfoProvider() {
    return new DeviceInfoProvider();
  }

  @Provides
  public AccountIdRepository provideAccountIdProvider() {
    return new AccountIdRepository();
  }

  @Provides
  public SdkLoggerFactoryProvider providesTerminalSdkLoggerFactoryProvider() {
    return new SdkLoggerFactoryProvider();
  }

  @Provides
  public AppsOnDevicesController provideAppsOnDevicesController(
      AppsOnDevicesUpdaterController appsOnDevicesUpdaterController,
      LoggerFactory loggerFactory,
      ErrorReporter errorReporter) {
    // This is a plain Job rather than a SupervisorJob, so a child coroutine failing with an
    // uncaught exception cancels the job and every sibling request in the scope.
    CompletableJob job = JobKt.Job(null);
    // The same job is passed both on its own and inside the scope, so the controller holds the
    // handle to all work it launches. That work runs on Dispatchers.IO.
    return new AppsOnDevicesController(
        job,
        CoroutineScopeKt.CoroutineScope(Dispatchers.getIO().plus(job)),
        appsOnDevicesUpdaterController,
        loggerFactory.create(JvmClassMappingKt.getKotlinClass(AppsOnDevicesController.class)),
        errorReporter);
  }
}
