/*
 * @Keep preserves this response holder's names through code shrinking.
 */
package com.tellenix.ixbebex.course.detail

import androidx.annotation.Keep

@Keep
data class AgreementEntity(
    val success: Boolean,
    val message: String,
    val code: Int,
    val data: String
)
