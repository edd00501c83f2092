package com.stripe.android.identity.networking.models

/** The verification page of a session, as the identity API returns it. */
internal data class VerificationPage(val id: String)
