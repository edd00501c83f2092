package com.stripe.android.identity.networking

/** Fetches the on-device ML models; the models belong to the device and are not rebuilt. */
internal interface IdentityModelFetcher
