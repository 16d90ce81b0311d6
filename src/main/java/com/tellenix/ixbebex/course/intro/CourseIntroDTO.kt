package com.tellenix.ixbebex.course.intro

import androidx.annotation.Keep
import com.squareup.moshi.JsonClass
import player.PlayableVideo

/**
 * 课程介绍: the course, whether the user owns it, its intro page, its catalogue (groups, courses,
 * chapters with their trial videos) and the study seconds per chapter.
 */
@Keep
@JsonClass(generateAdapter = true)
data class CourseIntroDTO(
    val courseInfo: CourseInfo,
    val isPurchased: Boolean,
    val detail: Detail,
    val catalog: List<CourseGroup>,
    val studyTimes: Map<Int, Long>,
) {
    data class CourseInfo(
        val courseName: String,
        val description: String,
        val price: Float,
        val isActivity: Boolean,
        val productId: String,
    )

    data class Detail(val url: String?)

    data class CourseGroup(val title: String, val courses: List<Course>)

    data class Course(val title: String, val chapters: List<Chapter>)

    data class Chapter(
        val chapterId: Int,
        val title: String,
        val studyRecordList: List<AuditionVideo>,
    )

    /**
     * 试听视频: free to watch in full.
     */
    data class AuditionVideo(
        override val videoId: String,
        override val recordId: String,
        override val title: String,
        val duration: Long,
    ) : PlayableVideo {
        override val limitWatchPosition: Long get() = Long.MAX_VALUE
        override val subTitleUrl: String? get() = null
        override val roleType: Int get() = 0
        override val isLegacyAccount: Boolean get() = false
    }
}
