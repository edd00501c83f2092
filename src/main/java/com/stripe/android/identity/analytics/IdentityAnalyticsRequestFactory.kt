package com.stripe.android.identity.analytics

import android.content.Context
import com.stripe.android.identity.IdentityVerificationSheetContract
import com.stripe.android.identity.networking.IdentityRepository
import kotlinx.coroutines.CoroutineScope

/** What the analytics requests of one verification flow are built from; no job here sends any. */
internal class IdentityAnalyticsRequestFactory(
    private val context: Context,
    private val args: IdentityVerificationSheetContract.Args,
    private val identityRepository: IdentityRepository,
    private val scope: CoroutineScope
)
