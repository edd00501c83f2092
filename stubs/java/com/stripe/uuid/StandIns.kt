// Stand-in for the SDK's uuid types: only what the apps-on-devices graph builds and passes on.
package com.stripe.uuid

class UuidGenerator
