package com.tellenix.ixbebex.course;

import static com.norrato.hukao.host.StubHost.waitFor;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.widget.TextView;

import com.norrato.global.AppProductManager;
import com.norrato.hukao.host.HostTestRunner;
import com.norrato.hukao.host.StubHost;
import com.tellenix.ixbebex.course.record.VideoRecordEntity;
import com.tellenix.ixbebex.course.record.VideoRecordJavaDao;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;

import java.time.Duration;
import java.util.Arrays;

/**
 * The full-screen player as FullScreenVideoActivity.startList opens it: the video plays on from its
 * play record, and closing keeps the record where it stopped.
 */
@RunWith(HostTestRunner.class)
public class FullScreenVideoActivityTest {

    @Rule
    public final StubHost host = new StubHost();

    private static long position(VideoRecordJavaDao dao) {
        try {
            return dao.queryRecord("V5101-2").position;
        } catch (InterruptedException e) {
            throw new AssertionError(e);
        }
    }

    @Test
    public void playsOnFromTheRecordAndKeepsItOnClose() throws Exception {
        StubHost.logIn("13800138000", "hukao123");
        VideoRecordJavaDao dao = new VideoRecordJavaDao();
        dao.insertOrReplace(new VideoRecordEntity("13800138000", AppProductManager.getCurrentProductType(),
                "5101", "V5101-2", "CCV5101-2", 65_000, 1_200_000, 1L, true));
        Activity from = Robolectric.buildActivity(Activity.class).setup().get();
        FullScreenVideoActivity.startList(from, 1, "5101",
                Arrays.asList(new VideoItem("第1讲", "CCV5101-1", "V5101-1"), new VideoItem("第2讲", "CCV5101-2", "V5101-2")));
        ActivityController<FullScreenVideoActivity> controller =
                Robolectric.buildActivity(FullScreenVideoActivity.class, shadowOf(from).getNextStartedActivity()).setup();
        TextView length = controller.get().findViewById(oblelio.android.cvplayer.R.id.tv_duration);
        waitFor("the length of 第2讲", () -> "20:00".contentEquals(length.getText()));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));

        controller.pause().stop().destroy();
        waitFor("the record kept", () -> position(dao) > 65_000);
        assertEquals(68, position(dao) / 1000);
        assertEquals("5101", dao.queryRecord("V5101-2").chapterId);
    }
}
