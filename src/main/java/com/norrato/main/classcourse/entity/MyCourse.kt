/*
 * Groups MyCourseItemData records into an isPayList and an overdueList, and neither list may be
 * null.
 */
package com.norrato.main.classcourse.entity

import androidx.annotation.Keep

@Keep
data class MyCourse (
    val isPayList: List<MyCourseItemData>,
    val overdueList: List<MyCourseItemData>,
)
