// Stand-in for the SDK's reader-event contract.
package com.stripe.jvmcore.offlinemode.readerevent

interface ReaderEventContracts {
    /** Receives the events the reader reports while connected. */
    fun interface Listener {
        fun onReaderEvent(event: String)
    }
}
