package com.norrato.DBdefine;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Application;

import com.norrato.enumerate.DoTopicInfoSerializeType;
import com.norrato.global.AppProduct;
import com.norrato.global.AppProductManager;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import com.norrato.hukao.host.HostTestRunner;
import com.norrato.hukao.host.StubHost;
import org.robolectric.RuntimeEnvironment;

import java.util.concurrent.Callable;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

// The progress store under the manifest's Application (HuKaoApplication), which answers the current product.
@RunWith(HostTestRunner.class)
public class DoTopicInfoStoreTest {
    // No request leaves this machine (and ApiUrls keeps the host it first reads, for the whole run).
    @Rule
    public final StubHost host = new StubHost();

    private final Application app = RuntimeEnvironment.getApplication();
    private DoTopicInfoStore store;

    @Before
    public void setUp() {
        switchTo("HKGS_CJHS");
        store = AppDatabaseHelper.getInstance(app, "HKGS_CJHS").getTopicInfoStore();
    }

    /** The subject picker's switch. */
    private void switchTo(String productType) {
        AppProductManager.getInstance(app).switchProduct(app, new AppProduct(productType, productType, 0));
    }

    /** Room refuses the main thread; the topic page reads and saves progress off it too. */
    private static <T> T offMain(Callable<T> call) throws Exception {
        ExecutorService io = Executors.newSingleThreadExecutor();
        try {
            return io.submit(call).get();
        } finally {
            io.shutdown();
        }
    }

    private static DoTopicInfo progress(String id, int position, long endTime) {
        DoTopicInfo info = new DoTopicInfo(id);
        info.setPosition(position);
        info.setTopicCount(20);
        info.setCorrectCount(5);
        info.setNotAnswerCount(2);
        info.setChapterName("章节" + id);
        info.setElapsedTime(90_000);
        info.setEndTime(endTime);
        return info;
    }

    @Test
    public void progressIsSavedAndReadPerProduct() throws Exception {
        String user = "store-user-1";
        offMain(() -> {
            store.saveTopicInfo(user, "31", DoTopicInfoSerializeType.PRACTICE, progress("31", 6, 1000));
            return null;
        });

        DoTopicInfo read = offMain(() -> store.getTopicInfo(user, DoTopicInfoSerializeType.PRACTICE, "31"));
        assertEquals("31", read.getId());
        assertEquals(6, read.getPosition());
        assertEquals(20, read.getTopicCount());
        assertEquals(5, read.getCorrectCount());
        assertEquals(2, read.getNotAnswerCount());
        assertEquals("章节31", read.getChapterName());
        assertEquals(90_000, read.getElapsedTime());
        assertEquals(DoTopicInfoSerializeType.PRACTICE, read.getTopicMode());
        // Another mode of the same set holds nothing.
        assertNull(offMain(() -> store.getTopicInfo(user, DoTopicInfoSerializeType.EXAM, "31")));

        // After a switch to another product the user's progress there starts empty...
        switchTo("HKGS_ZGHS");
        assertNull(offMain(() -> store.getTopicInfo(user, DoTopicInfoSerializeType.PRACTICE, "31")));
        offMain(() -> {
            store.saveTopicInfo(user, "31", DoTopicInfoSerializeType.PRACTICE, progress("31", 1, 2000));
            return null;
        });
        // ...and switching back finds the first product's progress untouched.
        switchTo("HKGS_CJHS");
        assertEquals(6, offMain(() -> store.getTopicInfo(user, DoTopicInfoSerializeType.PRACTICE, "31")).getPosition());
    }

    @Test
    public void noIdReadsTheLatestAndDeleteRemovesOneSetOrTheMode() throws Exception {
        String user = "store-user-2";
        offMain(() -> {
            store.saveTopicInfo(user, "1", DoTopicInfoSerializeType.EXAM, progress("1", 1, 1000));
            store.saveTopicInfo(user, "2", DoTopicInfoSerializeType.EXAM, progress("2", 2, 3000));
            store.saveTopicInfo(user, "3", DoTopicInfoSerializeType.EXAM, progress("3", 3, 2000));
            return null;
        });
        assertEquals("2", offMain(() -> store.getTopicInfo(user, DoTopicInfoSerializeType.EXAM, null)).getId());

        offMain(() -> store.deleteTopicInfo(user, DoTopicInfoSerializeType.EXAM, "2"));
        assertNull(offMain(() -> store.getTopicInfo(user, DoTopicInfoSerializeType.EXAM, "2")));
        assertEquals("3", offMain(() -> store.getTopicInfo(user, DoTopicInfoSerializeType.EXAM, null)).getId());

        offMain(() -> store.deleteTopicInfo(user, DoTopicInfoSerializeType.EXAM, null));
        assertNull(offMain(() -> store.getTopicInfo(user, DoTopicInfoSerializeType.EXAM, null)));
    }
}
