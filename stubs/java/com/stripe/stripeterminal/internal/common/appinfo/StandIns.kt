// Stand-in for the SDK's terminal appinfo types: only what the apps-on-devices graph builds and passes on.
package com.stripe.stripeterminal.internal.common.appinfo

class AppInfoParser

class SdkApplicationInformationFactory
