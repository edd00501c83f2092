/*
 * Specializes the handoff RPC listener for updater calls by inspecting each finished reply before
 * the parent does. A SERVER_ERROR application error becomes a READER_COMMUNICATION_ERROR
 * TerminalException whose message points at use outside a Stripe smart reader. Every other reply
 * goes to the parent's handling unchanged.
 */
package com.stripe.stripeterminal.handoffclient.appsondevices.controller

import com.squareup.wire.Message
import com.squareup.wire.ProtoAdapter
import com.stripe.crpcclient.CrpcResponse
import com.stripe.crpcclient.toResponseType
import com.stripe.jvmcore.logging.terminal.log.LoggerFactory
import com.stripe.proto.net.rpc.base.ApplicationEC
import com.stripe.proto.net.rpc.base.RpcResponse
import com.stripe.stripeterminal.external.models.TerminalErrorCode
import com.stripe.stripeterminal.external.models.TerminalException
import com.stripe.stripeterminal.handoffclient.HandoffAidlRpcListener

internal abstract class UpdaterAidlRpcListener<M : Message<M, *>>(
    private val protoAdapter: ProtoAdapter<M>,
    loggerFactory: LoggerFactory,
) : HandoffAidlRpcListener<M>(protoAdapter, loggerFactory) {
    /**
     * Decodes only to inspect the error code; on fall-through the original bytes go to super
     * exactly as received.
     */
    override fun onComplete(completeBytes: ByteArray) {
        val rpcResponse = RpcResponse.ADAPTER.decode(completeBytes)
        when (val response = rpcResponse.toResponseType(protoAdapter)) {
            is CrpcResponse.ApplicationError -> {
                when (response.code) {
                    // This branch skips super, so the parent never sees this reply, and the
                    // subclass's handleException receives the mapped error instead.
                    ApplicationEC.SERVER_ERROR -> handleException(
                        TerminalException(
                            errorCode = TerminalErrorCode.READER_COMMUNICATION_ERROR,
                            errorMessage = "Failed to connect to reader." +
                                    " The AoD SDK may only be used inside a POS application running on a" +
                                    " Stripe smart reader.",
                        ),
                    )

                    else -> super.onComplete(completeBytes)
                }
            }

            else -> super.onComplete(completeBytes)
        }
    }
}
