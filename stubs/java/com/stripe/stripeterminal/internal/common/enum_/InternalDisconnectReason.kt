// Stand-in for the SDK's disconnect reasons.
package com.stripe.stripeterminal.internal.common.enum_

enum class InternalDisconnectReason { DISCONNECT_REQUESTED, READER_COMMUNICATION_ERROR, UNKNOWN }
