// Stand-in for the reader SDK's Wire-over-AIDL client contract.
package com.stripe.wirecrpc

import com.squareup.wire.Message
import com.stripe.core.aidlrpc.AidlServices
import java.io.Closeable

/** Sends Wire messages to a bound package; each reply arrives as the bytes of an RpcResponse. */
interface AidlWireClient {
    fun bindToService(packageName: String): Closeable

    fun unbindFromService(unexpected: Boolean)

    fun call(service: AidlServices, method: String, request: Message<*, *>, onComplete: (ByteArray) -> Unit)

    fun setUpdateListener(service: AidlServices, onUpdate: ((ByteArray) -> Unit)?)
}
