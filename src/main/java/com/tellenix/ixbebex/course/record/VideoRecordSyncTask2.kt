package com.tellenix.ixbebex.course.record

import com.norrato.global.UserInfoManager
import com.tellenix.util.retry
import kotlinx.coroutines.Job
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.cancel
import kotlinx.coroutines.launch
import timber.log.Timber

object VideoRecordSyncTask2 {

    private const val TAG = "视频播放记录同步"

    private val scope = MainScope()

    private var syncJob: Job? = null

    private val apiService by lazy {
        createVideoRecordApi()
    }

    private val dao by lazy {
        VideoRecordDatabase.getInstance().videoRecordDao()
    }

    /**
     * 下载播放记录，以上次同步的时间（加 2 秒）作为起始时间，下载后存入本地
     */
    private suspend fun download() {
        val syncTime = dao.getLastSyncTime()
        Timber.tag(TAG).i("开始下载播放记录，上次同步的时间:$syncTime")

        // Null before any sync. A last sync at 10_000 ms gives 12_000.
        val startTime = syncTime?.plus(2_000)
        val resp = apiService.getVideoRecord(startTime)
        resp.throwOnFail("下载播放记录失败")
        val data = resp.data ?: emptyList()
        if (data.isNotEmpty()) {
            // A record saved here and not yet uploaded is newer than the server's copy and stays.
            dao.insertRecords(data.map { VideoRecordEntity(it) }.filter { dao.queryRecord(it.recordId)?.synced != false })
        }
        Timber.tag(TAG).i("下载记录成功，同${data.size}条")
    }

    /**
     * 上传没有同步到服务器的记录，上传成功后标记为已同步。
     */
    private suspend fun upload() {
        val entities = dao.queryUnSyncedRecords()
        val formList = entities.map { VideoRecordForm(it) }
        if (formList.isEmpty()) {
            Timber.tag(TAG).i("没有未同步的记录，无需上传")
            return
        }

        val resp = apiService.postVideoRecordSync(formList)
        resp.throwOnFail("上传播放记录失败")
        // Only the ids that were sent are marked, and only up to the newest time sent, so records
        // saved during the request wait for the next run.
        dao.updateSynced(formList.map {
            it.recordId
        }, formList.maxOf { it.lastTime })
        Timber.tag(TAG).i("上传成功，共${formList.size}条")
    }

    fun startSync() {
        // Cancelling the previous job keeps at most one sync launched from this object running.
        syncJob?.cancel("取消未执行完成的任务")
        syncJob = scope.launch {
            if (!UserInfoManager.hasLogin()) {
                Timber.tag(TAG).i("未登录，无需同步")
                return@launch
            }

            // Upload runs before download in one retry block, so a failed download repeats the
            // upload too. Records marked synced after an earlier attempt are not queried again.
            retry {
                upload()
                download()
            }.onSuccess {
                Timber.tag(TAG).i("同步成功")
            }.onFailure {
                Timber.tag(TAG).e(it, "同步失败")
            }
        }
    }
}
