package com.tellenix.ixbebex.course.record

import com.google.gson.annotations.SerializedName

/**
 * One play record as it is uploaded (putVideosByUser.do, field videos as a JSON list); positions in
 * seconds, like the records the server sends back (VideoRecordDTO).
 */
class VideoRecordForm(entity: VideoRecordEntity?) {
    @SerializedName("chapterId")
    val chapterId: String = entity?.chapterId.orEmpty()

    @SerializedName("shipinId")
    val recordId: String = entity?.recordId.orEmpty()

    @SerializedName("videoId")
    val videoId: String = entity?.videoId.orEmpty()

    @SerializedName("position")
    val position: Long = (entity?.position ?: 0L) / 1000

    @SerializedName("duration")
    val duration: Long = (entity?.duration ?: 0L) / 1000

    @SerializedName("lastTime")
    val lastTime: Long = entity?.updateTime ?: 0L
}
