package com.tellenix.ixbebex.course.videochapter;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.norrato.global.AppProductManager;
import com.norrato.global.UserInfoManager;
import com.tellenix.ixbebex.course.CourseTestHost;
import com.tellenix.ixbebex.course.record.VideoRecordEntity;
import com.tellenix.ixbebex.course.record.VideoRecordJavaDao;
import com.umeng.analytics.MobclickAgent;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import com.norrato.hukao.host.HostTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;

import java.util.ArrayList;
import java.util.List;

/**
 * Chapter player: the chapter's videos come from the server, the list shows them with their
 * watched percent, the last watched one plays from its record, and the page view is reported.
 */
@RunWith(HostTestRunner.class)
@Config(application = Application.class)
public class VideoChapterActivityTest {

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

    private static List<String> texts(View view) {
        List<String> out = new ArrayList<>();
        if (view instanceof TextView && view.isShown()) {
            out.add(((TextView) view).getText().toString());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                out.addAll(texts(((ViewGroup) view).getChildAt(i)));
            }
        }
        return out;
    }

    @Before
    public void setUp() {
        Application app = RuntimeEnvironment.getApplication();
        app.setTheme(com.norrato.hukao.R.style.AppTheme);
        CourseTestHost.start(app);
    }

    @Test
    public void listsTheChapterAndPlaysTheLastWatchedVideo() throws Exception {
        VideoRecordJavaDao dao = new VideoRecordJavaDao();
        String user = UserInfoManager.INSTANCE.getUserInfo().username;
        String product = AppProductManager.getCurrentProductType();
        dao.insertOrReplace(new VideoRecordEntity(user, product, "5101", "V5101-1", "CCV5101-1", 900_000, 900_000, 100L, true));
        dao.insertOrReplace(new VideoRecordEntity(user, product, "5101", "V5101-2", "CCV5101-2", 300_000, 1_200_000, 200L, true));

        Activity from = Robolectric.buildActivity(Activity.class).setup().get();
        VideoChapterActivity.Companion.start(from, "301", "5101");
        Intent started = shadowOf(from).getNextStartedActivity();
        assertNotNull(started);
        ActivityController<VideoChapterActivity> controller =
            Robolectric.buildActivity(VideoChapterActivity.class, started).setup();
        View root = controller.get().getWindow().getDecorView();
        await(() -> texts(root).contains("第3讲"));
        List<String> shown = texts(root);
        assertTrue(shown.toString(), shown.containsAll(List.of("第1讲", "已学完", "第2讲", "已学25%", "第3讲", "已学0%")));

        // The last watched video (第2讲) resumes where it stopped.
        TextView position = root.findViewById(oblelio.android.cvplayer.R.id.tv_current_time);
        await(() -> "05:00".contentEquals(position.getText()));
        assertEquals("05:00", position.getText().toString());

        controller.pause();
        assertTrue(MobclickAgent.getEvents().toString(),
            MobclickAgent.getEvents().stream().anyMatch(e -> e.startsWith("event:xh_lesson_view:") && e.contains("xh_id=301")));
        controller.stop().destroy();
    }
}
