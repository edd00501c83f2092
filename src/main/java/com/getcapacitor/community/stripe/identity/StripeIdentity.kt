/*
 * Backs the identity plug-in's calls. create() stores the session id and the ephemeral key secret,
 * and present() shows the verification sheet for them on the UI thread. Three outcome methods then
 * report the sheet's result. Each one first notifies listeners under its event name, then looks up
 * the call saved under the given callback id, settles it and releases it from the bridge.
 * present() rejects until a sheet has been set and create() has succeeded. It never settles the
 * call itself, leaving that to whichever outcome method later receives its callback id.
 */
package com.getcapacitor.community.stripe.identity

import android.app.Activity
import android.content.Context
import android.util.Log
import com.getcapacitor.Bridge
import com.getcapacitor.JSObject
import com.getcapacitor.PluginCall
import com.google.android.gms.common.util.BiConsumer
import com.stripe.android.identity.IdentityVerificationSheet

/**
 * The plug-in's work: keeps the session given to create(), presents the sheet for it and settles
 * the call present() saved with the sheet's outcome, telling the listeners too.
 */
internal class StripeIdentity(
    contextSupplier: () -> Context,
    private val activitySupplier: () -> Activity,
    private val notifyListenersFunction: BiConsumer<String, JSObject>,
    private val logTag: String
) {
    /**
     * Set only through setVerificationSheet; present() rejects while it is null.
     */
    private var verificationSheet: IdentityVerificationSheet? = null
    private var verificationId: String? = null
    private var ephemeralKeySecret: String? = null

    fun setVerificationSheet(verificationSheet: IdentityVerificationSheet) {
        this.verificationSheet = verificationSheet
    }

    /**
     * There is no state to prepare, so the call resolves at once.
     */
    fun initialize(call: PluginCall) {
        call.resolve()
    }

    fun create(call: PluginCall) {
        val verificationId = call.getString("verificationId")
        val ephemeralKeySecret = call.getString("ephemeralKeySecret")
        // A missing value rejects and leaves any earlier pair in place, so a later present() would
        // still use the previous session.
        if (verificationId == null || ephemeralKeySecret == null) {
            call.reject("verificationId and ephemeralKeySecret are required")
            return
        }
        this.verificationId = verificationId
        this.ephemeralKeySecret = ephemeralKeySecret
        call.resolve()
    }

    fun present(call: PluginCall) {
        // Copied to locals so the null checks below smart-cast and the UI-thread lambda captures
        // fixed values.
        val verificationSheet = verificationSheet
        val verificationId = verificationId
        val ephemeralKeySecret = ephemeralKeySecret
        if (verificationSheet == null || verificationId == null || ephemeralKeySecret == null) {
            call.reject("create() must succeed before present()")
            return
        }
        // The sheet starts its activity from the UI thread.
        activitySupplier().runOnUiThread {
            verificationSheet.present(verificationId, ephemeralKeySecret)
        }
    }

    fun onVerificationCompleted(bridge: Bridge, callbackId: String?) {
        // Listeners hear of the outcome even when settle finds no saved call.
        notifyListenersFunction.accept(EVENT_COMPLETED, JSObject())
        settle(bridge, callbackId) { it.resolve(JSObject().put("status", "completed")) }
    }

    fun onVerificationCancelled(bridge: Bridge, callbackId: String?) {
        notifyListenersFunction.accept(EVENT_CANCELED, JSObject())
        settle(bridge, callbackId) { it.resolve(JSObject().put("status", "canceled")) }
    }

    fun onVerificationFailed(bridge: Bridge, errorMessage: String?, callbackId: String?) {
        // A null message falls back to this default, which is used both in the event and in the
        // rejection.
        val message = errorMessage ?: "Verification failed"
        notifyListenersFunction.accept(EVENT_FAILED, JSObject().put("message", message))
        settle(bridge, callbackId) { it.reject(message) }
    }

    /** Settles and releases the saved call, if the bridge still holds it. */
    private fun settle(bridge: Bridge, callbackId: String?, settle: (PluginCall) -> Unit) {
        // When the bridge returns no call, the outcome is only logged; listeners were already
        // notified by the caller.
        val call = bridge.getSavedCall(callbackId)
        if (call == null) {
            Log.w(logTag, "No saved call for the verification outcome (callbackId=$callbackId)")
            return
        }
        settle(call)
        // Released after settling, so the bridge stops holding the finished call.
        bridge.releaseCall(call)
    }

    companion object {
        /**
         * The web side must listen under exactly these event names.
         */
        const val EVENT_COMPLETED = "identityVerificationSheetCompleted"
        const val EVENT_CANCELED = "identityVerificationSheetCanceled"
        const val EVENT_FAILED = "identityVerificationSheetFailed"
    }
}
