// Stand-in for the SDK's Dagger module for crpc context provider: provides working stand-in objects.
package com.stripe.stripeterminal.internal.common.dagger;

import com.stripe.crpcclient.CrpcRequestContextProvider;
import com.stripe.hardware.DeviceInfoProvider;
import com.stripe.jvmcore.crpcclient.interfaces.RpcSessionTokenProvider;
import com.stripe.stripeterminal.internal.common.connectivity.LocalIpAddressProvider;
import com.stripe.stripeterminal.internal.common.crpc.LoggingCrpcRequestContextProviderFactory;
import com.stripe.stripeterminal.internal.common.crpc.LoggingRequestContextProvider;
import com.stripe.stripeterminal.internal.common.crpc.PlymouthRequestContextProvider;
import com.stripe.stripeterminal.internal.common.crpc.RemoteReaderRequestContextProvider;
import com.stripe.terminal.api.PosInfoFactory;
import com.stripe.terminal.appinfo.ApplicationInformationProvider;
import dagger.Module;
import dagger.Provides;

public final class CrpcContextProviderModule {
    @Module
    public static final class Companion {
        @Provides
        public static PlymouthRequestContextProvider providePlymouthCrpcRequestContextProvider(RpcSessionTokenProvider rpcSessionTokenProvider, ApplicationInformationProvider applicationInformationProvider, DeviceInfoProvider deviceInfoProvider, PosInfoFactory posInfoFactory, LocalIpAddressProvider localIpAddressProvider) {
            return new PlymouthRequestContextProvider();
        }

        @Provides
        public static LoggingRequestContextProvider provideLoggingRequestContextProvider(PosInfoFactory posInfoFactory, RpcSessionTokenProvider rpcSessionTokenProvider, PlymouthRequestContextProvider plymouthRequestContextProvider) {
            return new LoggingRequestContextProvider();
        }

        @Provides
        public static CrpcRequestContextProvider provideLoggingCrpcRequestContextProvider(LoggingCrpcRequestContextProviderFactory loggingCrpcRequestContextProviderFactory, LoggingRequestContextProvider loggingRequestContextProvider) {
            return loggingRequestContextProvider;
        }

        @Provides
        public static RemoteReaderRequestContextProvider provideRemoteReaderCrpcRequestContextProvider(PosInfoFactory posInfoFactory, LocalIpAddressProvider localIpAddressProvider) {
            return new RemoteReaderRequestContextProvider();
        }
    }
}
