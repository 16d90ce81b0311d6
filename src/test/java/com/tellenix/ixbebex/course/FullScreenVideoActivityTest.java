package com.tellenix.ixbebex.course;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.widget.TextView;

import com.norrato.global.AppProductManager;
import com.norrato.global.UserInfoManager;
import com.tellenix.ixbebex.course.record.VideoRecordEntity;
import com.tellenix.ixbebex.course.record.VideoRecordJavaDao;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import com.norrato.hukao.host.HostTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;

import java.util.Arrays;

/**
 * Full-screen player: it resumes a video from its play record and keeps the record in the
 * chapter's Room store when it closes.
 */
@RunWith(HostTestRunner.class)
@Config(application = Application.class)
public class FullScreenVideoActivityTest {

    @Before
    public void setUp() {
        Application app = RuntimeEnvironment.getApplication();
        app.setTheme(com.norrato.hukao.R.style.AppTheme);
        CourseTestHost.start(app);
    }

    interface Check {
        boolean holds() throws Exception;
    }

    private static void await(Check condition) throws Exception {
        for (int i = 0; i < 250 && !condition.holds(); i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(20);
        }
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void resumesFromTheRecordAndKeepsItOnClose() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        VideoRecordJavaDao dao = new VideoRecordJavaDao();
        String user = UserInfoManager.INSTANCE.getUserInfo().username;
        String product = AppProductManager.getCurrentProductType();
        dao.insertOrReplace(new VideoRecordEntity(user, product, "c1", "s2", "cc2", 65_000, 600_000, 1L, true));

        android.app.Activity from = Robolectric.buildActivity(android.app.Activity.class).setup().get();
        FullScreenVideoActivity.startList(from, 1, "c1",
            Arrays.asList(new VideoItem("第一讲", "cc1", "s1"), new VideoItem("第二讲", "cc2", "s2")));
        Intent started = shadowOf(from).getNextStartedActivity();
        assertNotNull(started);
        ActivityController<FullScreenVideoActivity> controller =
            Robolectric.buildActivity(FullScreenVideoActivity.class, started).setup();
        TextView position = controller.get().findViewById(oblelio.android.cvplayer.R.id.tv_current_time);
        await(() -> "01:05".contentEquals(position.getText()));
        assertEquals("01:05", position.getText().toString());

        controller.pause().stop().destroy();
        await(() -> {
            VideoRecordEntity e = dao.queryRecord("s2");
            return e != null && !e.getSynced();
        });
        VideoRecordEntity saved = dao.queryRecord("s2");
        assertEquals("c1", saved.chapterId);
        assertEquals(65_000, saved.position);
        assertFalse(saved.getSynced());
    }
}
