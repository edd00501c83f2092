// Stand-in for the SDK's core device types: only what the apps-on-devices graph builds and passes on.
package com.stripe.core.device

import android.os.Build

class BuildValues(val manufacturer: HardwareManufacturer, val sdkInt: SdkInt) {
    @Suppress("DEPRECATION")
    val serial: String get() = Build.SERIAL ?: Build.UNKNOWN
}

class BuildValuesFactory(private val manufacturer: HardwareManufacturer, private val sdkInt: SdkInt) {
    fun create() = BuildValues(manufacturer, sdkInt)
}

class HardwareManufacturer(val name: String)

class HardwareManufacturerFactory {
    fun create() = HardwareManufacturer(Build.MANUFACTURER ?: "unknown")
}

class SdkInt(val value: Int = Build.VERSION.SDK_INT)
