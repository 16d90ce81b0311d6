package com.tellenix.ixbebex.course.videochapter;

import static com.norrato.hukao.host.StubHost.waitFor;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.pm.ActivityInfo;
import android.content.res.Configuration;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.norrato.global.AppProductManager;
import com.norrato.hukao.host.HostTestRunner;
import com.norrato.hukao.host.StubHost;
import com.tellenix.ixbebex.course.record.VideoRecordEntity;
import com.tellenix.ixbebex.course.record.VideoRecordJavaDao;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import oblelio.android.cvplayer.FullScreenPlayerView;
import oblelio.android.cvplayer.R;

/**
 * The chapter player as VideoChapterActivity.start opens it: the chapter's videos from the server,
 * the last watched one playing on from its record with its time shown, the record sent on leaving,
 * and full screen in the same activity.
 */
@RunWith(HostTestRunner.class)
public class VideoChapterActivityTest {

    @Rule
    public final StubHost host = new StubHost();

    private ActivityController<VideoChapterActivity> controller;

    @Before
    public void open() throws Exception {
        StubHost.logIn("13800138000", "hukao123");
        // 第2讲 was watched up to 5:00.
        new VideoRecordJavaDao().insertOrReplace(new VideoRecordEntity("13800138000", AppProductManager.getCurrentProductType(),
                "5101", "V5101-2", "CCV5101-2", 300_000, 1_200_000, 200L, true));
        Activity from = Robolectric.buildActivity(Activity.class).setup().get();
        VideoChapterActivity.Companion.start(from, "301", "5101");
        controller = Robolectric.buildActivity(VideoChapterActivity.class, shadowOf(from).getNextStartedActivity()).setup();
        TextView length = controller.get().findViewById(R.id.tv_duration);
        waitFor("the length of 第2讲", () -> "20:00".contentEquals(length.getText()));
    }

    private static List<String> texts(View view, List<String> out) {
        if (view instanceof TextView && view.isShown()) {
            out.add(((TextView) view).getText().toString());
        }
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            texts(((ViewGroup) view).getChildAt(i), out);
        }
        return out;
    }

    @Test
    public void playsOnFromTheRecordAndSendsTheRealPositionOnLeaving() {
        View root = controller.get().getWindow().getDecorView();
        assertTrue(texts(root, new ArrayList<>()).toString(), texts(root, new ArrayList<>()).containsAll(List.of("第2讲", "已学25%", "第3讲")));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(5));
        TextView time = root.findViewById(R.id.tv_current_time);
        waitFor("the time at 05:05", () -> "05:05".contentEquals(time.getText()));

        controller.pause().stop().destroy();
        String user = "13800138000|" + AppProductManager.getCurrentProductType();
        waitFor("the record sent", () -> host.server().state().videoRecords.getOrDefault(user, Map.of()).containsKey("V5101-2"));
        JsonObject sent = host.server().state().videoRecords.get(user).get("V5101-2");
        assertEquals(305, sent.get("position").getAsLong());
        assertEquals(1200, sent.get("duration").getAsLong());
    }

    @Test
    public void fullScreenLaysTheFullScreenPlayerOverTheSameActivity() {
        VideoChapterActivity activity = controller.get();
        activity.findViewById(R.id.ib_full_screen).performClick();
        assertEquals(ActivityInfo.SCREEN_ORIENTATION_SENSOR_LANDSCAPE, activity.getRequestedOrientation());
        Configuration landscape = new Configuration(activity.getResources().getConfiguration());
        landscape.orientation = Configuration.ORIENTATION_LANDSCAPE;
        controller.configurationChange(landscape);

        assertSame(activity, controller.get());
        ViewGroup content = activity.findViewById(android.R.id.content);
        View top = content.getChildAt(content.getChildCount() - 1);
        assertTrue(String.valueOf(top), top instanceof FullScreenPlayerView);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        TextView time = top.findViewById(R.id.tv_current_time);
        waitFor("the full-screen time at 05:02", () -> "05:02".contentEquals(time.getText()));
    }
}
