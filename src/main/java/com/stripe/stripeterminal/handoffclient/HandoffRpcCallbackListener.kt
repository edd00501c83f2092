/*
 * Decodes each update a connected reader pushes over AIDL, logs its event, then forwards the event
 * to the reader event listener. HandoffRpcClient.setUpdateListener registers onUpdate as the
 * update callback for a service, and clearUpdateListener removes it, so updates arrive only
 * between those two calls.
 */
package com.stripe.stripeterminal.handoffclient

import com.stripe.jvmcore.featureflag.FeatureFlagsRepository
import com.stripe.jvmcore.logging.terminal.log.SimpleLogger
import com.stripe.jvmcore.offlinemode.readerevent.ReaderEventContracts
import com.stripe.jvmcore.offlinemode.repositories.OfflineStatusDetailsListener
import com.stripe.loggingmodels.ApplicationTrace
import com.stripe.loggingmodels.ApplicationTraceResult
import com.stripe.proto.api.sdk.ReaderUpdate
import com.stripe.stripeterminal.internal.common.TerminalStatusManager
import com.stripe.stripeterminal.internal.common.remotereadercontrollers.ReaderActivator
import kotlinx.coroutines.CoroutineScope

/**
 * Receives the updates a connected reader pushes and hands each reader event to the reader event
 * listener.
 */
class HandoffRpcCallbackListener(
    appCoroutineScope: CoroutineScope,
    terminalStatusManager: TerminalStatusManager,
    offlineStatusDetailsListener: OfflineStatusDetailsListener,
    private val log: SimpleLogger<ApplicationTrace, ApplicationTraceResult>,
    private val readerEventListener: ReaderEventContracts.Listener,
    readerActivator: ReaderActivator,
    featureFlagsRepository: FeatureFlagsRepository
) {
    fun onUpdate(updateBytes: ByteArray) {
        // Wire's decode throws an IOException on malformed bytes; it is not caught here, so it
        // reaches whatever invoked onUpdate.
        val update = ReaderUpdate.ADAPTER.decode(updateBytes)
        log.i("onUpdate", "event" to update.event)
        // The event goes on exactly as decoded, after it has been logged.
        readerEventListener.onReaderEvent(update.event)
    }
}
