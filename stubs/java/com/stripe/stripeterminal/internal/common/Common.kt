// Stand-in for the SDK's terminal status holder.
package com.stripe.stripeterminal.internal.common

import com.stripe.stripeterminal.external.models.Reader

/** Holds the reader the terminal is connected to, if any. */
class TerminalStatusManager {
    @Volatile
    var activeReader: Reader? = null
}
