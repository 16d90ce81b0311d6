/*
 * Holds one live session as read from JSON by Moshi. It maps server keys such as address,
 * start_timeUn and signin onto Kotlin properties, and turns the integer signin value into a
 * boolean subscription flag.
 */
package com.tellenix.ixbebex.live.live

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * generateAdapter makes Moshi use the generated LiveDetailJsonAdapter instead of reflection.
 */
@JsonClass(generateAdapter = true)
data class LiveDetail(
         @Json(name = "address") val sdkLiveId: String,

        /**
         * 直播的开始时间
         */
         @Json(name = "start_timeUn") val startTime: Long,

        /**
         * 直播的结束时间
         */
         @Json(name = "end_timeUn") val endTime: Long,

         @Json(name = "title") val title: String,

        /**
         * 教师姓名
         */
         @Json(name = "teacher_name") val teacher: String?,

        /**
         * 教师头像
         */
         @Json(name = "teacher_img") val teacherIcon: String?,

        /**
         * 预约人数
         */
         @Json(name = "appointmentSum") val subscribeCount: Int,

        /**
         * 是否已预约
         * 1、已预约
         * 0、未预约
         */
         @Json(name = "signin") val _subscribeState: Int,

        /**
         * 观看人数
         */
         @Json(name = "live_num") val basicUserCount: Int? = 0
) {
    /**
     * Only the value 1 counts as subscribed; 0 and any other integer give false.
     */
    val isSubscribed: Boolean
            get() = _subscribeState == 1
}
