/*
 * Bundles the live-list and my-course results for the class course page, each with a failure flag
 * and precomputed emptiness checks.
 */
package com.norrato.main.classcourse

import androidx.annotation.Keep
import com.norrato.main.classcourse.entity.LiveItemData
import com.norrato.main.classcourse.entity.MyCourse
import com.norrato.util.ListUtils

@Keep
data class ClassCoursePageDataWrapper(
    val liveListResult: LiveListWrapper,
    val myCourseResult: MyCourseWrapper
) {

    @Keep
    data class LiveListWrapper(
        val liveList: List<LiveItemData>,
        val defaultLiveList: List<LiveItemData>,
        val liveResultFailure: Boolean,
        val isNeedShowExpand: Boolean
    ) {
        /**
         * Computed once at construction; true only when both the live list and the default list
         * are empty.
         */
        val liveEmpty = ListUtils.isEmpty(liveList) && ListUtils.isEmpty(defaultLiveList)
    }

    @Keep
    data class MyCourseWrapper(
        val myCourse: MyCourse?,
        val myCourseResultFailure: Boolean
    ) {
        /**
         * Only the paid list decides this flag; the overdue list is checked separately below.
         */
        val myCourseEmpty = ListUtils.isEmpty(myCourse?.isPayList)

        val overdueCourseEmpty = ListUtils.isEmpty(myCourse?.overdueList)
    }
}
