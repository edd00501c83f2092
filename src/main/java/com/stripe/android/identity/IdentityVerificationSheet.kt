package com.stripe.android.identity

import android.net.Uri
import androidx.activity.ComponentActivity
import com.stripe.android.identity.injection.DaggerIdentityVerificationSheetComponent
import com.stripe.android.identity.injection.IdentityVerificationSheetComponent
import java.io.Serializable

/**
 * Runs a verification flow in [IdentityActivity] and hands its outcome to the callback. Created
 * before its activity starts, since it registers for the activity's result.
 */
class IdentityVerificationSheet private constructor(
    from: ComponentActivity,
    private val configuration: Configuration,
    identityVerificationCallback: (VerificationFlowResult) -> Unit
) {
    private val injectorKey = sheetComponents.size + 1

    private val launcher = from.registerForActivityResult(IdentityVerificationSheetContract()) {
        identityVerificationCallback(it)
    }

    init {
        sheetComponents[injectorKey] =
            DaggerIdentityVerificationSheetComponent.builder().context(from.applicationContext).build()
    }

    /** Starts the flow of one verification session; the outcome goes to the callback. */
    fun present(verificationSessionId: String, ephemeralKeySecret: String) {
        launcher.launch(
            IdentityVerificationSheetContract.Args(
                verificationSessionId,
                ephemeralKeySecret,
                configuration.brandLogo,
                injectorKey
            )
        )
    }

    data class Configuration(val brandLogo: Uri)

    sealed class VerificationFlowResult : Serializable {
        data object Completed : VerificationFlowResult()
        data object Canceled : VerificationFlowResult()
        class Failed(val throwable: Throwable) : VerificationFlowResult()
    }

    companion object {
        /**
         * The component of each sheet created in this process, by injector key. A process
         * re-created under an open [IdentityActivity] holds none.
         */
        private val sheetComponents = mutableMapOf<Int, IdentityVerificationSheetComponent>()

        internal fun sheetComponent(injectorKey: Int) = sheetComponents[injectorKey]

        fun create(
            from: ComponentActivity,
            configuration: Configuration,
            identityVerificationCallback: (VerificationFlowResult) -> Unit
        ) = IdentityVerificationSheet(from, configuration, identityVerificationCallback)
    }
}
