package com.stripe.stripeterminal.handoffclient

/**
 * A setup intent's payment method is, like a refund's, collected online only, so it is handed on
 * the same way.
 */
internal typealias StartSetupIntentPaymentCollectionRpcListener = StartInteracRefundRpcListener
