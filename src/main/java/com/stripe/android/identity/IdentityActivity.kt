/*
 * Takes its dependencies from the component that its sheet registered under the intent's injector
 * key. When no such component exists, it uses a fallback component built on the application
 * instead. It then builds a subcomponent that receives this activity as each capability it
 * implements. It asks the view model for the verification page and observes the result. Success
 * shows a single Submit button that finishes as completed, an error finishes as failed with the
 * error's throwable, and back finishes as canceled. Each of these exits goes through
 * finishWithResult.
 */
package com.stripe.android.identity

import android.os.Bundle
import android.widget.Button
import androidx.activity.ComponentActivity
import com.stripe.android.camera.AppSettingsOpenable
import com.stripe.android.camera.CameraPermissionEnsureable
import com.stripe.android.identity.IdentityVerificationSheet.VerificationFlowResult
import com.stripe.android.identity.injection.DaggerIdentityActivityFallbackComponent
import com.stripe.android.identity.injection.IdentityActivitySubcomponent
import com.stripe.android.identity.injection.IdentityViewModelModule
import com.stripe.android.identity.networking.Resource
import com.stripe.android.identity.viewmodel.IdentityViewModel
import javax.inject.Provider
import kotlin.coroutines.CoroutineContext

/**
 * Retrieves the session's verification page and lets the user submit it. Document and selfie
 * capture belong to the device and are not part of this screen.
 */
internal class IdentityActivity :
    ComponentActivity(),
    VerificationFlowFinishable,
    FallbackUrlLauncher,
    CameraPermissionEnsureable,
    AppSettingsOpenable {

    /**
     * This field, uiContext and workContext are filled by injection at the start of onCreate and
     * must be set before the factory below reads them.
     */
    lateinit var subComponentBuilderProvider: Provider<IdentityActivitySubcomponent.Builder>

    lateinit var uiContext: CoroutineContext

    lateinit var workContext: CoroutineContext

    private lateinit var subcomponent: IdentityActivitySubcomponent

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val args = IdentityVerificationSheetContract.Args.fromIntent(intent)
        val sheetComponent = IdentityVerificationSheet.sheetComponent(args.injectorKey)
        // Null when no sheet in this process registered the key; the fallback component then
        // injects the same three fields.
        if (sheetComponent != null) {
            sheetComponent.inject(this)
        } else {
            DaggerIdentityActivityFallbackComponent.builder().context(application).build().inject(this)
        }
        // The lambda reads subcomponent only when the factory calls it, which happens after the
        // assignment below; an earlier read would throw UninitializedPropertyAccessException.
        val identityViewModelFactory =
            IdentityViewModel.IdentityViewModelFactory(uiContext, workContext) { subcomponent }
        subcomponent = subComponentBuilderProvider.get()
            .args(args)
            .cameraPermissionEnsureable(this)
            .appSettingsOpenable(this)
            .verificationFlowFinishable(this)
            .identityViewModelFactory(identityViewModelFactory)
            .viewModelStoreOwner(this)
            .fallbackUrlLauncher(this)
            .build()
        val identityViewModel =
            IdentityViewModelModule.provideIdentityViewModel(identityViewModelFactory, this)
        // The when handles only SUCCESS and ERROR; any other status leaves the screen as it is.
        identityViewModel.verificationPage.observeForever { resource ->
            when (resource.status) {
                Resource.Status.SUCCESS -> setContentView(
                    Button(this).apply {
                        text = "Submit"
                        setOnClickListener { finishWithResult(VerificationFlowResult.Completed) }
                    }
                )
                // requireNotNull throws IllegalArgumentException if an ERROR resource carries no
                // throwable.
                Resource.Status.ERROR ->
                    finishWithResult(VerificationFlowResult.Failed(requireNotNull(resource.throwable)))
            }
        }
        // The page is requested only after the observer is attached.
        identityViewModel.retrieveVerificationPage()
    }

    override fun finishWithResult(result: VerificationFlowResult) {
        // RESULT_OK is set for every outcome; the result extra, read by the contract's
        // parseResult, is what tells the outcomes apart.
        setResult(RESULT_OK, IdentityVerificationSheetContract.resultIntent(result))
        finish()
    }

    @Suppress("OVERRIDE_DEPRECATION")
    override fun onBackPressed() {
        // Back ends the flow as canceled through finishWithResult, so a result intent is set
        // instead of the activity simply closing.
        finishWithResult(VerificationFlowResult.Canceled)
    }
}
