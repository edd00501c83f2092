/*
 * Turns Args into an explicit intent for IdentityActivity and back again, and turns the activity's
 * result intent into a VerificationFlowResult. Each Args field travels as a string or int extra
 * under a private key; the brand logo goes as its string form and is parsed back into a Uri. The
 * activity writes its outcome with resultIntent, and parseResult reads the same extra, treating a
 * missing or non-matching value as canceled.
 */
package com.stripe.android.identity

import android.content.Context
import android.content.Intent
import android.net.Uri
import androidx.activity.result.contract.ActivityResultContract
import com.stripe.android.identity.IdentityVerificationSheet.VerificationFlowResult

/** Starts [IdentityActivity] with [Args] and reads the [VerificationFlowResult] it ends with. */
internal class IdentityVerificationSheetContract :
    ActivityResultContract<IdentityVerificationSheetContract.Args, VerificationFlowResult>() {

    /** One presentation; [injectorKey] finds the sheet's component. */
    data class Args(
        val verificationSessionId: String,
        val ephemeralKeySecret: String,
        val brandLogo: Uri,
        val injectorKey: Int
    ) {
        companion object {
            /**
             * The session id and key secret must be present or requireNotNull throws. A missing
             * injector key reads as 0, which no sheet uses because keys are sheetComponents.size +
             * 1 and so start at 1; the activity then takes its fallback component.
             */
            fun fromIntent(intent: Intent) = Args(
                requireNotNull(intent.getStringExtra(EXTRA_VERIFICATION_SESSION_ID)),
                requireNotNull(intent.getStringExtra(EXTRA_EPHEMERAL_KEY_SECRET)),
                Uri.parse(intent.getStringExtra(EXTRA_BRAND_LOGO)),
                intent.getIntExtra(EXTRA_INJECTOR_KEY, 0)
            )
        }
    }

    /**
     * An explicit intent naming IdentityActivity, so the args reach only that activity.
     */
    override fun createIntent(context: Context, input: Args): Intent =
        Intent(context, IdentityActivity::class.java)
            .putExtra(EXTRA_VERIFICATION_SESSION_ID, input.verificationSessionId)
            .putExtra(EXTRA_EPHEMERAL_KEY_SECRET, input.ephemeralKeySecret)
            .putExtra(EXTRA_BRAND_LOGO, input.brandLogo.toString())
            .putExtra(EXTRA_INJECTOR_KEY, input.injectorKey)

    /** An activity that ends with no result (e.g. killed) counts as canceled. */
    @Suppress("DEPRECATION")
    override fun parseResult(resultCode: Int, intent: Intent?): VerificationFlowResult =
        intent?.getSerializableExtra(EXTRA_RESULT) as? VerificationFlowResult
            ?: VerificationFlowResult.Canceled

    companion object {
        /**
         * These keys are shared by createIntent, fromIntent and resultIntent; a change on one side
         * breaks the round trip.
         */
        private const val EXTRA_VERIFICATION_SESSION_ID = "verification_session_id"
        private const val EXTRA_EPHEMERAL_KEY_SECRET = "ephemeral_key_secret"
        private const val EXTRA_BRAND_LOGO = "brand_logo"
        private const val EXTRA_INJECTOR_KEY = "injector_key"
        private const val EXTRA_RESULT = "verification_flow_result"

        /**
         * Called by IdentityActivity.finishWithResult. VerificationFlowResult is Serializable, so
         * it fits in the extra, and Failed carries its Throwable, which is Serializable too.
         */
        fun resultIntent(result: VerificationFlowResult): Intent = Intent().putExtra(EXTRA_RESULT, result)
    }
}
