/*
 * Wraps a banner list response with a base path and a status code.
 */
package com.norrato.main.entity

import androidx.annotation.Keep

@Keep
data class BannerEntity(
    val basepath: String,
    val code: Int,
    val list: List<BannerItem>,
) {
    /**
     * Only a code of exactly 1 counts as success, and any other value, including 0, fails.
     */
    fun isSuccess() = code == 1
}
