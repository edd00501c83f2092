// Stand-in for the SDK's terminal crpc types: only what the apps-on-devices graph builds and passes on.
package com.stripe.stripeterminal.internal.common.crpc

import com.stripe.crpcclient.CrpcRequestContextProvider

class LoggingCrpcRequestContextProviderFactory

class LoggingRequestContextProvider : CrpcRequestContextProvider {
    override fun sessionToken(): String? = null
}

class PlymouthRequestContextProvider : CrpcRequestContextProvider {
    override fun sessionToken(): String? = null
}
