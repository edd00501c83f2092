/*
 * Dagger module that exposes objects handed to its constructor to the graph and builds the handoff
 * AIDL client chain from them. The chain runs from the AidlConnectionListener to the
 * AidlServiceConnection, then to the AidlRpcClient (bound as AidlWireClient), then to the single
 * HandoffRpcClient. That client is shared by HandoffReaderController and
 * HandoffConnectionTokenProviderImpl. Singleton providers create one object per component. The
 * controller and callback listener providers are unscoped, so each injection builds a new one. The
 * controller receives a Provider of callback listeners so it can obtain fresh ones on demand.
 */
package com.stripe.stripeterminal.handoffclient.dagger

import android.content.Context
import com.stripe.core.aidlrpc.AidlServers
import com.stripe.core.aidlrpc.dagger.AidlRpcModule
import com.stripe.core.aidlrpcclient.AidlConnectionListener
import com.stripe.core.aidlrpcclient.AidlRpcClient
import com.stripe.core.aidlrpcclient.AidlServiceConnection
import com.stripe.core.device.SerialSupplier
import com.stripe.crpcclient.CrpcRequestContextProvider
import com.stripe.jvmcore.dagger.Aidl
import com.stripe.jvmcore.dagger.AppScope
import com.stripe.jvmcore.dagger.ForApplication
import com.stripe.jvmcore.dagger.IO
import com.stripe.jvmcore.featureflag.FeatureFlagsRepository
import com.stripe.jvmcore.logging.terminal.log.LoggerFactory
import com.stripe.jvmcore.offlinemode.readerevent.ReaderEventContracts
import com.stripe.jvmcore.offlinemode.repositories.OfflineStatusDetailsListener
import com.stripe.jvmcore.terminal.requestfactories.JackRabbitApiRequestFactory
import com.stripe.stripeterminal.handoffclient.HandoffAidlConnectionListener
import com.stripe.stripeterminal.handoffclient.HandoffConnectionTokenProviderImpl
import com.stripe.stripeterminal.handoffclient.HandoffReaderController
import com.stripe.stripeterminal.handoffclient.HandoffRpcCallbackListener
import com.stripe.stripeterminal.handoffclient.HandoffRpcClient
import com.stripe.stripeterminal.internal.common.TerminalStatusManager
import com.stripe.stripeterminal.internal.common.api.ApiRequestFactory
import com.stripe.stripeterminal.internal.common.crpc.RemoteReaderRequestContextProvider
import com.stripe.stripeterminal.internal.common.remotereadercontrollers.ReaderActivator
import com.stripe.wirecrpc.AidlWireClient
import dagger.Module
import dagger.Provides
import javax.inject.Provider
import javax.inject.Singleton
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers

/**
 * Dependency injection module for Handoff Client dependencies.
 */
