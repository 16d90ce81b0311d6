/*
 * Wraps a server reply of message, code and optional data; only code 200 counts as success, and
 * throwOnFail raises ApiException carrying the action label, code and message.
 */
package com.tellenix.entity

import androidx.annotation.Keep

import com.squareup.moshi.JsonClass

@Keep
@JsonClass(generateAdapter = true)
data class HttpResult<T>(
    @JvmField val msg: String,
    @JvmField val code: Int,
    @JvmField val data: T?
) {
    fun isSuccess(): Boolean = code == 200

    fun throwOnFail(action: String? = null) {
        if (!isSuccess()) {
            throw ApiException(action, code, msg)
        }
    }

    class ApiException(
        val action: String?,
        val code: Int,
        override val message: String
    ) : Exception(message)
}
