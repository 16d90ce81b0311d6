/*
 * Measures the wall-clock time between startRecord and stopRecord through Clock, then hands the
 * whole-second duration and both timestamps to a subclass hook. The two volatile fields are the
 * only state shared between these calls. A stopRecord without a prior startRecord only logs, and a
 * second startRecord before stopping simply restarts the clock. uploadRecordRetry lets subclasses
 * run a suspending upload on GlobalScope and retries it whenever it returns false or throws.
 */
package com.tellenix.statistic

import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import time.Clock
import timber.log.Timber

/**
 * 统计任务
 *
 */
abstract class StatisticTask constructor(
    /**
     * 任务名称
     */
    protected val taskName: String
) {

    /**
     * 开始时间
     */
    @Volatile
    private var startTime: Long = 0L

    /**
     * 记录中
     */
    @Volatile
    private var recording: Boolean = false


    /**
     * 开始记录
     */
    protected open fun onStarted() = Unit

    /**
     * 停止记录
     * @param totalSeconds 总计时间--单位:秒
     * @param startTime 开始时间
     * @param endTime 结束时间
     */
    protected abstract fun onRecordStopped(
        totalSeconds: Long,
        startTime: Long,
        endTime: Long
    )

    /**
     * 开始记录
     */
    fun startRecord() {
        Timber.tag(taskName).i("开始记录")
        startTime = Clock.currentTimeMillis()
        recording = true
        onStarted()
    }

    /**
     * 停止记录
     */
    fun stopRecord() {
        Timber.tag(taskName).i("停止记录")
        if (!recording) {
            Timber.tag(taskName).d("未调用startRecord")
            return
        }
        // Cleared before the duration is computed, so a repeated stopRecord with no new start
        // returns early and does not report twice.
        recording = false

        val startTime = startTime
        val stopTime = Clock.currentTimeMillis()
        val stayTime = stopTime - startTime
        // Integer division truncates, so 2999 ms becomes 2 s and anything under 1000 ms reports 0.
        val stayTimeInSeconds = stayTime / 1000

        Timber.tag(taskName).i("记录时长:${stayTimeInSeconds}s")
        onRecordStopped(stayTimeInSeconds, startTime, stopTime)
    }

    /**
     * 支持重试的上传记录
     */
    protected fun uploadRecordRetry(
        retryCount: Int = 3,
        retryBlock: suspend () -> Boolean
    ) {
        GlobalScope.launch {
            var retryException: Exception? = null
            var isSuccess = false
            // 首次执行加上最多retryCount次重试，每次失败后等待500ms
            for (currentRetryCount in 0..retryCount) {
                try {
                    // The loop makes retryCount + 1 attempts; with the default 3 it tries at most
                    // 4 times and waits 500 ms after each attempt that returns false or throws.
                    isSuccess = retryBlock()
                    if (isSuccess) {
                        break
                    }
                } catch (e: Exception) {
                    // Only the most recent thrown exception is kept and logged, even if later
                    // attempts returned false without throwing.
                    retryException = e
                }
                delay(500)
            }

            if (isSuccess) {
                Timber.tag(taskName).i("上传记录成功")
            } else {
                if (retryException != null) {
                    Timber.tag(taskName)
                        .e(retryException, "上传记录失败")
                } else {
                    Timber.tag(taskName).d("上传记录失败")
                }
            }
        }
    }

}
