/*
 * Bridges a Capacitor plugin to Stripe's identity verification sheet and hands the real work to a
 * StripeIdentity helper. That helper gets getters for context and activity, plus a forwarder that
 * sends events to JavaScript listeners. On load, the plugin builds the sheet with the app's
 * launcher icon and routes its completed, canceled or failed result to the helper with the saved
 * callback id. present records that id and keeps the call alive on the bridge, so the helper can
 * answer it once the sheet returns.
 */
package com.getcapacitor.community.stripe.identity

import android.content.ContentResolver
import android.net.Uri
import androidx.activity.ComponentActivity
import com.getcapacitor.JSObject
import com.getcapacitor.Plugin
import com.getcapacitor.PluginCall
import com.getcapacitor.PluginMethod
import com.getcapacitor.annotation.CapacitorPlugin
import com.google.android.gms.common.util.BiConsumer
import com.stripe.android.identity.IdentityVerificationSheet
import com.stripe.android.identity.IdentityVerificationSheet.Configuration
import com.stripe.android.identity.IdentityVerificationSheet.VerificationFlowResult

@CapacitorPlugin(name = "StripeIdentity")
class StripeIdentityPlugin : Plugin() {
    /**
     * Set by present and read when the sheet reports; it stays null until the first present, and
     * each present overwrites it.
     */
    private var identityVerificationCallbackId: String? = null

    /**
     * Lambdas let the helper read context and activity when it calls them, rather than when this
     * field is built.
     */
    private val implementation = StripeIdentity(
        { this.context },
        { this.activity },
        BiConsumer { eventName: String, data: JSObject ->
            this.notifyListeners(
                eventName,
                data
            )
        },
        logTag
    )

    override fun load() {
        val resId = activity
            .applicationContext
            .resources
            .getIdentifier("ic_launcher", "mipmap", activity.packageName)
        // Builds an android.resource URI from the icon's package, type and entry name, passed to
        // the sheet's Configuration.
        val uri = Uri.Builder()
            .scheme(ContentResolver.SCHEME_ANDROID_RESOURCE)
            .authority(activity.applicationContext.resources.getResourcePackageName(resId))
            .appendPath(activity.applicationContext.resources.getResourceTypeName(resId))
            .appendPath(activity.applicationContext.resources.getResourceEntryName(resId))
            .build()

        implementation.setVerificationSheet(
            IdentityVerificationSheet.create(activity as ComponentActivity, Configuration(uri)) { outcome: VerificationFlowResult ->
                if (outcome is VerificationFlowResult.Completed) {
                    implementation.onVerificationCompleted(
                        bridge,
                        identityVerificationCallbackId
                    )
                } else if (outcome is VerificationFlowResult.Canceled) {
                    implementation.onVerificationCancelled(
                        bridge,
                        identityVerificationCallbackId
                    )
                } else if (outcome is VerificationFlowResult.Failed) {
                    // Only the exception's localized message is passed on, and it may be null.
                    val exception: Throwable = outcome.throwable
                    val errorMessage = exception.localizedMessage
                    implementation.onVerificationFailed(
                        bridge,
                        errorMessage,
                        identityVerificationCallbackId
                    )
                }
            }
        )
    }

    @PluginMethod
    fun initialize(call: PluginCall) {
        implementation.initialize(call)
    }

    @PluginMethod
    fun create(call: PluginCall) {
        implementation.create(call)
    }

    @PluginMethod
    fun present(call: PluginCall) {
        identityVerificationCallbackId = call.callbackId
        call.setKeepAlive(true)
        // Save the callback to be called after the process is completed
        bridge.saveCall(call)

        implementation.present(call)
    }

}