@Module(includes = [AidlRpcModule::class])
class HandoffClientModule(
    private val context: Context,
    private val apiRequestFactory: ApiRequestFactory,
    private val remoteReaderRequestContextProvider: RemoteReaderRequestContextProvider,
    private val terminalStatusManager: TerminalStatusManager,
    private val jackRabbitApiRequestFactory: JackRabbitApiRequestFactory,
    private val offlineStatusDetailsListener: OfflineStatusDetailsListener,
    private val readerEventsListener: ReaderEventContracts.Listener,
    private val readerActivator: ReaderActivator,
    @AppScope private val appScope: CoroutineScope,
    private val loggerFactory: LoggerFactory,
    private val featureFlagsRepository: FeatureFlagsRepository,
    private val serialSupplier: SerialSupplier
) {

    /**
     * Unscoped, but it always returns the one LoggerFactory passed to the constructor, so every
     * consumer shares it.
     */
    @Provides
    fun provideLoggerFactory() = loggerFactory

    @Provides
    @Singleton
    @ForApplication
    fun provideContext(): Context = context.applicationContext

    @Provides
    fun provideApiRequestFactory(): ApiRequestFactory = apiRequestFactory

    @Provides
    fun provideJackrabbitApiRequestFactory(): JackRabbitApiRequestFactory = jackRabbitApiRequestFactory

    @Provides
    @IO
    fun provideIoDispatcher(): CoroutineDispatcher = Dispatchers.IO

    @Provides
    @Aidl
    fun provideCrpcRequestContextProvider(): CrpcRequestContextProvider = remoteReaderRequestContextProvider

    /**
     * The scope changes nothing in practice, since the constructor instance is returned every
     * time.
     */
    @Provides
    @Singleton
    fun provideTerminalStatusManager() = terminalStatusManager

    /**
     * Uses the constructor fields directly instead of injected parameters. The result is the same
     * objects the graph hands out elsewhere.
     */
    @Provides
    @Singleton
    internal fun provideAidlConnectionListener(): AidlConnectionListener = HandoffAidlConnectionListener(
        terminalStatusManager,
        loggerFactory.create(HandoffAidlConnectionListener::class)
    )

    /**
     * The injected listener is the singleton from provideAidlConnectionListener. loggerFactory
     * resolves to provideLoggerFactory, which is the constructor instance.
     */
    @Provides
    @Singleton
    fun provideReaderAidlServiceConnection(
        readerConnectionListener: AidlConnectionListener,
        loggerFactory: LoggerFactory
    ): AidlServiceConnection =
        AidlServiceConnection(
            readerConnectionListener,
            "HandoffClient",
            loggerFactory
        )

    /**
     * Declared as AidlWireClient, so that provideHandoffRpcClient receives this AidlRpcClient.
     */
    @Provides
    @Singleton
    fun provideReaderAidlRpcClient(
        @ForApplication context: Context,
        @Aidl crpcRequestContextProvider: CrpcRequestContextProvider,
        aidlServiceConnection: AidlServiceConnection,
        loggerFactory: LoggerFactory
    ): AidlWireClient =
        AidlRpcClient(context, crpcRequestContextProvider, aidlServiceConnection, loggerFactory)

    /**
     * Unscoped, so each injection creates a new controller, but every controller shares the
     * singleton HandoffRpcClient. Each get() on callbackListenerFactory runs
     * provideHandoffRpcCallbackListener again and yields a new listener.
     */
    @Provides
    internal fun provideHandoffReaderController(
        handoffRpcClient: HandoffRpcClient,
        jackRabbitApiRequestFactory: JackRabbitApiRequestFactory,
        @Aidl remoteReaderRequestContextProvider: CrpcRequestContextProvider,
        callbackListenerFactory: Provider<HandoffRpcCallbackListener>,
        terminalStatusManager: TerminalStatusManager,
        readerAidlServer: AidlServers.Reader,
        loggerFactory: LoggerFactory
    ): HandoffReaderController = HandoffReaderController(
        handoffRpcClient = handoffRpcClient,
        jackRabbitApiRequestFactory = jackRabbitApiRequestFactory,
        remoteReaderRequestContextProvider = remoteReaderRequestContextProvider,
        callbackListenerFactory = callbackListenerFactory,
        loggerFactory = loggerFactory,
        logger = loggerFactory.create(HandoffReaderController::class),
        terminalStatusManager = terminalStatusManager,
        readerAidlServer = readerAidlServer
    )

    /**
     * A singleton that uses the same HandoffRpcClient and AidlServers.Reader as the controllers,
     * so both talk over one AIDL client.
     */
    @Provides
    @Singleton
    internal fun provideHandoffConnectionTokenProvider(
        handoffRpcClient: HandoffRpcClient,
        readerAidlServer: AidlServers.Reader,
        loggerFactory: LoggerFactory
    ): HandoffConnectionTokenProviderImpl = HandoffConnectionTokenProviderImpl(
        handoffRpcClient = handoffRpcClient,
        readerAidlServer = readerAidlServer,
        loggerFactory = loggerFactory
    )

    /**
     * Unscoped, so each call builds a new listener. terminalStatusManager comes from the graph,
     * while every other dependency is taken from the constructor fields.
     */
    @Provides
    internal fun provideHandoffRpcCallbackListener(
        terminalStatusManager: TerminalStatusManager
    ): HandoffRpcCallbackListener = HandoffRpcCallbackListener(
        appCoroutineScope = appScope,
        terminalStatusManager = terminalStatusManager,
        offlineStatusDetailsListener = offlineStatusDetailsListener,
        log = loggerFactory.create(HandoffRpcCallbackListener::class),
        readerEventListener = readerEventsListener,
        readerActivator = readerActivator,
        featureFlagsRepository = featureFlagsRepository
    )

    /**
     * The parameter is satisfied by provideReaderAidlRpcClient, whose AidlWireClient return type
     * is what makes the AidlRpcClient visible here.
     */
    @Provides
    @Singleton
    internal fun provideHandoffRpcClient(
        readerAidlWireClient: AidlWireClient
    ): HandoffRpcClient = HandoffRpcClient(
        aidlWireClient = readerAidlWireClient,
        log = loggerFactory.create(HandoffRpcClient::class)
    )

    /**
     * Re-exposes the constructor's SerialSupplier as a singleton so the rest of the graph can
     * inject it.
     */
    @Provides
    @Singleton
    internal fun provideSerialSupplier(): SerialSupplier = serialSupplier
}
