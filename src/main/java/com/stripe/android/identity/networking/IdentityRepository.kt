package com.stripe.android.identity.networking

import com.stripe.android.identity.networking.models.VerificationPage

/** The identity API, as the verification flow uses it. */
internal interface IdentityRepository {
    /** Blocks; throws [java.io.IOException] when the API cannot be reached or refuses. */
    fun retrieveVerificationPage(id: String, ephemeralKey: String): VerificationPage
}
