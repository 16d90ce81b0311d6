/*
 * Moshi's generated adapter parses this one-string payload, and @Keep preserves it under
 * shrinking.
 */
package com.norrato.main.classcourse.entity

import androidx.annotation.Keep
import com.squareup.moshi.JsonClass

@Keep
@JsonClass(generateAdapter = true)
data class HasLiveData(
    val showRedTime: String
)
