// Stand-in for the SDK's Dagger module for app info: provides working stand-in objects.
package com.stripe.stripeterminal.internal.common.dagger;

import android.content.Context;
import com.stripe.core.device.BuildValues;
import com.stripe.core.device.HardwareManufacturer;
import com.stripe.core.device.SerialSupplier;
import com.stripe.stripeterminal.internal.common.appinfo.AppInfoParser;
import com.stripe.stripeterminal.internal.common.appinfo.SdkApplicationInformationFactory;
import com.stripe.stripeterminal.internal.common.deviceinfo.DeviceUuidSharedPrefsProvider;
import com.stripe.terminal.appinfo.DeviceUuidProvider;
import dagger.Module;
import dagger.Provides;
import kotlinx.coroutines.CoroutineDispatcher;

@Module
public class AppInfoModule {
    @Provides
    public DeviceUuidSharedPrefsProvider provideDeviceUuidSharedPrefsProvider$common_publish(Context context) {
        return new DeviceUuidSharedPrefsProvider();
    }

    @Provides
    public DeviceUuidProvider provideDeviceUuidProvider$common_publish(DeviceUuidSharedPrefsProvider deviceUuidSharedPrefsProvider, CoroutineDispatcher coroutineDispatcher, HardwareManufacturer hardwareManufacturer, SerialSupplier serialSupplier) {
        return new DeviceUuidProvider();
    }

    @Provides
    public AppInfoParser provideAppInfoParser$common_publish(Context context) {
        return new AppInfoParser();
    }

    @Provides
    public SdkApplicationInformationFactory provideSdkApplicationInformationFactory$common_publish(Context context, DeviceUuidProvider deviceUuidProvider, AppInfoParser appInfoParser, BuildValues buildValues) {
        return new SdkApplicationInformationFactory();
    }
}
