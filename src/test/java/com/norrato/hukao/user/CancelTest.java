package com.norrato.hukao.user;

import static com.norrato.hukao.host.StubHost.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.ViewGroup;
import android.widget.EditText;

import com.norrato.global.UserInfoManager;
import com.norrato.hukao.MainActivity;
import com.norrato.hukao.host.HostTestRunner;
import com.norrato.hukao.host.StubHost;
import com.norrato.hukao.user.cancel.CancelFinishActivity;
import com.norrato.hukao.user.cancel.PerformCancelActivity;
import com.norrato.hukao.user.cancel.UserCancelActivity;
import com.norrato.hukao.user.login.LoginActivity;
import com.tellenix.hukao.user.R;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowToast;

// Account cancellation under the manifest's Application, opened from the mine tab.
@RunWith(HostTestRunner.class)
public class CancelTest {

    @Rule
    public final StubHost host = new StubHost();

    @Test
    public void cancellingRefusesAWrongCodeThenRemovesTheAccountLogsOutAndLeadsToLogin() {
        StubHost.logIn("13800138000", "hukao123");
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        ((ViewGroup) main.findViewById(com.norrato.main.R.id.tab_layout)).getChildAt(2).performClick();
        waitFor("the mine tab", () -> main.findViewById(com.norrato.main.R.id.user_cancel) != null);
        main.findViewById(com.norrato.main.R.id.user_cancel).performClick();
        Activity intro = Robolectric.buildActivity(UserCancelActivity.class, shadowOf(main).getNextStartedActivity()).setup().get();
        intro.findViewById(R.id.cancel_button).performClick();
        Intent next = shadowOf(intro).getNextStartedActivity();
        assertEquals(PerformCancelActivity.class.getName(), next.getComponent().getClassName());
        Activity perform = Robolectric.buildActivity(PerformCancelActivity.class, next).setup().get();

        perform.findViewById(R.id.get_verify).performClick();
        waitFor("the SMS code", () -> host.server().state().smsCode("13800138000", "CANCELLATION_USER") != null);
        String code = host.server().state().smsCode("13800138000", "CANCELLATION_USER");

        ((EditText) perform.findViewById(R.id.verify_code)).setText(code.equals("0000") ? "1111" : "0000");
        perform.findViewById(R.id.submit_button).performClick();
        waitFor("the refusal", () -> "验证码错误".equals(ShadowToast.getTextOfLatestToast()));
        assertFalse(perform.isFinishing());
        assertTrue(host.server().state().accounts.containsKey("13800138000"));

        ((EditText) perform.findViewById(R.id.verify_code)).setText(code);
        perform.findViewById(R.id.submit_button).performClick();
        waitFor("the cancellation", perform::isFinishing);
        assertNull(host.server().state().account("13800138000"));
        assertFalse(UserInfoManager.INSTANCE.hasLogin());

        Intent finish = shadowOf(perform).getNextStartedActivity();
        assertEquals(CancelFinishActivity.class.getName(), finish.getComponent().getClassName());
        Activity done = Robolectric.buildActivity(CancelFinishActivity.class, finish).setup().get();
        done.findViewById(R.id.finish_button).performClick();
        assertTrue(done.isFinishing());
        assertEquals(LoginActivity.class.getName(), shadowOf(done).getNextStartedActivity().getComponent().getClassName());
    }
}
