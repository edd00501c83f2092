// Stand-in for the SDK's hardware types: only what the apps-on-devices graph builds and passes on.
package com.stripe.hardware

class DeviceInfoProvider
