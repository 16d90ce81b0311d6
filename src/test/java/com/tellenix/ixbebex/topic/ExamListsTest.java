package com.tellenix.ixbebex.topic;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;

import com.norrato.hukao.host.HostTestRunner;
import com.norrato.hukao.host.StubHost;
import com.tellenix.ixbebex.topic.exam.MockExamActivity;
import com.tellenix.ixbebex.topic.history.HistoryExamActivity;
import com.tellenix.ixbebex.topic.modes.ExamModePerformer;
import com.tellenix.ixbebex.topic.topic.Topic3Activity;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;

/** The mock exams and the past papers: paper groups from the server, a paper opens the exam. */
@RunWith(HostTestRunner.class)
public class ExamListsTest {

    @Rule
    public final StubHost host = new StubHost();

    @Before
    public void setUp() {
        // The mock exams and the past papers are for the subject's VIPs.
        host.server().state().account("13800138000").vipProducts.add("HKGS_CJHS");
        StubHost.logIn("13800138000", "hukao123");
    }

    private static Intent openPaper(Activity screen, String group, String paper) throws InterruptedException {
        ListScreens.tap(ListScreens.waitForText(screen, group));
        ListScreens.waitForText(screen, "共3题");
        ListScreens.tap(ListScreens.waitForText(screen, paper));
        Intent started = shadowOf(screen).getNextStartedActivity();
        assertEquals(Topic3Activity.class.getName(), started.getComponent().getClassName());
        assertEquals(ExamModePerformer.class.getName(), started.getStringExtra("topic_mode_performer"));
        return started;
    }

    @Test
    public void mockExamPaperOpensTheExam() throws Exception {
        MockExamActivity screen = ListScreens.open(MockExamActivity.class, com.norrato.main.R.id.tv_smart_test);
        ListScreens.waitForText(screen, "模拟考试");
        Intent exam = openPaper(screen, "模拟考试", "模拟试卷（二）");
        assertEquals(2012, exam.getIntExtra("chapter_id", 0));
        assertEquals(TopicType.Exam, exam.getSerializableExtra("type"));
    }

    @Test
    public void pastPaperOpensTheExam() throws Exception {
        HistoryExamActivity screen = ListScreens.open(HistoryExamActivity.class, com.norrato.main.R.id.tv_years_topic);
        ListScreens.waitForText(screen, "历年真题");
        Intent exam = openPaper(screen, "2023年", "2023年专业实务");
        assertEquals(3011, exam.getIntExtra("chapter_id", 0));
        assertEquals(TopicType.HistoryExam, exam.getSerializableExtra("type"));
    }
}
