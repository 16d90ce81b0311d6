/*
 * Holds a login token; Moshi generates its JSON adapter, and @Keep preserves the class.
 */
package com.norrato.hukao.user.entity

import androidx.annotation.Keep
import com.squareup.moshi.JsonClass

@Keep
@JsonClass(generateAdapter = true)
data class LoginResponse(val token: String)
