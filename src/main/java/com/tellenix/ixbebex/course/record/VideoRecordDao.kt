/*
 * Room access to the video_record table. Every query is scoped to a username and product type,
 * which default to the current user and current product when omitted. Rows are written with
 * REPLACE, unsynced rows are read for upload, and updateSynced flags them after an upload.
 */
package com.tellenix.ixbebex.course.record

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import com.norrato.global.AppProductManager
import com.norrato.global.UserInfoManager

@Dao
interface VideoRecordDao {

    /**
     * REPLACE on the composite key overwrites the whole existing row, including synced, so a local
     * record saved again with synced false becomes unsynced.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insertRecord(record: VideoRecordEntity)

    /**
     * Same overwrite rule, applied to each row of the list.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insertRecords(records: List<VideoRecordEntity>)

    /**
     * Matches on recordId without chapterId, so when one recordId exists under several chapters,
     * which of them LIMIT 1 returns is not defined.
     */
    @Query("select * from video_record where username = :username and productType = :productType and  recordId =:recordId limit 1 ")
    suspend fun queryRecord(
        recordId: String,
        username: String = defaultUsername(),
        productType: String = defaultProductType()
    ): VideoRecordEntity?

    /**
     * 查询最后一个播放过的视频记录
     */
    @Query("select * from video_record where username = :username and productType = :productType and  chapterId in (:chapterIds) order by updateTime desc limit 1 ")
    suspend fun queryLastRecord(
        vararg chapterIds: String,
        username: String = defaultUsername(),
        productType: String = defaultProductType()
    ): VideoRecordEntity?

    /**
     * 查询视频记录
     */
    @Query("select * from video_record where username = :username and productType = :productType and  chapterId = :chapterId")
    suspend fun queryRecords(
        chapterId: String,
        username: String = defaultUsername(),
        productType: String = defaultProductType()
    ): List<VideoRecordEntity?>

    /**
     * Called after an upload succeeds; only the listed recordIds of the current user and product
     * that were not saved again after updateTime are flagged.
     */
    @Query("update video_record set synced = 1 where username = :username and productType = :productType and  recordId in (:recordIds) and updateTime <= :updateTime ")
    suspend fun updateSynced(
        recordIds: List<String>,
        updateTime: Long,
        username: String = defaultUsername(),
        productType: String = defaultProductType()
    )

    /**
     * Returns rows saved locally that updateSynced has not yet flagged, or an empty list.
     */
    @Query("select * from video_record where username = :username and productType = :productType and  synced = 0 ")
    suspend fun queryUnSyncedRecords(
        username: String = defaultUsername(),
        productType: String = defaultProductType()
    ): List<VideoRecordEntity?>

    /**
     * Newest updateTime among synced rows, or null when none are synced. Server rows store the
     * server's lastTime here, so the value may come from the server clock.
     */
    @Query("select updateTime from video_record where username = :username and productType = :productType and synced = 1 order by updateTime desc limit 1")
    suspend fun getLastSyncTime(
        username: String = defaultUsername(),
        productType: String = defaultProductType()
    ): Long?

    private fun defaultUsername(): String {
        // Defaults are evaluated on each call, so after a user switch later queries see the new
        // user's rows.
        return UserInfoManager.userInfo.username
    }

    private fun defaultProductType(): String {
        return AppProductManager.getCurrentProductType()
    }
}
