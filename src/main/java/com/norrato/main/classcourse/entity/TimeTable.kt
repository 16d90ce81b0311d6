/*
 * Holds one scheduled live class session, read from JSON through a generated Moshi adapter and
 * shown as a list item with a view type. Display strings and an entry window come from the two
 * millisecond timestamps. The window opens 30 minutes before start and closes 20 minutes after
 * end. liveStatus checks that window against the current clock, using signin before it opens and
 * recordId after it closes.
 */
package com.norrato.main.classcourse.entity

import android.text.TextUtils
import androidx.annotation.Keep
import booking.ViewTypeItem
import com.squareup.moshi.JsonClass
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

@Keep
@JsonClass(generateAdapter = true)
data class TimeTable(
    val address: String, //地址
    var appointmentSum: Int = 0, //预约人数
    val basepath: String, //回放地址
    val classId: String, //课程名
    val endTime: Long, //结束时间（13时间戳）
    val flag: Int, //直播结束后用户是否预约字段。0是未预约。1是预约
    val id: Int, //主键id
    val livePath: String, //直播地址
    val priceId: Int = 0, //价格id。可用于订单接口
    val recordId: String, //回放记录id
    val role: Int, //权限。等于7时可参与直播
    val signin: Int, //是否签到。当role==7是 0==未签到，1==已签到。当role!=7时，0是未预约，1是已约
    val startTime: Long, //开始时间(13时间戳)
    val teacherImg: String, //老师头像
    val teacherName: String, //老师姓名
    val title: String, //课程标题
    override val viewType: Int = 2,//视图类型
) : ViewTypeItem {


    //直播权限：role为7或flag为1
    private fun ensurePermission() = role == 7 || flag == 1


    private fun isPlayBackReady(): Boolean {
        // Playback counts as ready only when recordId is non-empty.
        if (TextUtils.isEmpty(recordId)) {
            return false
        }
        return true
    }


    fun hasPermission(): Boolean {
        return ensurePermission()
    }

    //开始时间
    val startTimeStr: String
        get() {
            // Uses the device's default time zone, so startTime 0 shows as 08:00 under UTC+8.
            val format = SimpleDateFormat("HH:mm", Locale.CHINA)
            val date = Date(startTime)
            return format.format(date)
        }

    //结束时间
    val endTimeStr: String
        get() {
            val format = SimpleDateFormat("HH:mm", Locale.CHINA)
            val date = Date(endTime)
            return format.format(date)
        }

    // 直播开始前 30 分钟起允许进入
    fun allowInTime(): Long {
        // Example: a 10:00 start gives 09:30, in milliseconds.
        return startTime - 30 * 60 * 1000
    }

    // 直播结束后 20 分钟截止
    fun abortInTime(): Long {
        return endTime + 20 * 60 * 1000
    }

    fun ensureLiveStats(): LiveStatus {
        val current = System.currentTimeMillis()
        val allowIn = allowInTime()
        val speak = abortInTime()
        // current < allowIn means the window has not opened yet; both window edges count as
        // LIVING.
        val isExpired = current < allowIn
        val isLisOut = current > speak
        val isPlaying = isExpired.not() && isLisOut.not()
        if (isExpired) {
            // Any nonzero signin counts as ORDERED, whatever role is.
            return if (signin != 0) {
                LiveStatus.ORDERED
            } else {
                LiveStatus.NOT_ORDER
            }
        }
        if (isPlaying) {
            return LiveStatus.LIVING
        }
        val hasRecordId = isPlayBackReady()
        return if (hasRecordId) {
            LiveStatus.PLAY_BACK_READY
        } else {
            LiveStatus.PLAY_BACK_PREPARING
        }
    }

    /**
     * Not cached: each read checks the clock again, so two reads can differ.
     */
    val liveStatus: LiveStatus
        get() = ensureLiveStats()

}
