package com.tellenix.ixbebex.topic;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;

import androidx.appcompat.app.AlertDialog;

import com.norrato.hukao.host.HostTestRunner;
import com.norrato.hukao.host.StubHost;
import com.tellenix.ixbebex.topic.modes.RedoWrongTopicMode;
import com.tellenix.ixbebex.topic.topic.Topic3Activity;
import com.tellenix.ixbebex.topic.wrong.TopicWrongPreViewActivity;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.shadows.ShadowDialog;

import java.util.LinkedHashMap;
import java.util.Map;

import stubserver.State;

@RunWith(HostTestRunner.class)
public class TopicWrongPreViewActivityTest {

    @Rule
    public final StubHost host = new StubHost();

    @Test
    public void wrongQuestionsShowByCategoryRedoOpensAndDeleteAllClearsTheServer() throws Exception {
        StubHost.logIn("13800138000", "hukao123");
        // What a practice of unit 1011 (questions 5001-5003) left on the server: two wrong answers.
        Map<Integer, State.Wrong> wrongs = new LinkedHashMap<>();
        for (int id : new int[]{5001, 5003}) {
            State.Wrong w = new State.Wrong();
            w.questionId = id;
            w.count = 1;
            w.ansow = "A";
            wrongs.put(id, w);
        }
        host.server().state().wrongs.put("13800138000|HKGS_CJHS", wrongs);

        TopicWrongPreViewActivity screen = ListScreens.open(TopicWrongPreViewActivity.class, com.norrato.main.R.id.tv_wrong_topic);
        ListScreens.waitForText(screen, "章节练习 2");
        ListScreens.tap(ListScreens.waitForText(screen, "基础护理学 2"));
        ListScreens.tap(ListScreens.waitForText(screen, "急救护理 2"));
        Dialog choice = ShadowDialog.getLatestDialog();
        choice.findViewById(R.id.start_practice).performClick();

        Intent redo = shadowOf(screen).getNextStartedActivity();
        assertEquals(Topic3Activity.class.getName(), redo.getComponent().getClassName());
        assertEquals(RedoWrongTopicMode.class.getName(), redo.getStringExtra("topic_mode_performer"));
        assertEquals("5001,5003", redo.getStringExtra("question_ids"));

        screen.findViewById(R.id.iv_delete).performClick();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        StubHost.waitFor("the emptied book", () -> host.server().state().wrongs.get("13800138000|HKGS_CJHS").isEmpty());
        ListScreens.waitForText(screen, "没有内容");
        // The emptied page covers the old rows: a touch on one lands on the page state, and no choice opens.
        Dialog confirm = ShadowDialog.getLatestDialog();
        View row = ListScreens.waitForText(screen, "急救护理 2");
        int[] at = new int[2];
        row.getLocationInWindow(at);
        for (int action : new int[]{MotionEvent.ACTION_DOWN, MotionEvent.ACTION_UP}) {
            long now = SystemClock.uptimeMillis();
            screen.getWindow().getDecorView().dispatchTouchEvent(
                    MotionEvent.obtain(now, now, action, at[0] + row.getWidth() / 2f, at[1] + row.getHeight() / 2f, 0));
        }
        shadowOf(Looper.getMainLooper()).idle();
        assertSame(confirm, ShadowDialog.getLatestDialog());
    }
}
