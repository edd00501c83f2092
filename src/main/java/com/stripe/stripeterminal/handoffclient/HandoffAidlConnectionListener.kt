package com.stripe.stripeterminal.handoffclient

import com.stripe.core.aidlrpcclient.AidlConnectionListener
import com.stripe.jvmcore.logging.terminal.log.SimpleLogger
import com.stripe.loggingmodels.ApplicationTrace
import com.stripe.loggingmodels.ApplicationTraceResult
import com.stripe.stripeterminal.internal.common.TerminalStatusManager

/**
 * Once the binding to the reader's service is gone there is no active reader, whether the
 * disconnect was asked for or not.
 */
class HandoffAidlConnectionListener(
    private val terminalStatusManager: TerminalStatusManager,
    private val log: SimpleLogger<ApplicationTrace, ApplicationTraceResult>
) : AidlConnectionListener {
    override fun onConnected() {
        log.i("onConnected")
    }

    override fun onDisconnected(unexpected: Boolean) {
        log.i("onDisconnected", "unexpected" to unexpected)
        terminalStatusManager.activeReader = null
    }
}
