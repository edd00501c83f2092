// Stand-in for the SDK's log level setting.
package com.stripe.stripeterminal.log

enum class LogLevel { NONE, ERROR, INFO, VERBOSE }
