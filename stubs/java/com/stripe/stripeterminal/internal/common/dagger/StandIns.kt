// Stand-in for the SDK's terminal dagger types: only what the apps-on-devices graph builds and passes on.
package com.stripe.stripeterminal.internal.common.dagger

class SdkLoggerFactoryProvider
