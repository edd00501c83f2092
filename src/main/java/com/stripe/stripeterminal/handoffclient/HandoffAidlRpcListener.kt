package com.stripe.stripeterminal.handoffclient

import com.squareup.wire.Message
import com.squareup.wire.ProtoAdapter
import com.stripe.crpcclient.CrpcResponse
import com.stripe.crpcclient.toResponseType
import com.stripe.jvmcore.logging.terminal.log.LoggerFactory
import com.stripe.proto.net.rpc.base.ApplicationEC
import com.stripe.proto.net.rpc.base.RpcResponse
import com.stripe.stripeterminal.external.models.TerminalErrorCode
import com.stripe.stripeterminal.external.models.TerminalException
import java.io.IOException

/**
 * Receives one RPC reply. A reply carrying content is decoded with [responseAdapter] and handed to
 * handleResponseContent; a reply carrying an error code, or bytes that can't be read, becomes a
 * TerminalException handed to handleException.
 */
abstract class HandoffAidlRpcListener<T : Message<T, *>>(
    private val responseAdapter: ProtoAdapter<T>,
    logger: LoggerFactory,
) {
    private val log = logger.create(HandoffAidlRpcListener::class)

    open fun onComplete(completeBytes: ByteArray) {
        val response = try {
            RpcResponse.ADAPTER.decode(completeBytes).toResponseType(responseAdapter)
        } catch (e: IOException) {
            log.e("onComplete", e)
            handleException(
                TerminalException(TerminalErrorCode.READER_COMMUNICATION_ERROR, "Unreadable reply from the reader", e)
            )
            return
        }
        when (response) {
            is CrpcResponse.Success -> handleResponseContent(response.response)
            is CrpcResponse.ApplicationError -> handleException(
                TerminalException(response.code.toTerminalErrorCode(), response.message)
            )
        }
    }

    abstract fun handleResponseContent(result: T)

    abstract fun handleException(e: TerminalException)

    /** Only a reader that can't be reached is a communication error. */
    private fun ApplicationEC.toTerminalErrorCode() = when (this) {
        ApplicationEC.UNAVAILABLE -> TerminalErrorCode.READER_COMMUNICATION_ERROR
        ApplicationEC.READER_BUSY -> TerminalErrorCode.READER_BUSY
        ApplicationEC.INVALID_REQUEST -> TerminalErrorCode.INVALID_REQUIRED_PARAMETER
        else -> TerminalErrorCode.UNEXPECTED_SDK_ERROR
    }
}
