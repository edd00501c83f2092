// Stand-in for the SDK's crpcclient api types: only what the apps-on-devices graph builds and passes on.
package com.stripe.crpcclient.api

class KmpClientLoggerApi
