package com.norrato.hukao;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;

import com.norrato.global.UserInfoManager;
import com.norrato.hukao.host.HostTestRunner;
import com.norrato.hukao.host.StubHost;
import com.sytatia.escode.R;
import com.tellenix.contract.util.PrivacySPUtil;
import com.umeng.commonsdk.UMConfigure;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.time.Duration;

// The launcher under the manifest's Application (HuKaoApplication) and its start sequence.
@RunWith(HostTestRunner.class)
public class SplashActivityTest {

    @Rule
    public final StubHost host = new StubHost();

    private final Application app = RuntimeEnvironment.getApplication();

    @Before
    public void loggedOut() {
        if (UserInfoManager.INSTANCE.hasLogin()) {
            UserInfoManager.INSTANCE.logout(0);
        }
    }

    /** Starts the launcher and returns the screen it opens after its 800 ms wait (null: none). */
    private Intent launch(SplashActivity[] splash) {
        splash[0] = Robolectric.buildActivity(SplashActivity.class).setup().get();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(800));
        return shadowOf(splash[0]).getNextStartedActivity();
    }

    @Test
    public void refusingConsentOnFirstRunEndsTheApp() {
        SplashActivity[] splash = new SplashActivity[1];
        assertNull(launch(splash));
        Dialog privacy = ShadowDialog.getLatestDialog();
        assertTrue(privacy.isShowing());

        privacy.findViewById(R.id.tv_exit).performClick();
        assertTrue(splash[0].isFinishing());
        assertFalse(PrivacySPUtil.getInstance(app).hasAgreePrivacyAgreement());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertNull(shadowOf(splash[0]).getNextStartedActivity());
    }

    @Test
    public void consentThenNoProductOpensTheSubjectPicker() {
        SplashActivity[] splash = new SplashActivity[1];
        launch(splash);
        ShadowDialog.getLatestDialog().findViewById(R.id.btn_agree).performClick();
        assertTrue(PrivacySPUtil.getInstance(app).hasAgreePrivacyAgreement());
        assertTrue(UMConfigure.isInit());

        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(800));
        Intent next = shadowOf(splash[0]).getNextStartedActivity();
        assertEquals("com.norrato.main.subject.SubjectActivity", next.getComponent().getClassName());
        assertTrue(splash[0].isFinishing());
    }

    @Test
    public void productButNoLoginOpensLogin() {
        StubHost.firstRunDone();
        SplashActivity[] splash = new SplashActivity[1];
        Intent next = launch(splash);
        assertNull(ShadowDialog.getLatestDialog());
        assertEquals("com.norrato.hukao.user.login.LoginActivity", next.getComponent().getClassName());
    }

    @Test
    public void loggedInOpensTheMainScreenAsANewTask() {
        StubHost.logIn("13800138000", "hukao123");
        SplashActivity[] splash = new SplashActivity[1];
        Intent next = launch(splash);
        assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());
        assertEquals(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK, next.getFlags());
    }
}
