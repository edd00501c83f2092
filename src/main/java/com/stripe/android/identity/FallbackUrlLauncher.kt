package com.stripe.android.identity

/** A screen that can hand the flow to its web fallback. */
internal interface FallbackUrlLauncher
