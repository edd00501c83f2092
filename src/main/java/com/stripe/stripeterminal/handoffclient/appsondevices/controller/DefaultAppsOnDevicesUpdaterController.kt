/*
 * Answers reader system-setting queries and commands by sending protobuf requests to the updater's
 * device settings service over AIDL and suspending until a reply arrives. The queries and commands
 * are serial number, getting and setting night mode, and an immediate screen lock. Each public
 * method creates a CompletableDeferred, passes it to makeAsynchronousRequest, and awaits it. The
 * anonymous listener completes the deferred either with the decoded response or with a
 * TerminalException, which await then rethrows in the caller. The two getters also turn a reply
 * whose success flag is false into an UNEXPECTED_SDK_ERROR exception.
 */
package com.stripe.stripeterminal.handoffclient.appsondevices.controller

import com.squareup.wire.Message
import com.squareup.wire.ProtoAdapter
import com.stripe.core.aidlrpc.AidlServers
import com.stripe.core.aidlrpc.AidlServices
import com.stripe.jvmcore.logging.terminal.log.LoggerFactory
import com.stripe.proto.api.ipc.GetSystemSettingsBooleanRequest
import com.stripe.proto.api.ipc.GetSystemSettingsBooleanResponse
import com.stripe.proto.api.ipc.GetSystemSettingsStringRequest
import com.stripe.proto.api.ipc.GetSystemSettingsStringResponse
import com.stripe.proto.api.ipc.LockScreenNowRequest
import com.stripe.proto.api.ipc.LockScreenNowResponse
import com.stripe.proto.api.ipc.SetSystemSettingsBooleanRequest
import com.stripe.proto.api.ipc.SetSystemSettingsBooleanResponse
import com.stripe.stripeterminal.external.models.TerminalErrorCode
import com.stripe.stripeterminal.external.models.TerminalException
import kotlinx.coroutines.CompletableDeferred

/**
 * Default implementation of [AppsOnDevicesUpdaterController] that delegates requests to the updater
 * service running on the reader over IPC.
 */
internal class DefaultAppsOnDevicesUpdaterController(
    private val updaterRpcClient: UpdaterRpcClient,
    private val loggerFactory: LoggerFactory,
    private val updaterAidlServer: AidlServers.Updater,
) : AppsOnDevicesUpdaterController {

    /**
     * Returns value_ only when success is true and value_ is non-null; a reply with success=false
     * throws UNEXPECTED_SDK_ERROR. Errors reported by the listener surface earlier, from await.
     */
    override suspend fun getSerialNumber(): String =
        CompletableDeferred<GetSystemSettingsStringResponse>().also {
            makeAsynchronousRequest(
                request = GetSystemSettingsStringRequest(),
                responseAdapter = GetSystemSettingsStringResponse.ADAPTER,
                functionName = GET_DEVICE_IDENTIFIERS_ON_DEVICE_FUNCTION,
                deferredResult = it,
            )
        }.await()
            .takeIf { it.success }?.value_ ?: throw TerminalException(
            TerminalErrorCode.UNEXPECTED_SDK_ERROR,
            "Failed to retrieve hardware identifiers from reader.",
        )

    /**
     * Applies the same success check as getSerialNumber, here to a boolean reply.
     */
    override suspend fun getNightModeEnabled(): Boolean =
        CompletableDeferred<GetSystemSettingsBooleanResponse>().also {
            makeAsynchronousRequest(
                request = GetSystemSettingsBooleanRequest(),
                responseAdapter = GetSystemSettingsBooleanResponse.ADAPTER,
                functionName = GET_NIGHT_MODE_ENABLED_FUNCTION,
                deferredResult = it,
            )
        }.await()
            .takeIf { it.success }?.value_ ?: throw TerminalException(
            TerminalErrorCode.UNEXPECTED_SDK_ERROR,
            "Failed to retrieve hardware identifiers from reader.",
        )

    /**
     * The reply content is ignored, but awaiting it makes the call suspend until the service
     * answers and rethrows any exception the listener reported.
     */
    override suspend fun setNightModeEnabled(enabled: Boolean) {
        CompletableDeferred<SetSystemSettingsBooleanResponse>().also {
            makeAsynchronousRequest(
                request = SetSystemSettingsBooleanRequest(enabled),
                responseAdapter = SetSystemSettingsBooleanResponse.ADAPTER,
                functionName = SET_NIGHT_MODE_ENABLED_FUNCTION,
                deferredResult = it,
            )
        }.await()
    }

    /**
     * Like setNightModeEnabled, this returns only after the reply arrives and reads none of its
     * fields.
     */
    override suspend fun lockScreen() {
        CompletableDeferred<LockScreenNowResponse>().also {
            makeAsynchronousRequest(
                request = LockScreenNowRequest(),
                responseAdapter = LockScreenNowResponse.ADAPTER,
                functionName = LOCK_SCREEN_NOW_FUNCTION,
                deferredResult = it,
            )
        }.await()
    }

    /**
     * Binds to the updater package, issues functionName on DeviceSettingsService, and routes the
     * outcome into deferredResult. It returns without waiting for the reply, so callers must await
     * the deferred. The binding handle is closed by use once makeRequest returns.
     */
    private fun <T : Message<T, *>> makeAsynchronousRequest(
        request: Message<*, *>,
        responseAdapter: ProtoAdapter<T>,
        functionName: String,
        deferredResult: CompletableDeferred<T>,
    ) = updaterRpcClient.bindToService(updaterAidlServer.packageName).use {
        updaterRpcClient.makeRequest(
            AidlServices.UpdaterService.DeviceSettingsService,
            functionName,
            request,
            object : UpdaterAidlRpcListener<T>(
                protoAdapter = responseAdapter,
                loggerFactory = loggerFactory,
            ) {
                // Completing the deferred resumes the coroutine suspended in await, handing it the
                // decoded message.
                override fun handleResponseContent(result: T) {
                    deferredResult.complete(result)
                }

                // Makes await throw e in the calling coroutine.
                override fun handleException(e: TerminalException) {
                    deferredResult.completeExceptionally(e)
                }
            },
        )
    }

    /**
     * Sent as the RPC function name, so each must match a name the updater service recognizes.
     */
    private companion object {
        const val GET_DEVICE_IDENTIFIERS_ON_DEVICE_FUNCTION = "GET_DEVICE_SERIAL"
        const val SET_NIGHT_MODE_ENABLED_FUNCTION = "SET_NIGHT_MODE_ENABLED"
        const val GET_NIGHT_MODE_ENABLED_FUNCTION = "GET_NIGHT_MODE_ENABLED"
        const val LOCK_SCREEN_NOW_FUNCTION = "LOCK_DEVICE_NOW"
    }
}
