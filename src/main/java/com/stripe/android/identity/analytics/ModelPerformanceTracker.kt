package com.stripe.android.identity.analytics

/** Inference-time analytics of the on-device models, which belong to the device and are not rebuilt. */
internal class ModelPerformanceTracker(
    private val identityAnalyticsRequestFactory: IdentityAnalyticsRequestFactory
)
