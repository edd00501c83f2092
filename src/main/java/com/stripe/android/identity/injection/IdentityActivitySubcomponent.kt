/*
 * Lists what the graph of one identity activity hands out: the document and selfie scan view-model
 * factories, the repository and model fetcher, file and image access, the analytics request
 * factory and trackers, the verification args and the interpreter initializer. Its Builder takes
 * the args and the activity-side pieces through setters that each return the builder, so calls
 * chain before build(). IdentityViewModel.IdentityViewModelFactory reads verificationArgs and
 * identityRepository from a built subcomponent, so one must be built before that factory creates
 * its view model.
 */
package com.stripe.android.identity.injection

import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStoreOwner
import com.stripe.android.camera.AppSettingsOpenable
import com.stripe.android.camera.CameraPermissionEnsureable
import com.stripe.android.identity.FallbackUrlLauncher
import com.stripe.android.identity.IdentityVerificationSheetContract
import com.stripe.android.identity.VerificationFlowFinishable
import com.stripe.android.identity.analytics.FPSTracker
import com.stripe.android.identity.analytics.IdentityAnalyticsRequestFactory
import com.stripe.android.identity.analytics.ScreenTracker
import com.stripe.android.identity.networking.IdentityModelFetcher
import com.stripe.android.identity.networking.IdentityRepository
import com.stripe.android.identity.utils.IdentityIO
import com.stripe.android.identity.utils.IdentityImageHandler
import com.stripe.android.identity.viewmodel.DocumentScanViewModel
import com.stripe.android.identity.viewmodel.SelfieScanViewModel
import com.stripe.android.mlcore.base.InterpreterInitializer

/** The graph of one IdentityActivity, built from its parent component's builder provider. */
internal interface IdentityActivitySubcomponent {
    val documentScanViewModelFactory: DocumentScanViewModel.DocumentScanViewModelFactory
    val selfieScanViewModelFactory: SelfieScanViewModel.SelfieScanViewModelFactory
    val identityRepository: IdentityRepository
    val identityModelFetcher: IdentityModelFetcher
    val identityIO: IdentityIO
    val identityAnalyticsRequestFactory: IdentityAnalyticsRequestFactory
    val fpsTracker: FPSTracker
    val screenTracker: ScreenTracker
    /**
     * IdentityViewModelFactory reads these args, with identityRepository, to build the view model
     * that loads the verification page.
     */
    val verificationArgs: IdentityVerificationSheetContract.Args
    val identityImageHandler: IdentityImageHandler
    val tfLiteInitializer: InterpreterInitializer

    interface Builder {
        fun args(args: IdentityVerificationSheetContract.Args): Builder

        fun cameraPermissionEnsureable(cameraPermissionEnsureable: CameraPermissionEnsureable): Builder

        fun appSettingsOpenable(appSettingsOpenable: AppSettingsOpenable): Builder

        fun verificationFlowFinishable(verificationFlowFinishable: VerificationFlowFinishable): Builder

        /**
         * This factory and the store owner below have the types of the two inputs that
         * IdentityViewModelModule.provideIdentityViewModel takes.
         */
        fun identityViewModelFactory(identityViewModelFactory: ViewModelProvider.Factory): Builder

        fun viewModelStoreOwner(viewModelStoreOwner: ViewModelStoreOwner): Builder

        fun fallbackUrlLauncher(fallbackUrlLauncher: FallbackUrlLauncher): Builder

        fun build(): IdentityActivitySubcomponent
    }
}
