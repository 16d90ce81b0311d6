package com.norrato.hukao.course.videoclass;

import static com.norrato.hukao.host.StubHost.waitFor;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.widget.EditText;

import com.norrato.hukao.host.HostTestRunner;
import com.norrato.hukao.host.StubHost;
import com.tellenix.hukao.course.R;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowToast;

import java.util.Map;

/**
 * Video feedback as VideoFeedBackActivity.launch opens it, logged in: free text under 3 or over 50
 * characters is refused, a right one is sent and kept by the server for the user, and the screen closes.
 */
@RunWith(HostTestRunner.class)
public class VideoFeedBackActivityTest {

    @Rule
    public final StubHost host = new StubHost();

    @Test
    public void textOutside3To50IsRefusedAndARightOneIsRecorded() {
        StubHost.logIn("13800138000", "hukao123");
        Activity from = Robolectric.buildActivity(Activity.class).setup().get();
        VideoFeedBackActivity.launch(from, "CCV5101-1", "基础护理学精讲", "急救护理", "第1讲", "5101");
        Intent started = shadowOf(from).getNextStartedActivity();
        Activity screen = Robolectric.buildActivity(VideoFeedBackActivity.class, started).setup().get();

        screen.findViewById(R.id.rb_other).performClick();
        EditText text = screen.findViewById(R.id.et_content);
        text.setText("ab");
        screen.findViewById(R.id.tv_submit).performClick();
        assertEquals("反馈原因请至少输入3个字符~", ShadowToast.getTextOfLatestToast());
        text.setText("声".repeat(51));
        screen.findViewById(R.id.tv_submit).performClick();
        assertEquals("反馈原因最多输入50个字符~", ShadowToast.getTextOfLatestToast());
        assertTrue(host.server().state().feedback.isEmpty());

        text.setText("声音断断续续");
        screen.findViewById(R.id.tv_submit).performClick();
        waitFor("the sent feedback", screen::isFinishing);
        assertEquals("反馈已收到，我们会尽快处理", ShadowToast.getTextOfLatestToast());
        Map<String, String> sent = host.server().state().feedback.get(0);
        assertEquals("声音断断续续", sent.get("reason"));
        assertEquals("5101", sent.get("chapterId"));
        assertEquals("CCV5101-1", sent.get("videoId"));
        assertEquals("急救护理", sent.get("chapterName"));
        assertEquals("13800138000", sent.get("username"));
    }
}
