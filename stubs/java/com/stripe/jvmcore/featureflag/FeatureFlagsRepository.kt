// Stand-in for the SDK's feature-flag store.
package com.stripe.jvmcore.featureflag

class FeatureFlagsRepository(private val flags: Map<String, Boolean> = emptyMap()) {
    fun isEnabled(flag: String) = flags[flag] ?: false
}
