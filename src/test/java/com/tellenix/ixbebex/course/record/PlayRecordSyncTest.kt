package com.tellenix.ixbebex.course.record

import android.app.Application
import android.os.Looper
import com.google.gson.JsonObject
import com.norrato.global.AppProductManager
import com.norrato.global.UserInfo
import com.norrato.global.UserInfoManager
import com.tellenix.ixbebex.course.CourseTestHost
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import com.norrato.hukao.host.HostTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/**
 * Play records sync when logged in: unsynced rows go up (then count as synced), the server's rows
 * come down into Room.
 */
@RunWith(HostTestRunner::class)
@Config(application = Application::class)
class PlayRecordSyncTest {

    private fun await(check: () -> Boolean) {
        for (i in 0 until 1000) {
            if (check()) break
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(20)
        }
        shadowOf(Looper.getMainLooper()).idle()
    }

    @After
    fun tearDown() {
        CourseTestHost.token = null
    }

    @Test
    fun uploadsUnsyncedRecordsAndDownloadsTheServers() {
        val app = RuntimeEnvironment.getApplication()
        val server = CourseTestHost.start(app)
        val user = "13800138000"
        server.state().tokens["tok-course"] = user
        CourseTestHost.token = "tok-course"
        UserInfoManager.login(UserInfo(username = user), "tok-course", null)
        val product = AppProductManager.getCurrentProductType()
        val fromServer = JsonObject().apply {
            addProperty("chapterId", "5102"); addProperty("shipinId", "V5102-1"); addProperty("videoId", "CCV5102-1")
            addProperty("position", 60); addProperty("duration", 600); addProperty("lastTime", System.currentTimeMillis() + 60_000L)
        }
        server.state().videoRecords.getOrPut("$user|$product") { LinkedHashMap() }["V5102-1"] = fromServer
        val dao = VideoRecordJavaDao()
        dao.insertOrReplace(VideoRecordEntity(user, product, "5101", "V5101-3", "CCV5101-3", 90_000, 1_500_000, 4_000L, false))

        PlayRecordManager.syncRecords()

        await { dao.queryRecord("V5101-3")?.synced == true && dao.queryRecord("V5102-1") != null }
        val uploaded = server.state().videoRecords["$user|$product"]!!["V5101-3"]
        assertEquals(90L, uploaded!!.get("position").asLong)
        assertEquals("5101", uploaded.get("chapterId").asString)
        assertTrue(dao.queryRecord("V5101-3")!!.synced)
        val downloaded = dao.queryRecord("V5102-1")!!
        assertEquals(60_000L, downloaded.position)
        assertEquals("5102", downloaded.chapterId)
    }
}
