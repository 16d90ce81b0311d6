/*
 * Moshi-generated JSON entity holding a single integer code.
 */
package com.norrato.entity

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class Code(val code: Int)
