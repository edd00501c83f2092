package com.stripe.stripeterminal.handoffclient.appsondevices.models.callable

import com.stripe.stripeterminal.external.callable.ErrorCallback

/**
 * Receives the result of a read operation, or its failure.
 */
interface AppsOnDevicesResultCallback<T> : ErrorCallback {
    fun onSuccess(result: T)
}
