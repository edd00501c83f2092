// Stand-in for the SDK's Dagger module for sdk int: provides working stand-in objects.
package com.stripe.core.device.dagger;

import com.stripe.core.device.SdkInt;
import dagger.Module;
import dagger.Provides;

@Module
public class SdkIntModule {
    @Provides
    public SdkInt provideSdkInt$device_release() {
        return new SdkInt();
    }
}
