package com.stripe.android.identity.analytics

/** Screen-time analytics of the flow; no job here reports any. */
internal class ScreenTracker(
    private val identityAnalyticsRequestFactory: IdentityAnalyticsRequestFactory
)
