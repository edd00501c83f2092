package com.stripe.android.identity.networking

/** The outcome of a request: its data, or what made it fail. */
internal data class Resource<T>(val status: Status, val data: T?, val throwable: Throwable? = null) {
    enum class Status { SUCCESS, ERROR }

    companion object {
        fun <T> success(data: T) = Resource(Status.SUCCESS, data)

        fun <T> error(throwable: Throwable) = Resource<T>(Status.ERROR, null, throwable)
    }
}
