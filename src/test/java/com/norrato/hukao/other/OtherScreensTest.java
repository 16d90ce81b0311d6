package com.norrato.hukao.other;

import static com.norrato.hukao.host.StubHost.waitFor;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.net.Uri;
import android.os.Looper;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.norrato.hukao.MainActivity;
import com.norrato.hukao.host.HostTestRunner;
import com.norrato.hukao.host.StubHost;
import com.tellenix.contract.AppComponent;
import com.tellenix.contract.IOldApplication;
import com.tellenix.contract.util.CrashHandler;
import com.tellenix.hukao.other.R;
import com.tellenix.ixbebex.topic.feedback.TopicFeedBackActivity;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.lang.reflect.Field;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.security.Permission;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import timber.log.Timber;

// Screens of the mine tab and the question page, under the manifest's Application (HuKaoApplication).
@RunWith(HostTestRunner.class)
public class OtherScreensTest {

    @Rule
    public final StubHost host = new StubHost();

    private final Application app = RuntimeEnvironment.getApplication();

    /** The main screen; its mine tab's entries open about and complaint feedback. */
    private MainActivity main;

    @Before
    public void logIn() {
        StubHost.logIn("13800138000", "hukao123");
        main = Robolectric.buildActivity(MainActivity.class).setup().get();
    }

    /** Clicks an entry of the mine tab and returns the screen it starts. */
    private <T extends Activity> T mineEntry(int entry, Class<T> screen) {
        ((ViewGroup) main.findViewById(com.norrato.main.R.id.tab_layout)).getChildAt(2).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        main.findViewById(entry).performClick();
        return started(screen);
    }

    private <T extends Activity> T started(Class<T> screen) {
        return Robolectric.buildActivity(screen, shadowOf(main).getNextStartedActivity()).setup().get();
    }

    @Test
    public void aboutShowsTheVersionAndSharesTheNewestLogFile() {
        Timber.i("about test");
        File logDir = app.getExternalFilesDir("log");
        waitFor("the log file", () -> logDir.listFiles() != null && logDir.listFiles().length > 0
                && logDir.listFiles()[0].length() > 0);

        AboutActivity about = mineEntry(com.norrato.main.R.id.about, AboutActivity.class);
        assertEquals("1.0 official", ((TextView) about.findViewById(com.sytatia.escode.R.id.tv_version)).getText().toString());

        about.findViewById(com.sytatia.escode.R.id.rl_upload_log).performClick();
        Intent chooser = shadowOf(about).getNextStartedActivity();
        assertNotNull(ShadowToast.getTextOfLatestToast(), chooser);
        Intent share = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, share.getAction());
        Uri stream = share.getParcelableExtra(Intent.EXTRA_STREAM);
        assertEquals("content", stream.getScheme());
        assertTrue(stream.toString(), stream.getLastPathSegment().endsWith(".log"));
    }

    @Test
    public void complaintIsRefusedWhenEmptyAndRecordedWhenFilled() {
        ComplaintFeedbackActivity screen = mineEntry(com.norrato.main.R.id.feedback, ComplaintFeedbackActivity.class);
        EditText contact = screen.findViewById(R.id.et_contact_way);
        EditText content = screen.findViewById(R.id.et_content);

        contact.setText("13800138000");
        screen.findViewById(R.id.btn_submit).performClick();
        assertEquals("请输入内容", ShadowToast.getTextOfLatestToast());

        // ButterKnife lets the button take the next click once the main looper has run.
        shadowOf(Looper.getMainLooper()).idle();
        content.setText("题目解析有错字");
        screen.findViewById(R.id.btn_submit).performClick();
        waitFor("the answer", () -> !"请输入内容".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(host.server().state().requests.toString(), "提交成功", ShadowToast.getTextOfLatestToast());
        Map<String, String> kept = host.server().state().complaints.get(0);
        assertEquals("13800138000", kept.get("contact"));
        assertEquals("题目解析有错字", kept.get("content"));
        assertEquals("", content.getText().toString());
    }

    @Test
    public void questionFeedbackIsRecordedOnTheServer() {
        // The question page's feedback entry (TopicCellFragment) starts it so.
        TopicFeedBackActivity.start(main, 301, 12);
        TopicFeedBackActivity screen = started(TopicFeedBackActivity.class);
        ViewGroup form = (ViewGroup) ((ViewGroup) screen.findViewById(android.R.id.content)).getChildAt(0);
        ((EditText) form.getChildAt(0)).setText("答案选项有误");
        form.getChildAt(1).performClick();
        waitFor("the answer", () -> ShadowToast.getTextOfLatestToast() != null);
        assertEquals("提交成功", ShadowToast.getTextOfLatestToast());
        Map<String, String> kept = host.server().state().feedback.get(0);
        assertEquals("301", kept.get("questionId"));
        assertEquals("答案选项有误", kept.get("advice"));
        assertEquals("", kept.get("contact"));
        assertTrue(screen.isFinishing());
    }

    @Test
    public void thrownExceptionLeavesACrashFileAndTheNextStartCleansOldOnes() throws Exception {
        // The handler that the app's start installed ends the process after saving: here the exit is
        // refused so the test JVM lives on.
        SecurityManager noExit = new SecurityManager() {
            @Override
            public void checkPermission(Permission perm) {
            }

            @Override
            public void checkExit(int status) {
                throw new SecurityException("exit " + status);
            }
        };
        Thread.UncaughtExceptionHandler handler = Thread.getDefaultUncaughtExceptionHandler();
        System.setSecurityManager(noExit);
        boolean exited = false;
        try {
            handler.uncaughtException(Thread.currentThread(), new IllegalStateException("boom in test"));
        } catch (SecurityException e) {
            exited = true;
        } finally {
            System.setSecurityManager(null);
        }
        assertTrue(exited);
        File crashDir = new crash.CrashFileStore(app, AppComponent.obtain(app).getAppStaticConfig().getApkProductType()).getDir();
        File[] crashes = crashDir.listFiles((d, n) -> n.startsWith("crash_") && n.endsWith(".log"));
        assertEquals(1, crashes.length);
        String text = new String(Files.readAllBytes(crashes[0].toPath()), StandardCharsets.UTF_8);
        assertTrue(text.contains("13800138000") && text.contains("IllegalStateException: boom in test"));

        // The next start (a new process: a new crash handler) deletes crash files older than three days.
        File old = new File(crashDir, "crash_old.log");
        Files.write(old.toPath(), "old".getBytes(StandardCharsets.UTF_8));
        old.setLastModified(System.currentTimeMillis() - TimeUnit.DAYS.toMillis(4));
        Field instance = CrashHandler.class.getDeclaredField("instance");
        instance.setAccessible(true);
        instance.set(null, null);
        ARouter.getInstance().navigation(IOldApplication.class).attach(app);
        waitFor("the old crash file cleaned", () -> !old.exists());
        assertTrue(crashes[0].exists());
        Thread.setDefaultUncaughtExceptionHandler(handler);
    }
}
