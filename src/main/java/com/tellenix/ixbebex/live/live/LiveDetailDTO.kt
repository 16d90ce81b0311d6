package com.tellenix.ixbebex.live.live

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * The data of timeTable/5.40.0/getTimeTableById.do: the live's detail (also under liveInfo) and its
 * replays, which the server lists once the live has ended.
 */
@JsonClass(generateAdapter = true)
data class LiveDetailDTO(
    val detail: LiveDetail,
    val liveInfo: LiveDetail,
    val replays: List<Replay>
) {

    /**
     * Start and end times are in seconds. The constructor's parameter order is the one
     * LiveDetailDTO_LiveDetailJsonAdapter looks up.
     */
    @JsonClass(generateAdapter = true)
    data class LiveDetail(
        @Json(name = "address") val sdkLiveId: String,
        @Json(name = "recordId") val _recordId: String = "",
        @Json(name = "start_timeUn") val startTime: Long,
        @Json(name = "end_timeUn") val endTime: Long,
        @Json(name = "title") val title: String,
        @Json(name = "teacher_name") val teacher: String?,
        @Json(name = "teacher_img") val teacherImg: String?,
        @Json(name = "appointmentSum") val subscribeCount: Int,
        @Json(name = "signin") val _subscribeState: Int,
        @Json(name = "live_num") val basicUserCount: Int? = 0,
        @Json(name = "is_new_address") val isNewAddress: String? = null
    ) {
        /** The CC room of the live. */
        val roomId: String
            get() = sdkLiveId

        /** The CC account that owns the rooms. */
        val userId: String
            get() = CC_USER_ID

        val sdkUserId: String
            get() = CC_USER_ID

        val hostUserId: String
            get() = CC_USER_ID

        val recordId: String
            get() = _recordId

        val teacherAvatar: String?
            get() = teacherImg

        val onlineCount: Int
            get() = basicUserCount ?: 0

        val isSubscribed: Boolean
            get() = _subscribeState == 1
    }

    @JsonClass(generateAdapter = true)
    data class Replay(
        val recordId: String,
        val roomId: String,
        @Json(name = "recordVideoDuration") val duration: Long
    )

    companion object {
        /** The app's CC account id (the old live module's placeholder). */
        const val CC_USER_ID = "YOUR_CC_USER_ID"
    }
}
