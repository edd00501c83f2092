// Stand-in for the SDK's Dagger module for network connectivity: provides working stand-in objects.
package com.stripe.stripeterminal.internal.common.connectivity.dagger;

import android.net.ConnectivityManager;
import com.stripe.network.IsNetworkAvailableProvider;
import com.stripe.stripeterminal.internal.common.connectivity.DefaultNetworkConnectivityRepository;
import com.stripe.stripeterminal.internal.common.connectivity.NetworkConnectivityManager;
import com.stripe.stripeterminal.internal.common.connectivity.NetworkConnectivityRepository;
import dagger.Module;
import dagger.Provides;

@Module
public class NetworkConnectivityModule {
    @Provides
    public NetworkConnectivityManager providesNetworkConnectivityManager(ConnectivityManager connectivityManager) {
        return new NetworkConnectivityManager(connectivityManager);
    }

    @Provides
    public NetworkConnectivityRepository providesNetworkConnectivityRepository(DefaultNetworkConnectivityRepository defaultNetworkConnectivityRepository) {
        return defaultNetworkConnectivityRepository;
    }

    @Provides
    public Boolean providesIsNetworkAvailable(NetworkConnectivityRepository networkConnectivityRepository) {
        return networkConnectivityRepository.isNetworkAvailable();
    }

    @Provides
    public IsNetworkAvailableProvider provideIsNetworkAvailableProvider(Boolean booleanValue) {
        return () -> booleanValue;
    }
}
