package com.norrato.hukao.user;

import static com.norrato.hukao.user.UserHost.server;
import static com.norrato.hukao.host.StubHost.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.widget.EditText;

import com.norrato.global.UserInfoManager;
import com.norrato.hukao.user.cancel.CancelFinishActivity;
import com.norrato.hukao.user.cancel.PerformCancelActivity;
import com.norrato.hukao.user.cancel.UserCancelActivity;
import com.tellenix.hukao.user.R;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import com.norrato.hukao.host.HostTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

// The manifest's HuKaoApplication is not in the staged build yet.
@RunWith(HostTestRunner.class)
@Config(application = Application.class)
public class CancelTest {

    @Before
    public void setUp() throws Exception {
        UserHost.start();
        UserHost.logInDirectly("13800138000", "hukao123");
    }

    @After
    public void tearDown() {
        UserHost.stop();
    }

    @Test
    public void cancellingRemovesTheAccountLogsOutAndLeadsToLogin() {
        Activity intro = Robolectric.buildActivity(UserCancelActivity.class).setup().get();
        intro.findViewById(R.id.cancel_button).performClick();
        Intent next = shadowOf(intro).getNextStartedActivity();
        assertEquals(PerformCancelActivity.class.getName(), next.getComponent().getClassName());
        Activity perform = Robolectric.buildActivity(PerformCancelActivity.class, next).setup().get();

        perform.findViewById(R.id.get_verify).performClick();
        waitFor("the SMS code", () -> server.state().smsCode("13800138000", "CANCELLATION_USER") != null);
        String code = server.state().smsCode("13800138000", "CANCELLATION_USER");

        ((EditText) perform.findViewById(R.id.verify_code)).setText(code.equals("0000") ? "1111" : "0000");
        perform.findViewById(R.id.submit_button).performClick();
        waitFor("the refusal", () -> "验证码错误".equals(ShadowToast.getTextOfLatestToast()));
        assertFalse(perform.isFinishing());
        assertTrue(server.state().accounts.containsKey("13800138000"));

        ((EditText) perform.findViewById(R.id.verify_code)).setText(code);
        perform.findViewById(R.id.submit_button).performClick();
        waitFor("the cancellation", perform::isFinishing);
        assertNull(server.state().account("13800138000"));
        assertFalse(UserInfoManager.INSTANCE.hasLogin());

        Intent finish = shadowOf(perform).getNextStartedActivity();
        assertEquals(CancelFinishActivity.class.getName(), finish.getComponent().getClassName());
        Activity done = Robolectric.buildActivity(CancelFinishActivity.class, finish).setup().get();
        done.findViewById(R.id.finish_button).performClick();
        assertTrue(done.isFinishing());
        assertTrue(UserHost.component.navigations.contains("login"));
    }
}
