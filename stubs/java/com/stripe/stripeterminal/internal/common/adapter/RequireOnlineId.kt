// Stand-in for the SDK's intent id checks.
package com.stripe.stripeterminal.internal.common.adapter

import com.stripe.stripeterminal.external.models.PaymentIntent
import com.stripe.stripeterminal.external.models.SetupIntent
import com.stripe.stripeterminal.external.models.TerminalErrorCode
import com.stripe.stripeterminal.external.models.TerminalException

fun PaymentIntent.requireOnlineId(): String = requireId(id)

fun SetupIntent.requireOnlineId(): String = requireId(id)

private fun requireId(id: String?) =
    id ?: throw TerminalException(TerminalErrorCode.INVALID_REQUIRED_PARAMETER, "The intent has no online id")
