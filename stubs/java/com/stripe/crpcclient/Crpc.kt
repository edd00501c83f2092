// Stand-in for the reader SDK's CRPC client pieces: request context and the reply envelope's reading.
package com.stripe.crpcclient

import com.squareup.wire.ProtoAdapter
import com.stripe.proto.net.rpc.base.ApplicationEC
import com.stripe.proto.net.rpc.base.RpcResponse

/** Supplies the session each request is sent under. */
interface CrpcRequestContextProvider {
    fun sessionToken(): String?
}

sealed class CrpcResponse<out M> {
    class Success<M>(val response: M) : CrpcResponse<M>()
    class ApplicationError(val code: ApplicationEC, val message: String) : CrpcResponse<Nothing>()
}

/** An envelope with an error code is an application error; otherwise its content is the reply. */
fun <M> RpcResponse.toResponseType(adapter: ProtoAdapter<M>): CrpcResponse<M> =
    if (app_error_code != ApplicationEC.APPLICATION_EC_NONE) {
        CrpcResponse.ApplicationError(app_error_code, error_message)
    } else {
        CrpcResponse.Success(adapter.decode(content))
    }
