package com.tellenix.ixbebex.topic;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.view.View;

import androidx.fragment.app.DialogFragment;

import com.norrato.DBdefine.AppDatabaseHelper;
import com.norrato.DBdefine.DoTopicInfoStore;
import com.norrato.enumerate.DoTopicInfoSerializeType;
import com.norrato.global.UserInfoManager;

import com.norrato.global.AppProductManager;
import com.norrato.hukao.host.HostTestRunner;
import com.norrato.hukao.host.StubHost;
import com.tellenix.ixbebex.topic.modes.PracticeModePerformer;
import com.tellenix.ixbebex.topic.topic.Topic3Activity;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import java.time.Duration;
import java.util.Map;
import java.util.TimeZone;

/** Chapter practice as the chapter list starts it (TopicInitializer.startTopicPage -> PracticeModePerformer). */
@RunWith(HostTestRunner.class)
public class ChapterPracticeTest {

    @Rule
    public final StubHost host = new StubHost();

    @Before
    public void setUp() throws Exception {
        StubHost.logIn("13800138000", "hukao123");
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
        StubHost.waitFor("both answers on the server", () -> host.server().state().answers.size() == 2);
        page.pause();
        StubHost.waitFor("the wrong question on the server",
                () -> host.server().state().wrongs.containsKey(key) && host.server().state().wrongs.get(key).containsKey(5002));
        assertEquals(1, host.server().state().wrongs.get(key).size());
        assertTrue(host.server().state().answers.values().stream().anyMatch(a -> a.questionId == 5001 && a.ansow.equals("C")));
        // The practice record of the session: 2 answered of 3, 1 right.
        StubHost.waitFor("the practice record", () -> !host.server().state().topicSubmissions.isEmpty());
        Map<String, String> record = host.server().state().topicSubmissions.get(0);
        assertEquals("1011", record.get("charpterId"));
        assertEquals("2", record.get("answerCount"));
        assertEquals("1", record.get("correctCount"));
    }

    @Test
    public void theAnswerCardJumpsToAQuestion() throws Exception {
        Activity list = TopicTestHost.listScreen();
        TopicInitializer.INSTANCE.startTopicPage(list, 1011, "基础护理学", "急救护理");
        ActivityController<Topic3Activity> page = TopicTestHost.openStartedPage(list);
        TopicTestHost.question(page.get(), 0, "成人心肺复苏时胸外按压的频率为");

        page.get().findViewById(R.id.btn_topic_card).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        DialogFragment card = (DialogFragment) page.get().getSupportFragmentManager().findFragmentByTag("topicCard");
        TopicTestHost.viewWithText(card.getDialog().getWindow().getDecorView(), "3").performClick();
        shadowOf(Looper.getMainLooper()).idle();

        assertEquals(2, TopicTestHost.pager(page.get()).getCurrentItem());
        TopicTestHost.question(page.get(), 2, "判断心脏骤停最迅速可靠的指标是");
    }

    @Test
    public void leavingAndReopeningRestoresTheProgress() throws Exception {
        Activity list = TopicTestHost.listScreen();
        TopicInitializer.INSTANCE.startTopicPage(list, 1011, "基础护理学", "急救护理");
        ActivityController<Topic3Activity> page = TopicTestHost.openStartedPage(list);
        TopicTestHost.choose(TopicTestHost.question(page.get(), 0, "成人心肺复苏时胸外按压的频率为"), 2);
        TopicTestHost.pager(page.get()).setCurrentItem(1, false);
        TopicTestHost.question(page.get(), 1, "成人胸外按压的深度为");

        // Back shows the practice report; its exit leaves the page.
        page.get().onBackPressed();
        shadowOf(Looper.getMainLooper()).idle();
        DialogFragment report = (DialogFragment) page.get().getSupportFragmentManager().findFragmentByTag("report");
        assertEquals("1", TopicTestHost.text(report.getView(), R.id.tv_has_answer_count));
        report.getView().findViewById(R.id.tv_exit).performClick();
        assertTrue(page.get().isFinishing());
        page.pause();
        DoTopicInfoStore store = AppDatabaseHelper.getInstance(RuntimeEnvironment.getApplication()).getTopicInfoStore();
        String user = UserInfoManager.INSTANCE.getUsername();
        StubHost.waitFor("the saved progress", () -> TopicTestHost.offMain(
                () -> store.getTopicInfo(user, DoTopicInfoSerializeType.PRACTICE, "1011")) != null);
        page.stop().destroy();

        TopicInitializer.INSTANCE.startTopicPage(list, 1011, "基础护理学", "急救护理");
        ActivityController<Topic3Activity> again = TopicTestHost.openStartedPage(list);
        View q2 = TopicTestHost.question(again.get(), 1, "成人胸外按压的深度为");
        assertEquals(1, TopicTestHost.pager(again.get()).getCurrentItem());
        assertTrue(ShadowDialog.getLatestDialog() instanceof TopicCompletionDialog);
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
        // The answer given before leaving is back on the first question.
        assertEquals("C", again.get().getTopicList().get(0).getAnsow());
    }

    @Test
    public void theReportShowsTheTimeSpentInAZoneWithAHalfHourOffset() throws Exception {
        TimeZone zone = TimeZone.getDefault();
        TimeZone.setDefault(TimeZone.getTimeZone("Asia/Kolkata"));
        try {
            Activity list = TopicTestHost.listScreen();
            TopicInitializer.INSTANCE.startTopicPage(list, 1011, "基础护理学", "急救护理");
            ActivityController<Topic3Activity> page = TopicTestHost.openStartedPage(list);
            TopicTestHost.question(page.get(), 0, "成人心肺复苏时胸外按压的频率为");
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(65));

            page.get().onBackPressed();
            shadowOf(Looper.getMainLooper()).idle();
            DialogFragment report = (DialogFragment) page.get().getSupportFragmentManager().findFragmentByTag("report");
            long seconds = page.get().getCurrentDoTopicInfo().getElapsedTime() / 1000;
            assertTrue(seconds >= 64);
            assertEquals(String.format("%02d:%02d", seconds / 60, seconds % 60), TopicTestHost.text(report.getView(), R.id.tv_time));
        } finally {
            TimeZone.setDefault(zone);
        }
    }
}
