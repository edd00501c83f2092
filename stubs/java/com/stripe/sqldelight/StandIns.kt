// Stand-in for the SDK's sqldelight types: only what the apps-on-devices graph builds and passes on.
package com.stripe.sqldelight

class DriverFactory

class RunDbOperation
