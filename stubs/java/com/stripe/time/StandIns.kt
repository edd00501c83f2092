// Stand-in for the SDK's time types: only what the apps-on-devices graph builds and passes on.
package com.stripe.time

fun interface Clock {
    fun currentTimeMillis(): Long
}

class DefaultClock : Clock {
    override fun currentTimeMillis() = System.currentTimeMillis()
}
