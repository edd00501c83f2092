package com.stripe.stripeterminal.handoffclient.appsondevices.controller

import com.squareup.wire.Message
import com.stripe.core.aidlrpc.AidlServices
import com.stripe.stripeterminal.handoffclient.HandoffAidlRpcListener
import com.stripe.wirecrpc.AidlWireClient
import java.io.Closeable

/**
 * Sends the updater's RPCs. Each request runs inside its own binding, which closing the returned
 * Closeable ends.
 */
internal class UpdaterRpcClient(
    private val aidlWireClient: AidlWireClient,
) {
    fun bindToService(packageName: String): Closeable = aidlWireClient.bindToService(packageName)

    fun <M : Message<M, *>> makeRequest(
        service: AidlServices,
        functionName: String,
        request: Message<*, *>,
        listener: HandoffAidlRpcListener<M>,
    ) {
        aidlWireClient.call(service, functionName, request, listener::onComplete)
    }
}
