// Stand-in for the smart reader's updater: its device-settings service, answering each RPC from the
// request and the device's own state.
package com.example.terminal.readerdevice

import com.squareup.wire.Message
import com.stripe.core.aidlrpc.AidlServices
import com.stripe.core.aidlrpc.dagger.AidlRpcModule
import com.stripe.core.aidlrpcclient.AidlService
import com.stripe.core.aidlrpcclient.AidlServiceConnection
import com.stripe.proto.api.ipc.GetSystemSettingsBooleanRequest
import com.stripe.proto.api.ipc.GetSystemSettingsBooleanResponse
import com.stripe.proto.api.ipc.GetSystemSettingsStringRequest
import com.stripe.proto.api.ipc.GetSystemSettingsStringResponse
import com.stripe.proto.api.ipc.LockScreenNowRequest
import com.stripe.proto.api.ipc.LockScreenNowResponse
import com.stripe.proto.api.ipc.SetSystemSettingsBooleanRequest
import com.stripe.proto.api.ipc.SetSystemSettingsBooleanResponse
import com.stripe.proto.net.rpc.base.ApplicationEC
import com.stripe.proto.net.rpc.base.RpcRequest
import com.stripe.proto.net.rpc.base.RpcResponse
import java.util.concurrent.ConcurrentHashMap

class UpdaterDevice(val serialNumber: String = "WSC513105011295") : AidlService {
    @Volatile
    var nightModeEnabled = false

    @Volatile
    var screenLocked = false

    /** While false, the settings service answers every request with success = false. */
    @Volatile
    var settingsAvailable = true
    private val failures = ConcurrentHashMap<String, ApplicationEC>()

    /** Makes the updater bindable, as it is on the reader. */
    fun install(): UpdaterDevice = apply { AidlServiceConnection.register(AidlRpcModule.UPDATER_PACKAGE, this) }

    fun uninstall() = AidlServiceConnection.unregister(AidlRpcModule.UPDATER_PACKAGE)

    /** The next call of [method] is answered with the application error [code] instead of a reply. */
    fun failNext(method: String, code: ApplicationEC) {
        failures[method] = code
    }

    /** The updater pushes no updates. */
    override fun setUpdateSink(service: String, sink: ((ByteArray) -> Unit)?) = Unit

    override fun call(request: ByteArray): ByteArray {
        val rpc = RpcRequest.ADAPTER.decode(request)
        failures.remove(rpc.method)?.let { return error(it, "${rpc.method} failed on the updater") }
        val ok = settingsAvailable
        val reply: Message<*, *> = when (rpc.service to rpc.method) {
            SETTINGS to "GET_DEVICE_SERIAL" -> GetSystemSettingsStringRequest.ADAPTER.decode(rpc.content)
                .let { GetSystemSettingsStringResponse(success = ok, value_ = serialNumber.takeIf { ok }) }
            SETTINGS to "GET_NIGHT_MODE_ENABLED" -> GetSystemSettingsBooleanRequest.ADAPTER.decode(rpc.content)
                .let { GetSystemSettingsBooleanResponse(success = ok, value_ = nightModeEnabled.takeIf { ok }) }
            SETTINGS to "SET_NIGHT_MODE_ENABLED" -> SetSystemSettingsBooleanRequest.ADAPTER.decode(rpc.content)
                .let { if (ok) nightModeEnabled = it.enabled; SetSystemSettingsBooleanResponse(success = ok) }
            SETTINGS to "LOCK_DEVICE_NOW" -> LockScreenNowRequest.ADAPTER.decode(rpc.content)
                .let { if (ok) screenLocked = true; LockScreenNowResponse(success = ok) }
            else -> return error(ApplicationEC.INVALID_REQUEST, "${rpc.service} does not serve ${rpc.method}")
        }
        return RpcResponse(content = reply.encodeByteString()).encode()
    }

    private fun error(code: ApplicationEC, message: String) =
        RpcResponse(app_error_code = code, error_message = message).encode()

    private companion object {
        val SETTINGS = AidlServices.UpdaterService.DeviceSettingsService.name
    }
}
