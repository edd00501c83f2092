// Stand-in for the SDK's Dagger module for connectivity: provides working stand-in objects.
package com.stripe.stripeterminal.internal.common.connectivity.dagger;

import com.stripe.stripeterminal.internal.common.connectivity.DefaultLocalIpAddressProvider;
import dagger.Module;
import dagger.Provides;

public final class ConnectivityModule {
    @Module
    public static final class Companion {
        @Provides
        public static DefaultLocalIpAddressProvider provideDefaultLocalIpAddressProvider() {
            return new DefaultLocalIpAddressProvider();
        }
    }
}
