/*
 * Carries a token, un and a newUser flag; @Keep preserves it.
 */
package com.norrato.hukao.user.entity

import androidx.annotation.Keep

@Keep
data class UserLoginResponse(
    val token: String,
    val un: String,
    val newUser: Boolean)
