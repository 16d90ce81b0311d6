/*
 * Immutable state that holds a processing flag plus optional data or error, meant to be built
 * through Factory. The processing factory sets both payloads to null. The success and failure
 * factories reject a null payload and set the other payload to null.
 */
package com.tellenix.ui

data class ResultActionState<out Data, out Error>(
    override val isProcessing: Boolean,
    val data: Data?,
    val error: Error?,
) : ActionState() {
    fun getDataOrNull() = data
    fun getErrorOrNull() = error

    /**
     * requireNotNull throws IllegalArgumentException when data is null, for example on a
     * processing or failure state.
     */
    inline fun requireData(): Data {
        return requireNotNull(data)
    }

    /**
     * Throws IllegalArgumentException on any state without an error, such as success or
     * processing.
     */
    inline fun requireError(): Error {
        return requireNotNull(error)
    }

    fun isBusy() = isProcessing

    /**
     * Runs action only when error is non-null and returns this, so ifError and ifData can be
     * chained on one state.
     */
    inline fun ifError(action: (Error) -> Unit): ResultActionState<Data, Error> {
        getErrorOrNull()?.let(action)
        return this
    }

    inline fun ifData(action: (Data) -> Unit): ResultActionState<Data, Error> {
        getDataOrNull()?.let(action)
        return this
    }

    companion object Factory {
        fun <Data, Error> processing(): ResultActionState<Data, Error> {
            return ResultActionState(
                isProcessing = true,
                data = null, error = null
            )
        }


        fun <Data, Error> failure(error: Error): ResultActionState<Data, Error> {
            require(error != null) { "Error can not be null" }
            return ResultActionState(isProcessing = false, data = null, error = error)
        }

        fun <Data, Error> success(data: Data): ResultActionState<Data, Error> {
            require(data != null) { "Data can not be null" }
            return ResultActionState(isProcessing = false, data = data, error = null)
        }
    }
}
