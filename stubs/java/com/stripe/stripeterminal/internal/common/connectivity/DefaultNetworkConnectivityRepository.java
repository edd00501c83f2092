// Stand-in for the SDK's network connectivity repository: asks the platform's connectivity manager.
package com.stripe.stripeterminal.internal.common.connectivity;

import javax.inject.Inject;
import kotlinx.coroutines.CoroutineDispatcher;

public class DefaultNetworkConnectivityRepository implements NetworkConnectivityRepository {
    private final NetworkConnectivityManager manager;

    @Inject
    public DefaultNetworkConnectivityRepository(NetworkConnectivityManager manager, CoroutineDispatcher dispatcher) {
        this.manager = manager;
    }

    @Override
    public boolean isNetworkAvailable() {
        return manager.isConnected();
    }
}
