package com.stripe.android.identity.injection

import android.content.Context
import com.stripe.android.identity.IdentityActivity

/** The graph of one verification sheet; built by DaggerIdentityVerificationSheetComponent. */
internal interface IdentityVerificationSheetComponent {
    fun inject(identityActivity: IdentityActivity)

    interface Builder {
        fun context(context: Context): Builder

        fun build(): IdentityVerificationSheetComponent
    }
}
