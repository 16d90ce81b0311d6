package com.tellenix.ixbebex.live.live;

import static com.norrato.hukao.host.StubHost.waitFor;
import static com.norrato.hukao.host.StubHost.find;
import static com.tellenix.ixbebex.live.live.LiveActivityTest.findInWindows;
import static com.tellenix.ixbebex.live.live.LiveActivityTest.open;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import com.bokecc.sdk.mobile.live.DWLive;
import com.bokecc.sdk.mobile.live.DWLiveListener;
import com.bokecc.sdk.mobile.live.pojo.PracticeInfo;
import com.norrato.hukao.host.HostTestRunner;
import com.norrato.hukao.host.StubHost;
import com.tellenix.ixbebex.live.R;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.android.controller.ActivityController;

// What the room's teacher and the SDK push, as the live room (LiveActivity) wires them: its
// LiveRoomEventListener with the lottery and practice controllers. The stand-in room has no
// teacher, so the test calls the listener the screen gave the SDK.
@RunWith(HostTestRunner.class)
public class LiveRoomEventsTest {

    @Rule
    public final StubHost host = new StubHost();

    @Before
    public void logIn() {
        StubHost.logIn("13800138000", "hukao123");
    }

    private static DWLiveListener roomListener() throws Exception {
        java.lang.reflect.Field field = DWLive.class.getDeclaredField("liveListener");
        field.setAccessible(true);
        return (DWLiveListener) field.get(DWLive.getInstance());
    }

    @Test
    public void announcementLotteryAndPracticeShowInTheRoom() throws Exception {
        ActivityController<LiveActivity> controller = open("3003");
        LiveActivity screen = controller.get();
        View root = screen.getWindow().getDecorView();
        DWLiveListener room = roomListener();

        room.onAnnouncement(true, "今晚八点加课");
        waitFor("the announcement", () -> find(root, "今晚八点加课") != null);

        room.onLotteryResult(true, "8866", "l1", "");
        waitFor("the lottery result", () -> findInWindows("中奖码：8866") != null);

        View panel = screen.findViewById(R.id.practice_small);
        assertEquals(View.GONE, panel.getVisibility());
        room.onPracticePublish(new PracticeInfo("p1", false));
        waitFor("the practice", () -> panel.getVisibility() == View.VISIBLE);
        find(panel, "B").performClick();
        assertNotNull(find(panel, "已提交：B"));
        waitFor("the room's answer to the submit", () -> find(panel, "答案已提交") != null);
        room.onPracticeClose("closed");
        waitFor("the practice closed", () -> panel.getVisibility() == View.GONE);
        controller.pause().stop().destroy();
    }

    @Test
    public void roomEventsFromAnotherThreadReachTheScreenOnTheMainThread() throws Exception {
        ActivityController<LiveActivity> controller = open("3003");
        TextView count = controller.get().findViewById(R.id.user_count);
        DWLiveListener room = roomListener();
        Thread sdk = new Thread(() -> room.onUserCountMessage(42));
        sdk.start();
        sdk.join();
        assertEquals(false, "42".contentEquals(count.getText()));
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("42", count.getText().toString());
        controller.pause().stop().destroy();
    }
}
