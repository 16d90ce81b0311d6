/*
 * Keeps a list of playback progress listeners and, on each progress change, queues their refresh
 * through the main-thread executor and then starts a record sync to the server without waiting for
 * the listeners to run.
 */
package com.tellenix.ixbebex.course.record

import android.annotation.SuppressLint
import androidx.annotation.MainThread
import androidx.annotation.NonNull
import com.tellenix.contract.util.AppExecutors
import timber.log.Timber
import java.util.concurrent.CopyOnWriteArrayList

@SuppressLint("WrongThread")
@MainThread
object PlayRecordManager {

    /**
     * Copy-on-write, so the loop in notifyListeners walks a snapshot and a listener may remove
     * itself inside onRefresh. Duplicates are not checked: a listener added twice is notified
     * twice, and one remove drops only its first copy.
     */
    private val listeners = CopyOnWriteArrayList<PlayRecordListener>()

    private const val TAG = "播放记录管理器"

    private fun notifyListeners() {
        for (listener in listeners) {
            listener.onRefresh()
        }
    }

    /**
     * 发一个消息，刷新视频播放进度
     */
    fun refreshPlayProgress() {
        Timber.tag(TAG).i("发消息刷新视频播放进度")
        AppExecutors.mainThread().execute {
            notifyListeners()
        }
        // 同步最新的数据到服务器
        syncRecords()
    }

    /**
     * 注册一个播放记录监听器
     */
    fun addListener(listener: PlayRecordListener) {
        listeners.add(listener)
    }

    fun syncRecords() {
        Timber.tag(TAG).i("开始同步视频播放记录")
        // 同步最新的数据到服务器
        VideoRecordSyncTask2.startSync()
    }

    /**
     * 移除一个播放记录监听器
     */
    fun removeListener(listener: PlayRecordListener) {
        listeners.remove(listener)
    }

    /**
     * 用来监听视频播放进度变化的接口
     */
    @MainThread
    interface PlayRecordListener {
        fun onRefresh()
    }
}
