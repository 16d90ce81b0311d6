package com.norrato.topic.db;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Application;

import com.norrato.enumerate.DoTopicInfoSerializeType;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import com.norrato.hukao.host.HostTestRunner;
import com.norrato.hukao.host.StubHost;
import org.robolectric.RuntimeEnvironment;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

@RunWith(HostTestRunner.class)
public class ChapterRecorderDaoTest {

    @Rule
    public final StubHost host = new StubHost();

    /** Room refuses the main thread, so the DAO is called the way the app calls it: off it. */
    private static <T> T offMain(Callable<T> call) throws Exception {
        ExecutorService io = Executors.newSingleThreadExecutor();
        try {
            return io.submit(call).get();
        } finally {
            io.shutdown();
        }
    }

    private static ChapterRecorder record(String user, String product, String id, DoTopicInfoSerializeType mode,
                                          long endTime, boolean sync) {
        ChapterRecorder r = new ChapterRecorder();
        r.userName = user;
        r.productType = product;
        r.testId = id;
        r.topicMode = mode;
        r.correctCount = 3;
        r.notAnswerCount = 1;
        r.topicCount = 10;
        r.position = 4;
        r.chapterName = "第" + id + "章";
        r.hasSubmit = mode == DoTopicInfoSerializeType.EXAM;
        r.startTime = endTime - 60_000;
        r.duration = 60_000;
        r.endTime = endTime;
        r.sync = sync;
        return r;
    }

    @Test
    public void recordsAreKeptPerUserProductAndMode() throws Exception {
        ChapterRecorderDao dao = getChapterRecorderDaoKt();
        String user = "dao-user-1";
        offMain(() -> {
            dao.insert(record(user, "A", "7", DoTopicInfoSerializeType.PRACTICE, 1000, false));
            dao.insert(record(user, "A", "7", DoTopicInfoSerializeType.EXAM, 2000, true));
            dao.insert(record(user, "B", "7", DoTopicInfoSerializeType.PRACTICE, 3000, false));
            // Same key again: the row is replaced, not added.
            ChapterRecorder again = record(user, "A", "7", DoTopicInfoSerializeType.PRACTICE, 1500, false);
            again.position = 9;
            dao.insert(again);
            return null;
        });

        ChapterRecorder practice = offMain(() -> dao.findByKey(user, "A", DoTopicInfoSerializeType.PRACTICE, "7"));
        assertEquals(9, practice.position);
        assertEquals(1500, practice.endTime);
        assertEquals(DoTopicInfoSerializeType.PRACTICE, practice.topicMode);
        assertEquals("第7章", practice.chapterName);
        assertFalse(practice.hasSubmit);

        ChapterRecorder exam = offMain(() -> dao.findLatest(user, "A", DoTopicInfoSerializeType.EXAM));
        assertTrue(exam.hasSubmit);
        assertNull(offMain(() -> dao.findByKey(user, "A", DoTopicInfoSerializeType.EXAM, "8")));

        List<ChapterRecorder> unsynced = offMain(() -> dao.findUnsynced(user, "A"));
        assertEquals(1, unsynced.size());
        assertEquals(DoTopicInfoSerializeType.PRACTICE, unsynced.get(0).topicMode);
    }

    @Test
    public void latestOfRealModesSkipsRedoWrong() throws Exception {
        ChapterRecorderDao dao = getChapterRecorderDaoKt();
        String user = "dao-user-2";
        offMain(() -> {
            dao.insertAll(Arrays.asList(
                    record(user, "A", "1", DoTopicInfoSerializeType.PRACTICE, 1000, true),
                    record(user, "A", "2", DoTopicInfoSerializeType.EXAM, 2000, true),
                    record(user, "A", "3", DoTopicInfoSerializeType.REDO_WRONG, 3000, true)));
            return null;
        });
        assertEquals("2", offMain(() -> dao.findLatestOfRealModes(user, "A")).testId);
    }

    @Test
    public void replaceAllSwapsOnlyThatUsersProduct() throws Exception {
        ChapterRecorderDao dao = getChapterRecorderDaoKt();
        String user = "dao-user-3";
        offMain(() -> {
            dao.insert(record(user, "A", "1", DoTopicInfoSerializeType.PRACTICE, 1000, false));
            dao.insert(record(user, "B", "1", DoTopicInfoSerializeType.PRACTICE, 1000, false));
            dao.insert(record("someone-else", "A", "1", DoTopicInfoSerializeType.PRACTICE, 1000, false));
            dao.replaceAll(user, "A", Collections.singletonList(
                    record(user, "A", "5", DoTopicInfoSerializeType.EXAM, 5000, true)));
            return null;
        });
        assertNull(offMain(() -> dao.findByKey(user, "A", DoTopicInfoSerializeType.PRACTICE, "1")));
        assertEquals("5", offMain(() -> dao.findLatest(user, "A", DoTopicInfoSerializeType.EXAM)).testId);
        assertEquals(1, offMain(() -> dao.findUnsynced(user, "B")).size());
        assertEquals(1, offMain(() -> dao.findUnsynced("someone-else", "A")).size());
    }

    private static ChapterRecorderDao getChapterRecorderDaoKt() {
        Application app = RuntimeEnvironment.getApplication();
        return TopicDatabaseKtKt.getChapterRecorderDao(app);
    }
}
