/*
 * Room row holding one video's playback progress, keyed by user, product, chapter and record. The
 * server constructor multiplies position and duration by 1000 and marks the row synced. The local
 * constructor copies player state, stamps the current clock time and marks the row unsynced.
 * Ordering uses updateTime only. The helpers turn position and duration into a percentage and a
 * finished flag.
 */
package com.tellenix.ixbebex.course.record

import androidx.room.ColumnInfo
import androidx.room.Entity
import com.norrato.global.AppProductManager
import com.norrato.global.UserInfoManager
import player.PlayRecord
import time.Clock

/**
 * chapterId is part of the key, so the same recordId under two chapters gives two rows.
 */
@Entity(tableName = "video_record", primaryKeys = ["username", "productType", "chapterId", "recordId"])
data class VideoRecordEntity(
    @ColumnInfo(name = "username")
    val username: String,
    @ColumnInfo(name = "productType")
    val productType: String,
    @ColumnInfo(name = "chapterId")
    @JvmField
    val chapterId: String,
    @ColumnInfo(name = "recordId")
    @JvmField
    val recordId: String,
    @ColumnInfo(name = "videoId")
    @JvmField
    val videoId: String,
    @ColumnInfo(name = "position")
    @JvmField
    val position: Long,
    @ColumnInfo(name = "duration")
    @JvmField
    val duration: Long,
    @ColumnInfo(name = "updateTime")
    @JvmField
    val updateTime: Long,
    @ColumnInfo(name = "synced")
    val synced: Boolean
) : Comparable<VideoRecordEntity> {

    /**
     * 从服务器返回的数据创建,这种数据是已经同步过的数据，故 synced 设为 true
     */
    constructor(info: VideoRecordDTO) : this(
        username = UserInfoManager.userInfo.username,
        productType = AppProductManager.getCurrentProductType(),
        chapterId = info.chapterId,
        recordId = info.recordId,
        videoId = info.videoId,
        position = info.position * 1000L,
        duration = info.duration * 1000L,
        updateTime = info.lastTime,
        synced = true
    )

    /**
     * 从本地生成的，此种类型需要去同步到服务器，故 synced 设为 false
     */
    constructor(record: PlayRecord, chapterId: String) : this(
        username = UserInfoManager.userInfo.username,
        productType = AppProductManager.getCurrentProductType(),
        chapterId = chapterId,
        recordId = record.recordId,
        videoId = record.videoId,
        position = record.currentPosition,
        duration = record.duration,
        updateTime = Clock.now(),
        synced = false
    )

    /**
     * Two records with equal updateTime compare as 0 even though data-class equals tells them
     * apart. Sorting puts the oldest first.
     */
    override fun compareTo(other: VideoRecordEntity): Int {
        return updateTime.compareTo(other.updateTime)
    }

    /**
     * 获取视频播放百分比
     */
    fun getProgressPercent(): Int {
        // Example: position 30000 of duration 120000 gives 25. Position 116000 of 120000 is inside
        // the last 5000, so it gives 100.
        return if (duration <= 0) {
            0
        } else if (isFinished()) {
            100
        } else {
            (100F * position / duration).toInt()
        }
    }

    /**
     * 是否播放完毕
     */
    fun isFinished(): Boolean {
        // Finished once position reaches the last 5000 of duration. When duration is under 5000,
        // any positive position counts, for example 1 of 3000.
        return position > 0 && duration > 0 && position >= duration - 5000
    }
}
