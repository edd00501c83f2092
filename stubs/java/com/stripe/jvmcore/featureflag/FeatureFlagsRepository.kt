// Stand-in for the SDK's feature-flag store: the handoff client is handed one and reads no flag.
package com.stripe.jvmcore.featureflag

class FeatureFlagsRepository
