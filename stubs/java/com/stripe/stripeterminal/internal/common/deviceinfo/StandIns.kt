// Stand-in for the SDK's terminal deviceinfo types: only what the apps-on-devices graph builds and passes on.
package com.stripe.stripeterminal.internal.common.deviceinfo

class DeviceUuidSharedPrefsProvider
