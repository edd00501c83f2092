/*
 * Loads the verification page of a session from the identity API through the Stripe network
 * client, sending the ephemeral key as a bearer token. A reply with a 2xx status becomes a
 * VerificationPage holding the returned id; any other status becomes an IOException.
 */
package com.stripe.android.identity.networking

import android.content.Context
import android.net.Uri
import com.stripe.android.core.networking.StripeNetworkClient
import com.stripe.android.identity.networking.models.VerificationPage
import com.stripe.android.identity.utils.IdentityIO
import org.json.JSONObject
import java.io.IOException

internal class DefaultIdentityRepository(
    private val stripeNetworkClient: StripeNetworkClient,
    private val identityIO: IdentityIO,
    private val context: Context
) : IdentityRepository {

    override fun retrieveVerificationPage(id: String, ephemeralKey: String): VerificationPage {
        // Uri.encode escapes the id, so an id such as "a/b" is sent as "a%2Fb" and stays one path
        // segment.
        val response = stripeNetworkClient.get(
            "$VERIFICATION_PAGES/${Uri.encode(id)}",
            mapOf("Authorization" to "Bearer $ephemeralKey")
        )
        val body = JSONObject(response.body)
        if (response.code !in 200..299) {
            // The message of the body's error object is used when that object exists; optString
            // never gives null, so text such as "HTTP 404" appears only when the body has no error
            // object.
            throw IOException(body.optJSONObject("error")?.optString("message") ?: "HTTP ${response.code}")
        }
        return VerificationPage(body.getString("id"))
    }

    private companion object {
        const val VERIFICATION_PAGES = "/v1/identity/verification_pages"
    }
}
