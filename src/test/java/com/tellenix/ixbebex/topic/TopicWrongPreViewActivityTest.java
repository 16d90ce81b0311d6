package com.tellenix.ixbebex.topic;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;

import androidx.appcompat.app.AlertDialog;

import com.norrato.hukao.host.HostTestRunner;
import com.norrato.hukao.host.StubHost;
import com.tellenix.ixbebex.topic.modes.RedoWrongTopicMode;
import com.tellenix.ixbebex.topic.topic.Topic3Activity;
import com.tellenix.ixbebex.topic.wrong.TopicWrongPreViewActivity;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

import java.util.LinkedHashMap;
import java.util.Map;

import stubserver.State;

@RunWith(HostTestRunner.class)
@Config(application = Application.class)
public class TopicWrongPreViewActivityTest {

    @Rule
    public final StubHost host = new StubHost();

    @Test
    public void wrongQuestionsShowByCategoryRedoOpensAndDeleteAllClearsTheServer() throws Exception {
        TopicTestHost.startApp();
        TopicTestHost.logIn(host.server(), "13800138000", "hukao123");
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

        TopicWrongPreViewActivity screen = ListScreens.open(TopicWrongPreViewActivity.class, TopicWrongPreViewActivity::start);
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
        TopicTestHost.waitFor("the emptied book", () -> host.server().state().wrongs.get("13800138000|HKGS_CJHS").isEmpty());
        ListScreens.waitForText(screen, "没有内容");
    }
}
