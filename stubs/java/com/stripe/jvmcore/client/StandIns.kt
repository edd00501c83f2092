// Stand-in for the SDK's jvmcore client types: only what the apps-on-devices graph builds and passes on.
package com.stripe.jvmcore.client

class OkHttpClientProvider
