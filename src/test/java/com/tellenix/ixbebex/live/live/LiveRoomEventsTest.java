package com.tellenix.ixbebex.live.live;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.bokecc.sdk.mobile.live.pojo.ChatMessage;
import com.bokecc.sdk.mobile.live.pojo.LiveLineInfo;
import com.bokecc.sdk.mobile.live.pojo.LiveQualityInfo;
import com.bokecc.sdk.mobile.live.pojo.PracticeInfo;
import com.bokecc.sdk.mobile.live.stream.live.rtc.HDMediaView;
import com.norrato.hukao.host.HostTestRunner;
import com.tellenix.ixbebex.live.live.lottery.LotteryController;
import com.tellenix.ixbebex.live.live.practice.PracticeController;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.annotation.Config;

import java.util.ArrayList;
import java.util.List;

// The SDK's room events as LiveActivity wires them: LiveRoomEventListener with the lottery and
// practice controllers (LiveActivity itself is not in the build yet).
@RunWith(HostTestRunner.class)
@Config(application = Application.class)
public class LiveRoomEventsTest {

    @Test
    public void practiceEventShowsItsPanelAndTheChosenAnswer() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        FrameLayout panel = new FrameLayout(activity);
        activity.setContentView(panel);
        List<String> log = new ArrayList<>();
        LiveRoomEventListener listener = new LiveRoomEventListener(new RecordingRoom(log),
                new LotteryController(activity), new PracticeController(activity, panel));

        assertEquals(View.GONE, panel.getVisibility());
        listener.onPracticePublish(new PracticeInfo("p1", false));
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(View.VISIBLE, panel.getVisibility());
        find(panel, "B").performClick();
        assertTrue(find(panel, "已提交：B") != null);

        listener.onPracticeClose("closed");
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(View.GONE, panel.getVisibility());
    }

    @Test
    public void roomEventsFromAnotherThreadReachTheRoomOnTheMainThread() throws Exception {
        List<String> log = new ArrayList<>();
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        LiveRoomEventListener listener = new LiveRoomEventListener(new RecordingRoom(log),
                new LotteryController(activity), new PracticeController(activity, new FrameLayout(activity)));
        Thread sdk = new Thread(() -> {
            listener.onUserCountMessage(42);
            listener.onBanChat(1);
        });
        sdk.start();
        sdk.join();
        assertTrue(log.isEmpty());
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(List.of("count 42 main", "chat false main"), log);
    }

    private static TextView find(View root, String text) {
        if (root instanceof TextView && text.contentEquals(((TextView) root).getText())) {
            return (TextView) root;
        }
        if (root instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) root;
            for (int i = 0; i < group.getChildCount(); i++) {
                TextView found = find(group.getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    private static final class RecordingRoom implements LiveRoomView {
        private final List<String> log;

        RecordingRoom(List<String> log) {
            this.log = log;
        }

        private String thread() {
            return Looper.myLooper() == Looper.getMainLooper() ? "main" : "other";
        }

        @Override public void appendChatMessage(ChatMessage message) { }
        @Override public void kickOut() { }
        @Override public void setAnnouncement(String announcement) { }
        @Override public void updateUserCount(int userCount) { log.add("count " + userCount + " " + thread()); }
        @Override public void selectQuality(List<? extends LiveQualityInfo> qualities, int selectIndex) { }
        @Override public void setChatEnabled(boolean enabled) { log.add("chat " + enabled + " " + thread()); }
        @Override public void attachStreamView(HDMediaView view) { }
        @Override public void appendHistoryMessages(List<? extends ChatMessage> messages) { }
        @Override public void setStreaming(boolean streaming) { }
        @Override public void updateLines(List<? extends LiveLineInfo> lives, int index) { }
    }
}
