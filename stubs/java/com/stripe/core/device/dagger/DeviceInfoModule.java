// Stand-in for the SDK's Dagger module for device info: provides working stand-in objects.
package com.stripe.core.device.dagger;

import com.stripe.core.device.SerialSupplier;
import com.stripe.jvmcore.logging.BaseSearchIndicesProvider;
import dagger.Module;
import dagger.Provides;

@Module
public final class DeviceInfoModule {
    @Provides
    public static BaseSearchIndicesProvider provideBaseSearchIndices(SerialSupplier serialSupplier) {
        return new BaseSearchIndicesProvider();
    }
}
