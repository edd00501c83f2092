// Stand-in for the SDK's Dagger module for system service: provides working stand-in objects.
package com.stripe.core.dagger.modules;

import android.content.Context;
import android.net.ConnectivityManager;
import dagger.Module;
import dagger.Provides;

@Module
public final class SystemServiceModule {
    @Provides
    public static ConnectivityManager provideConnectivityManager(Context context) {
        return (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
    }
}
