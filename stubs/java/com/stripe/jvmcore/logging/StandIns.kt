// Stand-in for the SDK's jvmcore logging types: only what the apps-on-devices graph builds and passes on.
package com.stripe.jvmcore.logging

class BaseSearchIndicesProvider

class ObservabilityDataStructuredEventLogger
