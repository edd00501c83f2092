package com.stripe.android.identity.states

import android.content.Context

/** Scores captured frames for blur; capture belongs to the device and is not rebuilt. */
internal class LaplacianBlurDetector(private val context: Context)
