// Stand-in for the reader SDK's AIDL client: binding to a device package and carrying requests to it.
package com.stripe.core.aidlrpcclient

import android.content.Context
import com.squareup.wire.Message
import com.stripe.core.aidlrpc.AidlServices
import com.stripe.crpcclient.CrpcRequestContextProvider
import com.stripe.jvmcore.logging.terminal.log.LoggerFactory
import com.stripe.proto.net.rpc.base.ApplicationEC
import com.stripe.proto.net.rpc.base.RpcRequest
import com.stripe.proto.net.rpc.base.RpcResponse
import com.stripe.wirecrpc.AidlWireClient
import java.io.Closeable
import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.Executors
import java.util.concurrent.atomic.AtomicInteger
import okio.ByteString.Companion.toByteString

/** What a package on the device serves: an encoded RpcRequest in, an encoded RpcResponse out. */
interface AidlService {
    fun call(request: ByteArray): ByteArray

    /** Where the service pushes updates for [service]; null stops them. */
    fun setUpdateSink(service: String, sink: ((ByteArray) -> Unit)?)
}

interface AidlConnectionListener {
    fun onConnected()

    fun onDisconnected(unexpected: Boolean)
}

/** One binding to one package at a time; packages offer their service through [register]. */
class AidlServiceConnection(
    private val listener: AidlConnectionListener,
    private val name: String,
    loggerFactory: LoggerFactory
) {
    private val logger = loggerFactory.create(AidlServiceConnection::class)

    @Volatile
    var service: AidlService? = null
        private set

    fun bind(packageName: String): Boolean {
        val found = services[packageName] ?: return false.also { logger.i("$name: nothing serves $packageName") }
        service = found
        listener.onConnected()
        return true
    }

    fun unbind(unexpected: Boolean) {
        service ?: return
        service = null
        listener.onDisconnected(unexpected)
    }

    companion object {
        private val services = ConcurrentHashMap<String, AidlService>()

        /** Makes [service] bindable under [packageName], as installing the package would. */
        @JvmStatic
        fun register(packageName: String, service: AidlService) {
            services[packageName] = service
        }

        @JvmStatic
        fun unregister(packageName: String) {
            services.remove(packageName)
        }
    }
}

/** Replies are delivered on the client's own thread, as binder callbacks are. */
class AidlRpcClient(
    context: Context,
    private val requestContextProvider: CrpcRequestContextProvider,
    private val connection: AidlServiceConnection,
    loggerFactory: LoggerFactory
) : AidlWireClient {
    private val logger = loggerFactory.create(AidlRpcClient::class)
    private val executor = Executors.newSingleThreadExecutor { Thread(it, "aidl-rpc").apply { isDaemon = true } }

    /** Bindings still open; the connection ends when the last one closes. */
    private val bindings = AtomicInteger()

    override fun bindToService(packageName: String): Closeable {
        bindings.incrementAndGet()
        connection.bind(packageName)
        return Closeable { if (bindings.decrementAndGet() == 0) connection.unbind(false) }
    }

    override fun unbindFromService(unexpected: Boolean) {
        bindings.set(0)
        connection.unbind(unexpected)
    }

    override fun call(service: AidlServices, method: String, request: Message<*, *>, onComplete: (ByteArray) -> Unit) {
        val bound = connection.service
        val envelope = RpcRequest(
            service = service.name,
            method = method,
            content = request.encode().toByteString(),
            session_token = requestContextProvider.sessionToken().orEmpty()
        )
        executor.execute {
            val reply = try {
                bound?.call(envelope.encode()) ?: failure("Not bound to a reader service")
            } catch (e: Exception) {
                logger.e("call $method", e)
                failure(e.message ?: e.toString())
            }
            onComplete(reply)
        }
    }

    override fun setUpdateListener(service: AidlServices, onUpdate: ((ByteArray) -> Unit)?) {
        connection.service?.setUpdateSink(service.name, onUpdate?.let { listener -> { bytes -> executor.execute { listener(bytes) } } })
    }

    private fun failure(message: String) =
        RpcResponse(app_error_code = ApplicationEC.UNAVAILABLE, error_message = message).encode()
}
