/*
 * Implements IdentityIO over an Android Context given at construction.
 */
package com.stripe.android.identity.utils

import android.content.Context

internal class DefaultIdentityIO(private val context: Context) : IdentityIO
