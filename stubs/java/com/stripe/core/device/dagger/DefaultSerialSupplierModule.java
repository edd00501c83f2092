// Stand-in for the SDK's Dagger module for default serial supplier: provides working stand-in objects.
package com.stripe.core.device.dagger;

import com.stripe.core.device.BuildValues;
import com.stripe.core.device.SerialSupplier;
import dagger.Module;
import dagger.Provides;

@Module
public final class DefaultSerialSupplierModule {
    @Provides
    public static SerialSupplier provideSerialSupplier(BuildValues buildValues) {
        return buildValues::getSerial;
    }
}
