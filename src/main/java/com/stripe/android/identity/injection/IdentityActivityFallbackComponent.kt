package com.stripe.android.identity.injection

import android.content.Context
import com.stripe.android.identity.IdentityActivity

/**
 * The graph of an [IdentityActivity] whose sheet's component is gone (the process was re-created);
 * built by DaggerIdentityActivityFallbackComponent.
 */
internal interface IdentityActivityFallbackComponent {
    fun inject(identityActivity: IdentityActivity)

    interface Builder {
        fun context(context: Context): Builder

        fun build(): IdentityActivityFallbackComponent
    }
}
