package com.tellenix.ixbebex.topic;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;

import com.norrato.enumerate.DoTopicInfoSerializeType;
import com.norrato.hukao.host.HostTestRunner;
import com.norrato.hukao.host.StubHost;
import com.norrato.topic.db.ChapterRecorder;
import com.norrato.topic.db.ChapterRecorderDao;
import com.norrato.topic.db.TopicDatabaseKtKt;
import com.tellenix.ixbebex.topic.chapter.ChapterPracticeActivity;
import com.tellenix.ixbebex.topic.modes.PracticeModePerformer;
import com.tellenix.ixbebex.topic.topic.Topic3Activity;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RuntimeEnvironment;

@RunWith(HostTestRunner.class)
public class ChapterPracticeActivityTest {

    @Rule
    public final StubHost host = new StubHost();

    @Test
    public void chaptersShowUnitProgressAndAUnitOpensPractice() throws Exception {
        // An earlier practice of unit 1011 on this phone stopped at its second question.
        ChapterRecorder record = new ChapterRecorder();
        record.userName = "13800138000";
        record.productType = "HKGS_CJHS";
        record.testId = "1011";
        record.topicMode = DoTopicInfoSerializeType.PRACTICE;
        record.position = 1;
        record.endTime = System.currentTimeMillis();
        ChapterRecorderDao dao = TopicDatabaseKtKt.getChapterRecorderDao(RuntimeEnvironment.getApplication());
        Thread io = new Thread(() -> dao.insert(record));
        io.start();
        io.join();
        // The login's sync takes it to the server and brings the server's records back.
        StubHost.logIn("13800138000", "hukao123");
        StubHost.waitFor("the synced record", () -> {
            ChapterRecorder kept = TopicTestHost.offMain(() -> dao.findByKey("13800138000", "HKGS_CJHS",
                    DoTopicInfoSerializeType.PRACTICE, "1011"));
            return kept != null && kept.sync;
        });

        ChapterPracticeActivity screen = ListScreens.open(ChapterPracticeActivity.class, com.norrato.main.R.id.tv_chapter_practice);
        ListScreens.waitForText(screen, "内外科护理学");
        ListScreens.tap(ListScreens.waitForText(screen, "基础护理学"));
        View unit = ListScreens.waitForText(screen, "急救护理");
        ListScreens.waitForText(screen, "共3题  已练习2题");
        ListScreens.tap(unit);

        Intent started = shadowOf(screen).getNextStartedActivity();
        assertEquals(Topic3Activity.class.getName(), started.getComponent().getClassName());
        assertEquals(PracticeModePerformer.class.getName(), started.getStringExtra("topic_mode_performer"));
        assertEquals(1011, started.getIntExtra("chapter_id", 0));
        assertEquals("基础护理学", started.getStringExtra("course_name"));
    }
}
