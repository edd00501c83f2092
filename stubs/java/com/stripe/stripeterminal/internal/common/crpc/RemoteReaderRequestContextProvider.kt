// Stand-in for the SDK's request context for a remote reader: the session it activated.
package com.stripe.stripeterminal.internal.common.crpc

import com.stripe.crpcclient.CrpcRequestContextProvider

open class RemoteReaderRequestContextProvider : CrpcRequestContextProvider {
    @Volatile
    private var token: String? = null

    fun setToken(token: String?) {
        this.token = token
    }

    override fun sessionToken(): String? = token
}
