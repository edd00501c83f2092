package com.stripe.stripeterminal.handoffclient

import com.stripe.core.aidlrpc.AidlServers
import com.stripe.core.aidlrpc.AidlServices.ReaderService.HandoffService
import com.stripe.jvmcore.logging.terminal.log.LoggerFactory
import com.stripe.proto.api.sdk.FetchConnectionTokenRequest
import com.stripe.proto.api.sdk.FetchConnectionTokenResponse
import com.stripe.stripeterminal.external.models.TerminalException
import kotlinx.coroutines.CompletableDeferred
import kotlinx.coroutines.runBlocking

/**
 * In handoff mode the reader holds the account, so the connection token is asked of the reader.
 */
class HandoffConnectionTokenProviderImpl(
    private val handoffRpcClient: HandoffRpcClient,
    private val readerAidlServer: AidlServers.Reader,
    private val loggerFactory: LoggerFactory
) {
    /**
     * Binds to the reader's service first, then blocks until the reader answers; a failure is
     * rethrown as the TerminalException the listener received.
     */
    fun fetchConnectionToken(): String {
        handoffRpcClient.bindToService(readerAidlServer)
        val tokenResult = CompletableDeferred<FetchConnectionTokenResponse>()
        handoffRpcClient.makeRequest(
            service = HandoffService,
            methodName = "FETCH_CONNECTION_TOKEN",
            request = FetchConnectionTokenRequest(),
            listener = object : HandoffAidlRpcListener<FetchConnectionTokenResponse>(
                responseAdapter = FetchConnectionTokenResponse.ADAPTER,
                logger = loggerFactory
            ) {
                override fun handleResponseContent(result: FetchConnectionTokenResponse) {
                    tokenResult.complete(result)
                }

                override fun handleException(e: TerminalException) {
                    tokenResult.completeExceptionally(e)
                }
            }
        )
        return runBlocking { tokenResult.await() }.connection_token
    }
}
