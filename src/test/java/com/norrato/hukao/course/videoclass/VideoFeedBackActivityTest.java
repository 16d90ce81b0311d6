package com.norrato.hukao.course.videoclass;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.widget.EditText;

import com.alibaba.android.arouter.launcher.ARouter;
import com.norrato.hukao.host.HostTestRunner;
import com.norrato.hukao.host.StubHost;
import com.norrato.hukao.order.OrderTest;
import com.tellenix.contract.AppComponent;
import com.tellenix.contract.AppModule;
import com.tellenix.contract.DaggerAppComponent;
import com.tellenix.hukao.course.R;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

import java.util.Map;

/**
 * Video feedback as VideoFeedBackActivity.launch opens it: free text under 3 characters is refused,
 * a right one is sent and kept by the server, and the screen closes.
 */
@RunWith(HostTestRunner.class)
@Config(application = OrderTest.App.class)
public class VideoFeedBackActivityTest {

    @Rule
    public final StubHost host = new StubHost();

    @Test
    public void shortTextIsRefusedAndARightOneIsRecorded() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        app.setTheme(com.norrato.hukao.R.style.AppTheme);
        appcontext.AppContextHolder.init(app);
        ARouter.init(app);
        AppComponent.testAppComponent = DaggerAppComponent.builder().appModule(new AppModule(app)).build();
        Activity from = Robolectric.buildActivity(Activity.class).setup().get();
        VideoFeedBackActivity.launch(from, "CCV5101-1", "基础护理学精讲", "急救护理", "第1讲", "5101");
        Intent started = shadowOf(from).getNextStartedActivity();
        Activity screen = Robolectric.buildActivity(VideoFeedBackActivity.class, started).setup().get();

        screen.findViewById(R.id.rb_other).performClick();
        EditText text = screen.findViewById(R.id.et_content);
        text.setText("ab");
        screen.findViewById(R.id.tv_submit).performClick();
        assertEquals("反馈原因请至少输入3个字符~", ShadowToast.getTextOfLatestToast());
        assertTrue(host.server().state().feedback.isEmpty());

        text.setText("声音断断续续");
        screen.findViewById(R.id.tv_submit).performClick();
        for (int i = 0; i < 500 && !screen.isFinishing(); i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(20);
        }
        assertTrue(screen.isFinishing());
        assertEquals("反馈已收到，我们会尽快处理", ShadowToast.getTextOfLatestToast());
        Map<String, String> sent = host.server().state().feedback.get(0);
        assertEquals("声音断断续续", sent.get("reason"));
        assertEquals("5101", sent.get("chapterId"));
        assertEquals("CCV5101-1", sent.get("videoId"));
        assertEquals("急救护理", sent.get("chapterName"));
    }
}
