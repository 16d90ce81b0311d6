package com.tellenix.ixbebex.course.record

import com.google.gson.JsonObject
import com.norrato.global.AppProductManager
import com.norrato.hukao.host.HostTestRunner
import com.norrato.hukao.host.StubHost
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith

/**
 * Play records sync when logged in: the server's rows come down into Room (positions in ms). Rows
 * going up on leaving a player: VideoChapterActivityTest.
 */
@RunWith(HostTestRunner::class)
class PlayRecordSyncTest {

    @get:Rule
    val host = StubHost()

    @Test
    fun downloadsTheServersRecords() {
        StubHost.logIn("13800138000", "hukao123")
        val key = "13800138000|" + AppProductManager.getCurrentProductType()
        host.server().state().videoRecords.getOrPut(key) { LinkedHashMap() }["V5102-1"] = JsonObject().apply {
            addProperty("chapterId", "5102"); addProperty("shipinId", "V5102-1"); addProperty("videoId", "CCV5102-1")
            addProperty("position", 60); addProperty("duration", 900); addProperty("lastTime", System.currentTimeMillis() + 60_000L)
        }
        val dao = VideoRecordJavaDao()

        PlayRecordManager.syncRecords()

        StubHost.waitFor("the sync") { dao.queryRecord("V5102-1") != null }
        val downloaded = dao.queryRecord("V5102-1")!!
        assertEquals(60_000L, downloaded.position)
        assertTrue(downloaded.synced)
    }

    @Test
    fun progressSavedWhileTheUploadIsInFlightGoesUpWithTheNextSync() {
        StubHost.logIn("13800138000", "hukao123")
        val productType = AppProductManager.getCurrentProductType()
        val key = "13800138000|$productType"
        val dao = VideoRecordJavaDao()
        fun record(position: Long, time: Long) =
            VideoRecordEntity("13800138000", productType, "5102", "V5102-1", "CCV5102-1", position, 900_000L, time, false)
        val start = System.currentTimeMillis()
        dao.insertOrReplace(record(60_000L, start))
        // The player saves newer progress of the same video while the server takes the upload.
        host.server().state().videoRecords[key] = object : LinkedHashMap<String, JsonObject>() {
            override fun put(key: String, value: JsonObject): JsonObject? {
                if (isEmpty()) dao.insertOrReplace(record(120_000L, start + 5_000L))
                return super.put(key, value)
            }
        }
        val requests = host.server().state().requests

        PlayRecordManager.syncRecords()
        StubHost.waitFor("the first sync's download") {
            runCatching { requests.toString() }.getOrDefault("").contains("getVideoProgressByUser.do")
        }
        val downloaded = System.currentTimeMillis()
        StubHost.waitFor("the first sync to end") { System.currentTimeMillis() > downloaded + 1_000 }
        PlayRecordManager.syncRecords()

        StubHost.waitFor("the newer progress on the server") {
            host.server().state().videoRecords[key]!!["V5102-1"]!!.get("position").asLong == 120L
        }
        assertEquals(120_000L, dao.queryRecord("V5102-1")!!.position)
    }
}
