// Stand-in for the SDK's Dagger module for prod environment: provides working stand-in objects.
package com.stripe.jvmcore.environment.dagger;

import com.stripe.jvmcore.environment.EnvironmentProvider;
import dagger.Module;
import dagger.Provides;

@Module
public final class ProdEnvironmentModule {
    @Provides
    public static EnvironmentProvider provideProdEnvironmentProvider() {
        return new EnvironmentProvider();
    }
}
