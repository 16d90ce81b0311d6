/*
 * Blocking wrappers that let Java call the suspend DAO. Each call holds the calling thread until
 * the Room call completes.
 */
package com.tellenix.ixbebex.course.record

import kotlinx.coroutines.runBlocking

/**
 * 视频播放记录 Dao，为了给 java 调用
 */
class VideoRecordJavaDao {

    /**
     * The database is looked up on first use, not when this object is constructed.
     */
    private val dao: VideoRecordDao by lazy {
        VideoRecordDatabase.getInstance().videoRecordDao()
    }

    @Throws(InterruptedException::class)
    fun insertOrReplace(record: VideoRecordEntity) {
        runBlocking {
            dao.insertRecord(record)
        }
    }

    @Throws(InterruptedException::class)
    fun queryRecord(recordId: String): VideoRecordEntity? {
        return runBlocking {
            dao.queryRecord(recordId)
        }
    }
}
