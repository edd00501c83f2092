// Stand-in for the SDK's jvmcore environment types: only what the apps-on-devices graph builds and passes on.
package com.stripe.jvmcore.environment

class EnvironmentProvider

class UserAgentProvider(val userAgent: String = "terminal-handoff")
