/*
 * Declares the document-scan view model together with the factory that collects its collaborators.
 */
package com.stripe.android.identity.viewmodel

import com.stripe.android.identity.VerificationFlowFinishable
import com.stripe.android.identity.analytics.FPSTracker
import com.stripe.android.identity.analytics.IdentityAnalyticsRequestFactory
import com.stripe.android.identity.analytics.ModelPerformanceTracker
import com.stripe.android.identity.states.LaplacianBlurDetector

/** Document capture belongs to the device and is not rebuilt; its factory keeps what it is given. */
internal class DocumentScanViewModel {
    /**
     * Unlike the selfie factory, this one also takes the IdentityViewModel, alongside the flow
     * finisher, the model performance and frame-rate trackers, the blur detector and the analytics
     * request factory.
     */
    class DocumentScanViewModelFactory(
        private val verificationFlowFinishable: VerificationFlowFinishable,
        private val modelPerformanceTracker: ModelPerformanceTracker,
        private val laplacianBlurDetector: LaplacianBlurDetector,
        private val fpsTracker: FPSTracker,
        private val identityAnalyticsRequestFactory: IdentityAnalyticsRequestFactory,
        private val identityViewModel: IdentityViewModel
    )
}
