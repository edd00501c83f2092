// Stand-in for the reader SDK's AIDL addressing: which package serves, and which service answers.
package com.stripe.core.aidlrpc

/** A package on the device that serves AIDL RPCs. */
sealed class AidlServers(val packageName: String) {
    class Reader(packageName: String) : AidlServers(packageName)
    class Updater(packageName: String) : AidlServers(packageName)

    override fun toString() = "${javaClass.simpleName}($packageName)"
}

/** A service inside a served package; its name travels with each request. */
sealed class AidlServices(val name: String) {
    sealed class ReaderService(name: String) : AidlServices(name) {
        object HandoffService : ReaderService("HandoffService")
    }

    sealed class UpdaterService(name: String) : AidlServices(name) {
        object DeviceSettingsService : UpdaterService("DeviceSettingsService")
    }
}
