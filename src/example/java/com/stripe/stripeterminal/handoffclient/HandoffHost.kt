/*
 * Builds the terminal side of the handoff client as the SDK module wires it. One
 * HandoffClientModule is tied to the installed reader device, a shared status manager and
 * request-context provider, and a list that gathers reader events. The module's providers are
 * chained: a logger factory, then an AIDL RPC client wrapped in the handoff RPC client, which both
 * the reader controller and the connection token provider use. Property initializers run in
 * declaration order, so the device exists before its serial is read and rpcClient exists before
 * controller and connectionTokens.
 */
package com.stripe.stripeterminal.handoffclient

import android.content.Context
import com.example.terminal.readerdevice.ReaderDevice
import com.stripe.core.aidlrpc.dagger.AidlRpcModule
import com.stripe.jvmcore.featureflag.FeatureFlagsRepository
import com.stripe.jvmcore.logging.terminal.log.DefaultLoggerFactory
import com.stripe.jvmcore.terminal.requestfactories.JackRabbitApiRequestFactory
import com.stripe.loggingmodels.StaticLogLevelProvider
import com.stripe.logwriter.PlatformLogWriter
import com.stripe.logwriter.TerminalLogWriter
import com.stripe.stripeterminal.external.models.ConnectionConfiguration
import com.stripe.stripeterminal.external.models.Reader
import com.stripe.stripeterminal.handoffclient.dagger.HandoffClientModule
import com.stripe.stripeterminal.internal.common.TerminalStatusManager
import com.stripe.stripeterminal.internal.common.api.ApiRequestFactory
import com.stripe.stripeterminal.internal.common.crpc.RemoteReaderRequestContextProvider
import com.stripe.stripeterminal.log.LogLevel
import java.util.concurrent.CopyOnWriteArrayList
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers

/**
 * The terminal's side of the handoff client, as the SDK wires it: HandoffClientModule's providers
 * build the controller and the connection token provider against the installed reader device.
 */
internal class HandoffHost(context: Context, logLevel: LogLevel = LogLevel.NONE) {
    /**
     * Installed first, because serialSupplier below reads device.serialNumber from it.
     */
    val device = ReaderDevice().install()
    val status = TerminalStatusManager()
    val requestContext = RemoteReaderRequestContextProvider()
    /**
     * Copy-on-write list, so a reader iterating it sees a snapshot even while the listener
     * appends.
     */
    val readerEvents = CopyOnWriteArrayList<String>()
    /**
     * The offline-status and activation hooks do nothing here; only reader events are kept.
     */
    private val module = HandoffClientModule(
        context = context,
        apiRequestFactory = ApiRequestFactory(),
        remoteReaderRequestContextProvider = requestContext,
        terminalStatusManager = status,
        jackRabbitApiRequestFactory = JackRabbitApiRequestFactory(),
        offlineStatusDetailsListener = {},
        readerEventsListener = { readerEvents += it },
        readerActivator = {},
        appScope = CoroutineScope(Dispatchers.Default),
        loggerFactory = DefaultLoggerFactory(TerminalLogWriter(StaticLogLevelProvider(logLevel), PlatformLogWriter())),
        featureFlagsRepository = FeatureFlagsRepository(),
        serialSupplier = { device.serialNumber }
    )
    /**
     * This one logger factory is passed to every provider below.
     */
    private val loggerFactory = module.provideLoggerFactory()
    /**
     * The handoff RPC client wraps the reader AIDL client, which is built from the module's
     * context, request-context provider and service connection.
     */
    private val rpcClient = module.provideHandoffRpcClient(
        module.provideReaderAidlRpcClient(
            module.provideContext(),
            module.provideCrpcRequestContextProvider(),
            module.provideReaderAidlServiceConnection(module.provideAidlConnectionListener(), loggerFactory),
            loggerFactory
        )
    )
    /**
     * callbackListenerFactory is a lambda, so the module is asked for a callback listener each
     * time the controller invokes it.
     */
    val controller = module.provideHandoffReaderController(
        handoffRpcClient = rpcClient,
        jackRabbitApiRequestFactory = module.provideJackrabbitApiRequestFactory(),
        remoteReaderRequestContextProvider = module.provideCrpcRequestContextProvider(),
        callbackListenerFactory = { module.provideHandoffRpcCallbackListener(module.provideTerminalStatusManager()) },
        terminalStatusManager = module.provideTerminalStatusManager(),
        readerAidlServer = AidlRpcModule.provideReaderServer(),
        loggerFactory = loggerFactory
    )
    /**
     * Uses the same rpcClient as the controller, so token requests and reader calls share one RPC
     * client.
     */
    val connectionTokens = module.provideHandoffConnectionTokenProvider(rpcClient, AidlRpcModule.provideReaderServer(), loggerFactory)

    /** What the terminal does to connect: token, discovery, connect, activate, then the reader is active. */
    fun connect(): Reader {
        // Fetched first because discovery and activation both need it.
        val token = connectionTokens.fetchConnectionToken()
        // first() throws NoSuchElementException if discovery returns no reader.
        val reader = controller.discoverReaders(token, null, 30).first()
        controller.connectReader(reader) {}
        controller.onActivateReader(reader, token, ConnectionConfiguration())
        // Recorded in the shared status manager, which HandoffClientExample reads back after
        // disconnecting.
        status.activeReader = reader
        return reader
    }
}
