package com.stripe.stripeterminal.handoffclient

import com.squareup.wire.Message
import com.stripe.core.aidlrpc.AidlServers
import com.stripe.core.aidlrpc.AidlServices
import com.stripe.jvmcore.logging.terminal.log.SimpleLogger
import com.stripe.loggingmodels.ApplicationTrace
import com.stripe.loggingmodels.ApplicationTraceResult
import com.stripe.wirecrpc.AidlWireClient

/**
 * Sends the handoff service's RPCs over the one AIDL connection. Each reply goes to the listener
 * of its request; updates the reader pushes go to the update listener while one is set.
 */
class HandoffRpcClient(
    private val aidlWireClient: AidlWireClient,
    private val log: SimpleLogger<ApplicationTrace, ApplicationTraceResult>
) {
    fun makeRequest(
        service: AidlServices,
        methodName: String,
        request: Message<*, *>,
        listener: HandoffAidlRpcListener<*>
    ) {
        log.i("makeRequest", "service" to service.name, "methodName" to methodName)
        aidlWireClient.call(service, methodName, request, listener::onComplete)
    }

    fun setUpdateListener(service: AidlServices, listener: HandoffRpcCallbackListener) {
        aidlWireClient.setUpdateListener(service, listener::onUpdate)
    }

    fun clearUpdateListener(service: AidlServices) {
        aidlWireClient.setUpdateListener(service, null)
    }

    fun unbindFromService(unexpected: Boolean) {
        log.i("unbindFromService", "unexpected" to unexpected)
        aidlWireClient.unbindFromService(unexpected)
    }

    fun bindToService(server: AidlServers.Reader) = aidlWireClient.bindToService(server.packageName)
}
