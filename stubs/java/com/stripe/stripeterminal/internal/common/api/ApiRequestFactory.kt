// Stand-in for the SDK's REST request factory; the handoff client only passes it along.
package com.stripe.stripeterminal.internal.common.api

class ApiRequestFactory
