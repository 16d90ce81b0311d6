package com.tellenix.ixbebex.topic;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.view.View;

import com.google.gson.JsonObject;
import com.norrato.enumerate.DoTopicInfoSerializeType;
import com.norrato.hukao.host.HostTestRunner;
import com.norrato.hukao.host.StubHost;
import com.norrato.topic.db.ChapterRecorder;
import com.norrato.topic.db.TopicDatabaseKtKt;
import com.tellenix.ixbebex.topic.entity.ExamResult;
import com.tellenix.ixbebex.topic.exam.report.ExamReportActivity;
import com.tellenix.ixbebex.topic.modes.ExamModePerformer;
import com.tellenix.ixbebex.topic.modes.QuestionIdsTopicMode;
import com.tellenix.ixbebex.topic.modes.RedoWrongTopicMode;
import com.tellenix.ixbebex.topic.topic.Topic3Activity;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.util.Map;

/** The other answering modes as their screens start them, and the question bank's sync on login. */
@RunWith(HostTestRunner.class)
public class TopicModesTest {

    @Rule
    public final StubHost host = new StubHost();

    private final Application app = RuntimeEnvironment.getApplication();
    private Activity list;
    private final String key = "13800138000|HKGS_CJHS";

    private void logIn() {
        StubHost.logIn("13800138000", "hukao123");
        list = TopicTestHost.listScreen();
    }

    @Test
    public void anExamIsSubmittedAndOpensItsReport() throws Exception {
        logIn();
        ExamModePerformer.start(list, 2011, "模拟试卷（一）", "模拟考试", TopicType.Exam);
        ActivityController<Topic3Activity> page = TopicTestHost.openStartedPage(list);
        TopicTestHost.choose(TopicTestHost.question(page.get(), 0, "急性心肌梗死最早出现的症状是"), 1);
        // An exam shows no answer: it goes on to the next question.
        assertEquals(1, TopicTestHost.pager(page.get()).getCurrentItem());

        page.get().findViewById(R.id.btn_submit).performClick();
        shadowOf(Looper.getMainLooper()).idle();

        Intent report = shadowOf(page.get()).getNextStartedActivity();
        assertEquals(ExamReportActivity.class.getName(), report.getComponent().getClassName());
        ExamResult result = (ExamResult) report.getSerializableExtra("test_result");
        assertEquals(1, result.getCorrect());
        assertEquals(3, result.getTotal());
        assertTrue(page.get().isFinishing());
        StubHost.waitFor("the exam record", () -> !host.server().state().topicSubmissions.isEmpty());
        Map<String, String> record = host.server().state().topicSubmissions.get(0);
        assertEquals("2011", record.get("charpterId"));
        assertEquals(String.valueOf(TopicType.Exam.getValue()), record.get("type"));
        assertEquals("1", record.get("correctCount"));
    }

    @Test
    public void aFavouriteSetInAQuestionListIsHeldByTheServer() throws Exception {
        logIn();
        QuestionIdsTopicMode.Companion.start(list, "5001,5002", 1, 3);
        ActivityController<Topic3Activity> page = TopicTestHost.openStartedPage(list);
        TopicTestHost.question(page.get(), 1, "成人胸外按压的深度为");

        View collect = page.get().findViewById(R.id.btn_collect);
        collect.performClick();

        StubHost.waitFor("the favourite on the server",
                () -> host.server().state().favourites.getOrDefault(key, java.util.Set.of()).contains(5002));
        assertTrue(collect.isSelected());
    }

    @Test
    public void redoingWrongQuestionsKeepsTheAnswersOffTheServer() throws Exception {
        logIn();
        RedoWrongTopicMode.Companion.start(list, "5001,5003");
        ActivityController<Topic3Activity> page = TopicTestHost.openStartedPage(list);
        View q1 = TopicTestHost.question(page.get(), 0, "成人心肺复苏时胸外按压的频率为");
        TopicTestHost.choose(q1, 0);
        assertEquals("C", TopicTestHost.text(q1, R.id.tv_right_answer));
        page.pause();
        Thread.sleep(500);
        shadowOf(Looper.getMainLooper()).idle();

        assertTrue(host.server().state().answers.isEmpty());
        assertTrue(host.server().state().wrongs.getOrDefault(key, Map.of()).isEmpty());
    }

    @Test
    public void loggingInUploadsTheChapterRecordsKeptOnThePhone() throws Exception {
        // Kept on the phone before this login (HuKaoApplication started the topic module).
        StubHost.firstRunDone();
        ChapterRecorder r = new ChapterRecorder();
        r.userName = "13800138000";
        r.productType = "HKGS_CJHS";
        r.testId = "1011";
        r.topicMode = DoTopicInfoSerializeType.PRACTICE;
        r.chapterName = "急救护理";
        r.topicCount = 3;
        r.position = 2;
        TopicTestHost.offMain(() -> {
            TopicDatabaseKtKt.getChapterRecorderDao(app).insert(r);
            return null;
        });

        StubHost.logIn("13800138000", "hukao123");

        StubHost.waitFor("the chapter record on the server",
                () -> !host.server().state().chapterRecords.getOrDefault(key, Map.of()).isEmpty());
        JsonObject kept = host.server().state().chapterRecords.get(key).values().iterator().next();
        assertEquals("1011", kept.get("testId").getAsString());
        assertEquals("急救护理", kept.get("chapterName").getAsString());
        assertEquals(2, kept.get("position").getAsInt());
    }
}
