// Stand-in for the SDK's Dagger module for build values: provides working stand-in objects.
package com.stripe.core.device.dagger;

import com.stripe.core.device.BuildValues;
import com.stripe.core.device.BuildValuesFactory;
import com.stripe.core.device.HardwareManufacturer;
import com.stripe.core.device.HardwareManufacturerFactory;
import com.stripe.core.device.SdkInt;
import dagger.Module;
import dagger.Provides;

@Module
public class BuildValuesModule {
    @Provides
    public HardwareManufacturerFactory provideHardwareManufacturerFactory$device_release() {
        return new HardwareManufacturerFactory();
    }

    @Provides
    public HardwareManufacturer provideHardwareManufacturer$device_release(HardwareManufacturerFactory hardwareManufacturerFactory) {
        return hardwareManufacturerFactory.create();
    }

    @Provides
    public BuildValuesFactory provideBuildValuesFactory(HardwareManufacturer hardwareManufacturer, SdkInt sdkInt) {
        return new BuildValuesFactory(hardwareManufacturer, sdkInt);
    }

    @Provides
    public BuildValues provideBuildValues(BuildValuesFactory buildValuesFactory) {
        return buildValuesFactory.create();
    }
}
