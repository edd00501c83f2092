package com.stripe.stripeterminal.handoffclient.appsondevices.models

/**
 * What the reader reports about itself.
 */
data class DeviceDetails(val serialNumber: String)
