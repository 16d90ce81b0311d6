package com.norrato.hukao.course.db

import com.norrato.global.AppProductManager
import com.norrato.global.UserInfoManager
import com.norrato.hukao.course.entity.VideoPlayInfoBean
import com.tellenix.ixbebex.course.record.VideoRecordDatabase

/**
 * The legacy course screens' view of the play records: the user's records of the current product,
 * kept by the chapter player in the video_record table.
 */
class VideoPlayDao {

    /** The video played last, or null. */
    val lastPlayed: VideoPlayInfoBean?
        get() = query("select videoId from video_record where username = ? and productType = ? order by updateTime desc limit 1")

    /** The video of this chapter played last, or null. */
    fun findByChapterId(chapterId: String): VideoPlayInfoBean? =
        query("select videoId from video_record where username = ? and productType = ? and chapterId = ? order by updateTime desc limit 1", chapterId)

    private fun query(sql: String, vararg more: String): VideoPlayInfoBean? {
        val args = arrayOf<Any?>(UserInfoManager.userInfo.username, AppProductManager.getCurrentProductType(), *more)
        VideoRecordDatabase.getInstance().openHelper.readableDatabase.query(sql, args).use {
            return if (it.moveToFirst()) VideoPlayInfoBean(it.getString(0)) else null
        }
    }
}
