package com.tellenix.ui

/**
 * The state of one request: loading, then done with its data or its error.
 */
class Resource<T, E>(val loading: Boolean, val data: T?, val error: E?) : ActionState() {

    override val isProcessing: Boolean get() = loading

    fun onSuccess(block: (T) -> Unit) {
        if (!loading && data != null) block(data)
    }

    fun onError(block: (E) -> Unit) {
        if (!loading && error != null) block(error)
    }
}
