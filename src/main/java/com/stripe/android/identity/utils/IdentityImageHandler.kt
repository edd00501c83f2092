package com.stripe.android.identity.utils

/** Captured images, kept through [IdentityIO]; capture belongs to the device and is not rebuilt. */
internal class IdentityImageHandler(private val identityIO: IdentityIO)
