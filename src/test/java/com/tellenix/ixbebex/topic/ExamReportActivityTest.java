package com.tellenix.ixbebex.topic;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.norrato.hukao.host.HostTestRunner;
import com.norrato.hukao.host.StubHost;
import com.tellenix.ixbebex.topic.entity.ExamResult;
import com.tellenix.ixbebex.topic.exam.report.ExamReportActivity;
import com.tellenix.ixbebex.topic.modes.QuestionIdsTopicMode;
import com.tellenix.ixbebex.topic.topic.Topic3Activity;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;

import stubserver.State;

@RunWith(HostTestRunner.class)
public class ExamReportActivityTest {

    @Rule
    public final StubHost host = new StubHost();

    private void answered(int questionId, String ansow) {
        State.Answer a = new State.Answer();
        a.username = "13800138000";
        a.productType = "HKGS_CJHS";
        a.kstype = "2";
        a.chapterId = 2011;
        a.questionId = questionId;
        a.ansow = ansow;
        host.server().state().answers.put("13800138000|HKGS_CJHS|2|" + questionId, a);
    }

    @Test
    public void reportShowsTheScoreAndTheSheetAndOpensTheWrongAnalysis() throws Exception {
        StubHost.logIn("13800138000", "hukao123");
        // The exam of paper 2011 as it was submitted: 5013 right, 5014 wrong, 5015 not answered.
        answered(5013, "B");
        answered(5014, "A");
        ExamResult result = new ExamResult("1", "模拟试卷（一）", "模拟考试", 1, "00:05:12", 2011,
                System.currentTimeMillis(), 2, 3);

        // As the exam page opens it on submit.
        Activity exam = TopicTestHost.listScreen();
        ExamReportActivity.launch(exam, result, "2011");
        ExamReportActivity screen = Robolectric.buildActivity(ExamReportActivity.class,
                shadowOf(exam).getNextStartedActivity()).setup().get();

        assertEquals("1", ((TextView) screen.findViewById(R.id.tv_score_total)).getText().toString());
        assertEquals("00:05:12", ((TextView) screen.findViewById(R.id.tv_duration)).getText().toString());
        assertEquals("不合格！请继续努力!", ((TextView) screen.findViewById(R.id.tv_tips)).getText().toString());
        ListScreens.waitForText(screen, "最佳选择题");
        assertEquals(4, ((RecyclerView) screen.findViewById(R.id.recycler_view)).getAdapter().getItemCount());

        screen.findViewById(R.id.btn_wrong_analysis).performClick();
        Intent analysis = shadowOf(screen).getNextStartedActivity();
        assertEquals(Topic3Activity.class.getName(), analysis.getComponent().getClassName());
        assertEquals(QuestionIdsTopicMode.class.getName(), analysis.getStringExtra("topic_mode_performer"));
        assertEquals("5014", analysis.getStringExtra("question_ids"));
    }
}
