/*
 * Uploads each finished replay viewing record through a lazily created LiveApi inside
 * uploadRecordRetry, which receives each attempt's success flag; records are dropped when no
 * lesson id was set or they last under 30 seconds, so setLessonId must come first.
 */
package com.tellenix.ixbebex.live.replay

import com.tellenix.statistic.StatisticTask
import com.tellenix.ixbebex.live.LiveApi
import com.tellenix.ixbebex.live.LiveApiProvider
import timber.log.Timber

/**
 *
 * @description 回放视频观看时长统计
 *
 */
class ReplayStatistics : StatisticTask("回放统计") {

    /**
     * JvmName keeps this getter from clashing with getRepository() on the JVM.
     */
    @get:JvmName("lazyRepository") private val repository: LiveApi by lazy { LiveApiProvider.createLiveApi() }

    private var lessonId: String? = null

    private fun getRepository() = repository

    fun setLessonId(lessonId: String) {
        this.lessonId = lessonId
    }

    override fun onRecordStopped(duration: Long, startTime: Long, endTime: Long) {
        // Local copy lets the null check smart-cast it.
        val lessonId = this.lessonId
        if (lessonId.isNullOrEmpty()) {
            Timber.tag(taskName).d("lessonId 为空")
            return
        }

        // 时长小于30秒的记录，直接丢弃
        if (duration < 30) {
            Timber.tag(taskName).i("观看时长小于30秒，忽略此记录")
            return
        }

        uploadRecordRetry {
            getRepository().uploadReplayRecord2(
                    lessonId = lessonId,
                    startMills = startTime,
                    endMills = endTime,
                    durationSeconds = duration
            ).isSuccess()
        }
    }

}
