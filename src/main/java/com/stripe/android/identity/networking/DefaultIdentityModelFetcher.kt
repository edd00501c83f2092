/*
 * Implements IdentityModelFetcher over the repository and file access it is built with.
 */
package com.stripe.android.identity.networking

import com.stripe.android.identity.utils.IdentityIO

internal class DefaultIdentityModelFetcher(
    private val identityRepository: IdentityRepository,
    private val identityIO: IdentityIO
) : IdentityModelFetcher
