package com.norrato.hukao.other;

import static com.norrato.hukao.host.StubHost.waitFor;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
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
import com.norrato.hukao.host.HostTestRunner;
import com.norrato.hukao.host.StubHost;
import com.norrato.log.FileLogTree;
import com.norrato.log.UncaughtExceptionLogger;
import com.tellenix.contract.AppComponent;
import com.tellenix.contract.AppModule;
import com.tellenix.contract.DaggerAppComponent;
import com.tellenix.contract.IOldApplication;
import com.tellenix.hukao.other.R;
import com.tellenix.ixbebex.topic.feedback.TopicFeedBackActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.security.Permission;
import java.util.Map;
import java.util.concurrent.TimeUnit;
import java.util.function.BooleanSupplier;

import timber.log.Timber;

@RunWith(HostTestRunner.class)
@Config(application = OtherScreensTest.App.class)
public class OtherScreensTest {

    /** HuKaoApplication is not in the build: this one answers the AppComponent as it does. */
    public static class App extends Application {
        @Override
        public Object getSystemService(String name) {
            return AppComponent.class.getName().equals(name) ? AppComponent.testAppComponent : super.getSystemService(name);
        }
    }

    @Rule
    public final StubHost host = new StubHost();

    private Application app;

    @Before
    public void startApp() {
        app = RuntimeEnvironment.getApplication();
        app.setTheme(com.norrato.hukao.R.style.AppTheme);
        appcontext.AppContextHolder.init(app);
        ARouter.init(app);
        AppComponent.testAppComponent = DaggerAppComponent.builder().appModule(new AppModule(app)).build();
    }

    @After
    public void uproot() {
        Timber.uprootAll();
    }

    @Test
    public void aboutShowsTheVersionAndSharesTheNewestLogFile() {
        Timber.plant(new FileLogTree(app, false));
        Timber.i("about test");
        File logDir = app.getExternalFilesDir("log");
        waitFor("the log file", () -> logDir.listFiles() != null && logDir.listFiles().length > 0
                && logDir.listFiles()[0].length() > 0);

        AboutActivity about = Robolectric.buildActivity(AboutActivity.class).setup().get();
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
        ComplaintFeedbackActivity screen = Robolectric.buildActivity(ComplaintFeedbackActivity.class).setup().get();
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
        Activity question = Robolectric.buildActivity(Activity.class).setup().get();
        TopicFeedBackActivity.start(question, 301, 12);
        TopicFeedBackActivity screen = Robolectric.buildActivity(TopicFeedBackActivity.class,
                shadowOf(question).getNextStartedActivity()).setup().get();
        ViewGroup form = (ViewGroup) ((ViewGroup) screen.findViewById(android.R.id.content)).getChildAt(0);
        ((EditText) form.getChildAt(0)).setText("答案选项有误");
        form.getChildAt(1).performClick();
        waitFor("the answer", () -> ShadowToast.getTextOfLatestToast() != null);
        assertEquals("提交成功", ShadowToast.getTextOfLatestToast());
        Map<String, String> kept = host.server().state().feedback.get(0);
        assertEquals("301", kept.get("questionId"));
        assertEquals("答案选项有误", kept.get("advice"));
        assertTrue(screen.isFinishing());
    }

    @Test
    public void thrownExceptionLeavesACrashFileAndOldOnesAreCleaned() throws Exception {
        File crashDir = new crash.CrashFileStore(app, AppComponent.testAppComponent.getAppStaticConfig().getApkProductType()).getDir();
        File old1 = new File(crashDir, "crash_old1.log");
        File old2 = new File(crashDir, "crash_old2.log");
        for (File old : new File[]{old1, old2}) {
            Files.write(old.toPath(), "old".getBytes(StandardCharsets.UTF_8));
            old.setLastModified(System.currentTimeMillis() - TimeUnit.DAYS.toMillis(4));
        }
        Thread.UncaughtExceptionHandler before = Thread.getDefaultUncaughtExceptionHandler();
        // The app's start: the old application's attach (crash handler), then the logger and the log file.
        ARouter.getInstance().navigation(IOldApplication.class).attach(app);
        UncaughtExceptionLogger.install();
        Timber.plant(new FileLogTree(app, false));
        waitFor("the old crash files cleaned", () -> !old1.exists() && !old2.exists());

        // The handler ends the process after saving: here the exit is refused so the test JVM lives on.
        SecurityManager noExit = new SecurityManager() {
            @Override
            public void checkPermission(Permission perm) {
            }

            @Override
            public void checkExit(int status) {
                throw new SecurityException("exit " + status);
            }
        };
        System.setSecurityManager(noExit);
        boolean exited = false;
        try {
            Thread.getDefaultUncaughtExceptionHandler().uncaughtException(Thread.currentThread(), new IllegalStateException("boom in test"));
        } catch (SecurityException e) {
            exited = true;
        } finally {
            System.setSecurityManager(null);
            Thread.setDefaultUncaughtExceptionHandler(before);
        }
        assertTrue(exited);
        File[] crashes = crashDir.listFiles((d, n) -> n.startsWith("crash_") && n.endsWith(".log"));
        assertNotNull(crashes);
        assertEquals(1, crashes.length);
        String text = new String(Files.readAllBytes(crashes[0].toPath()), StandardCharsets.UTF_8);
        assertTrue(text.contains("IllegalStateException: boom in test"));
        File logDir = app.getExternalFilesDir("log");
        waitFor("the crash in the log file", () -> {
            try {
                return new String(Files.readAllBytes(logDir.listFiles()[0].toPath()), StandardCharsets.UTF_8).contains("boom in test");
            } catch (Exception e) {
                return false;
            }
        });
        assertFalse(old1.exists());
    }
}
