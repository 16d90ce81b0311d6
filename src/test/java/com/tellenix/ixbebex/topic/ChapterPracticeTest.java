package com.tellenix.ixbebex.topic;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Application;
import android.view.View;

import com.norrato.global.AppProductManager;
import com.norrato.hukao.host.HostTestRunner;
import com.norrato.hukao.host.StubHost;
import com.tellenix.ixbebex.topic.modes.PracticeModePerformer;
import com.tellenix.ixbebex.topic.topic.Topic3Activity;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;

/** Chapter practice as the chapter list starts it (TopicInitializer.startTopicPage -> PracticeModePerformer). */
@RunWith(HostTestRunner.class)
@Config(application = Application.class)
public class ChapterPracticeTest {

    @Rule
    public final StubHost host = new StubHost();

    private Application app;

    @Before
    public void setUp() throws Exception {
        app = TopicTestHost.startApp();
        TopicTestHost.logIn(host.server(), "13800138000", "hukao123");
    }

    @Test
    public void oneRightOneWrongShowTheAnalysisAndReachTheServer() throws Exception {
        Activity list = TopicTestHost.listScreen();
        TopicInitializer.INSTANCE.startTopicPage(list, 1011, "基础护理学", "急救护理");
        ActivityController<Topic3Activity> page = TopicTestHost.openStartedPage(list);

        View q1 = TopicTestHost.question(page.get(), 0, "成人心肺复苏时胸外按压的频率为");
        TopicTestHost.choose(q1, 2);
        assertEquals(View.VISIBLE, q1.findViewById(R.id.ll_down).getVisibility());
        assertEquals("现行指南要求按压频率100~120次/分。", TopicTestHost.text(q1, R.id.tv_analysis));

        TopicTestHost.pager(page.get()).setCurrentItem(1, false);
        View q2 = TopicTestHost.question(page.get(), 1, "成人胸外按压的深度为");
        TopicTestHost.choose(q2, 0);
        assertEquals("A", TopicTestHost.text(q2, R.id.tv_my_answer));
        assertEquals("D", TopicTestHost.text(q2, R.id.tv_right_answer));
        assertEquals("成人按压深度5~6cm。", TopicTestHost.text(q2, R.id.tv_analysis));

        String key = "13800138000|" + AppProductManager.getCurrentProduct().getProductType();
        TopicTestHost.waitFor("both answers on the server", () -> host.server().state().answers.size() == 2);
        page.pause();
        TopicTestHost.waitFor("the wrong question on the server",
                () -> host.server().state().wrongs.containsKey(key) && host.server().state().wrongs.get(key).containsKey(5002));
        assertEquals(1, host.server().state().wrongs.get(key).size());
        assertTrue(host.server().state().answers.values().stream().anyMatch(a -> a.questionId == 5001 && a.ansow.equals("C")));
    }
}
