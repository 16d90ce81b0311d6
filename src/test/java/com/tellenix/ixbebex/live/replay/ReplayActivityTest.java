package com.tellenix.ixbebex.live.replay;

import static com.norrato.hukao.host.StubHost.find;
import static com.norrato.hukao.host.StubHost.waitFor;
import static com.tellenix.ixbebex.live.live.LiveActivityTest.layOut;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.SeekBar;
import android.widget.TextView;

import com.bokecc.sdk.mobile.live.replay.DWLiveReplay;
import com.norrato.hukao.host.HostTestRunner;
import com.norrato.hukao.host.StubHost;
import com.tellenix.ixbebex.live.R;
import com.tellenix.ixbebex.live.live.LiveActivity;
import com.tellenix.ixbebex.live.live.LiveActivityTest;
import com.tellenix.ixbebex.live.replay.chat.ChatFragment;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;

import java.time.Duration;
import java.util.Map;

// The replay under the manifest's Application, for a user logged in through the app's login.
@RunWith(HostTestRunner.class)
public class ReplayActivityTest {

    @Rule
    public final StubHost host = new StubHost();

    @Before
    public void logIn() {
        StubHost.logIn("13800138000", "hukao123");
    }

    /** Starts the replay of the seeded past live the way the app does, ReplayActivity.start. */
    private static ActivityController<ReplayActivity> open() {
        Activity caller = Robolectric.buildActivity(Activity.class).setup().get();
        ReplayActivity.start(caller, "3001");
        return Robolectric.buildActivity(ReplayActivity.class, shadowOf(caller).getNextStartedActivity()).setup();
    }

    @Test
    public void replayOfASeededLivePlaysChangesSpeedAndLogsPlayback() {
        ActivityController<ReplayActivity> controller = open();
        ReplayActivity screen = controller.get();

        TextView section = screen.findViewById(R.id.tv_choose);
        waitFor("the first section", () -> "第1节".equals(section.getText().toString()));
        waitFor("the replay playing", () -> DWLiveReplay.getInstance().isPlaying());

        long before = DWLiveReplay.getInstance().getCurrentPosition();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
        assertTrue(DWLiveReplay.getInstance().getCurrentPosition() >= before + 3000);

        screen.findViewById(R.id.replay_land_speed).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        layOutLists(screen.getWindow().getDecorView());
        TextView speed = find(screen.getWindow().getDecorView(), "1.5X");
        ((View) speed.getParent()).performClick();
        assertEquals(1.5f, DWLiveReplay.getInstance().getSpeed(), 0.001f);
        screen.findViewById(R.id.replay_land_speed).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        layOutLists(screen.getWindow().getDecorView());
        assertTrue(find(screen.getWindow().getDecorView(), "1.5X").isSelected());

        SeekBar bar = screen.findViewById(R.id.replay_progressbar);
        assertEquals(30 * 60 * 1000, bar.getMax());
        SeekBar.OnSeekBarChangeListener drag = shadowOf(bar).getOnSeekBarChangeListener();
        drag.onStartTrackingTouch(bar);
        bar.setProgress(600_000);
        drag.onStopTrackingTouch(bar);
        assertTrue(Math.abs(DWLiveReplay.getInstance().getCurrentPosition() - 600_000) < 100);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        assertTrue(((TextView) screen.findViewById(R.id.replay_current_time)).getText().toString().startsWith("10:0"));

        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(61));
        waitFor("the playback log", () -> {
            for (Map<String, String> entry : host.server().state().logs) {
                if (entry.get("path").endsWith("inPlaybackLog.do") && "3001".equals(entry.get("liveLessonId"))) {
                    return true;
                }
            }
            return false;
        });
        controller.pause().stop().destroy();
    }

    // "time" is instrumented so the watch-time record follows the idled clock.
    @Test
    @Config(instrumentedPackages = "time")
    public void leavingAndReopeningResumesAndTheServerHoldsTheWatchTime() {
        ActivityController<ReplayActivity> controller = open();
        waitFor("the replay playing", () -> DWLiveReplay.getInstance().isPlaying());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(40));
        long left = DWLiveReplay.getInstance().getCurrentPosition();
        controller.pause().stop().destroy();
        waitFor("the watch time", () -> {
            for (Map<String, String> entry : host.server().state().logs) {
                if (entry.get("path").endsWith("putLivePlaybackLogStatis.do") && "3001".equals(entry.get("lessonId"))
                        && Long.parseLong(entry.get("logSecond")) >= 40) {
                    return true;
                }
            }
            return false;
        });

        controller = open();
        waitFor("the replay playing", () -> DWLiveReplay.getInstance().isPlaying());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        long resumed = DWLiveReplay.getInstance().getCurrentPosition();
        assertTrue(resumed + " resumes " + left, resumed >= left && resumed < left + 3000);
        controller.pause().stop().destroy();
    }

    @Test
    public void pickingAnotherSectionPlaysIt() {
        ActivityController<ReplayActivity> controller = open();
        ReplayActivity screen = controller.get();
        TextView section = screen.findViewById(R.id.tv_choose);
        waitFor("the first section", () -> "第1节".equals(section.getText().toString()));

        section.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        androidx.fragment.app.DialogFragment sheet = (androidx.fragment.app.DialogFragment)
                screen.getSupportFragmentManager().findFragmentByTag("replay_choose");
        androidx.recyclerview.widget.RecyclerView list = sheet.requireDialog().findViewById(R.id.recycler_view);
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 1920);
        list.findViewHolderForAdapterPosition(1).itemView.performClick();

        waitFor("the second section", () -> "第2节".equals(section.getText().toString()));
        waitFor("the second section playing", () -> DWLiveReplay.getInstance().isPlaying());
        controller.pause().stop().destroy();
    }

    @Test
    public void chatSaidInTheLiveRoomShowsInTheReplaysChatTabInTimeOrder() {
        ActivityController<LiveActivity> room = LiveActivityTest.open("3001");
        LiveActivityTest.say(room.get(), "老师好");
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(5));
        LiveActivityTest.say(room.get(), "请讲一下无菌操作");
        room.pause().stop().destroy();

        ActivityController<ReplayActivity> controller = open();
        View root = controller.get().getWindow().getDecorView();
        waitFor("the chat tab", () -> layOut(root) && LiveActivityTest.findView(root, ChatFragment.class) != null);
        View chat = LiveActivityTest.findView(root, ChatFragment.class);
        waitFor("the first message", () -> LiveActivityTest.tick(200) && layOut(chat) && find(chat, "老师好") != null);
        assertNull("said 5 s later", find(chat, "请讲一下无菌操作"));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(6));
        layOut(chat);
        TextView first = find(chat, "老师好");
        TextView second = find(chat, "请讲一下无菌操作");
        assertTrue(first.getTop() < second.getTop());
        controller.pause().stop().destroy();
    }

    private static void layOutLists(View root) {
        if (root instanceof androidx.recyclerview.widget.RecyclerView) {
            root.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                    View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
            root.layout(0, 0, 1080, 1920);
        } else if (root instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) root;
            for (int i = 0; i < group.getChildCount(); i++) {
                layOutLists(group.getChildAt(i));
            }
        }
    }
}
