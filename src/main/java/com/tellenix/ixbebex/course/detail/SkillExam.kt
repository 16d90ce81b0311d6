/*
 * Status pair whose open flag needs code 200 and authority 0.
 */
package com.tellenix.ixbebex.course.detail

import androidx.annotation.Keep

@Keep
data class SkillExam(
    val code: Int,
    val authority: Int
) {
    val open: Boolean
        get() = code == 200 && authority == 0
}
