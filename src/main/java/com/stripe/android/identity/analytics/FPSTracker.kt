package com.stripe.android.identity.analytics

/** Frame-rate analytics of camera capture; capture belongs to the device and is not rebuilt. */
internal class FPSTracker(
    private val identityAnalyticsRequestFactory: IdentityAnalyticsRequestFactory
)
