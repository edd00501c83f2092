package com.stripe.android.identity.utils

/** File access for captured images and fetched models (both belong to the device). */
internal interface IdentityIO
