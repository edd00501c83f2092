package com.stripe.android.identity

import com.stripe.android.identity.IdentityVerificationSheet.VerificationFlowResult

/** Ends the verification flow with its outcome. */
internal interface VerificationFlowFinishable {
    fun finishWithResult(result: VerificationFlowResult)
}
