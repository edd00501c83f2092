/*
 * Builds the client side of the updater binding as a chain. The request context provider and a
 * logging connection listener feed an AidlServiceConnection, and that connection with the Context
 * makes the AidlRpcClient used as AidlWireClient. That client is wrapped in UpdaterRpcClient,
 * which together with the updater server descriptor builds the
 * DefaultAppsOnDevicesUpdaterController the graph hands out as AppsOnDevicesUpdaterController. No
 * provider carries a scope, so each injection builds a new instance.
 */
package com.stripe.stripeterminal.handoffclient.appsondevices.dagger;

import android.content.Context;
import com.stripe.core.aidlrpc.AidlServers;
import com.stripe.core.aidlrpc.dagger.AidlRpcModule;
import com.stripe.core.aidlrpcclient.AidlConnectionListener;
import com.stripe.core.aidlrpcclient.AidlRpcClient;
import com.stripe.core.aidlrpcclient.AidlServiceConnection;
import com.stripe.crpcclient.CrpcRequestContextProvider;
import com.stripe.jvmcore.logging.terminal.log.LoggerFactory;
import com.stripe.jvmcore.logging.terminal.log.SimpleLogger;
import com.stripe.loggingmodels.ApplicationTrace;
import com.stripe.loggingmodels.ApplicationTraceResult;
import com.stripe.stripeterminal.handoffclient.appsondevices.controller.AppsOnDevicesUpdaterController;
import com.stripe.stripeterminal.handoffclient.appsondevices.controller.DefaultAppsOnDevicesUpdaterController;
import com.stripe.stripeterminal.handoffclient.appsondevices.controller.UpdaterRpcClient;
import com.stripe.stripeterminal.internal.common.crpc.RemoteReaderRequestContextProvider;
import com.stripe.wirecrpc.AidlWireClient;
import dagger.Module;
import dagger.Provides;
import kotlin.jvm.JvmClassMappingKt;

/**
 * The connection to the device's updater service, which answers the device-settings RPCs.
 */
@Module
public class AppsOnDevicesHandoffClientModule {
  /**
   * Binds the CrpcRequestContextProvider interface to the remote-reader implementation, and the
   * AidlRpcClient below receives it.
   */
  @Provides
  public CrpcRequestContextProvider provideCrpcRequestContextProvider(
      RemoteReaderRequestContextProvider remoteReaderRequestContextProvider) {
    return remoteReaderRequestContextProvider;
  }

  /** Only logs: nothing else depends on the updater binding's state. */
  @Provides
  public AidlConnectionListener provideAidlConnectionListener$handoffclient_publish(LoggerFactory loggerFactory) {
    // The logger is keyed by AidlConnectionListener's Kotlin class, which Java code obtains
    // through JvmClassMappingKt.
    SimpleLogger<ApplicationTrace, ApplicationTraceResult> log =
        loggerFactory.create(JvmClassMappingKt.getKotlinClass(AidlConnectionListener.class));
    return new AidlConnectionListener() {
      @Override
      public void onConnected() {
        log.i("updater connected");
      }

      @Override
      public void onDisconnected(boolean unexpected) {
        // Records whether the disconnect was flagged unexpected, as a key-value pair alongside the
        // message.
        log.i("updater disconnected", new kotlin.Pair<>("unexpected", unexpected));
      }
    };
  }

  @Provides
  public AidlServiceConnection provideUpdaterAidlServiceConnection(
      AidlConnectionListener aidlConnectionListener, LoggerFactory loggerFactory) {
    // The listener built above is passed in here, so it receives this connection's connect and
    // disconnect events.
    return new AidlServiceConnection(aidlConnectionListener, "AppsOnDevices", loggerFactory);
  }

  @Provides
  public AidlWireClient provideUpdaterAidlWireClient(
      Context context,
      CrpcRequestContextProvider crpcRequestContextProvider,
      AidlServiceConnection aidlServiceConnection,
      LoggerFactory loggerFactory) {
    return new AidlRpcClient(context, crpcRequestContextProvider, aidlServiceConnection, loggerFactory);
  }

  @Provides
  public AidlServers.Updater provideUpdaterServer$handoffclient_publish(Context context) {
    // The package comes from AidlRpcModule.UPDATER_PACKAGE, so every descriptor built here targets
    // the same updater app.
    return new AidlServers.Updater(AidlRpcModule.UPDATER_PACKAGE);
  }

  @Provides
  public UpdaterRpcClient provideUpdaterRpcClient$handoffclient_publish(
      AidlWireClient aidlWireClient, AidlServers.Updater updater) {
    // Only the wire client is passed on; the controller below takes the server descriptor itself.
    return new UpdaterRpcClient(aidlWireClient);
  }

  @Provides
  public AppsOnDevicesUpdaterController provideAppsOnDevicesUpdaterController$handoffclient_publish(
      UpdaterRpcClient updaterRpcClient, AidlServers.Updater updater, LoggerFactory loggerFactory) {
    // Because nothing is scoped, the client and descriptor arriving here are fresh instances from
    // the providers above.
    return new DefaultAppsOnDevicesUpdaterController(updaterRpcClient, loggerFactory, updater);
  }
}
