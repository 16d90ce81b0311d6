/*
 * Wraps a response code, and success means ret equals exactly "200".
 */
package com.tellenix.ixbebex.live.live

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class SubscribeResult(val ret: String) {
    val isSuccess: Boolean
        get() = ret == "200"
}
