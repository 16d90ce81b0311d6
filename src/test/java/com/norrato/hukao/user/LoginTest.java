package com.norrato.hukao.user;

import static com.norrato.hukao.user.UserHost.server;
import static com.norrato.hukao.host.StubHost.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.widget.EditText;
import android.widget.TextView;

import com.norrato.global.UserInfoManager;
import com.tellenix.hukao.user.R;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import com.norrato.hukao.host.HostTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import device.DeviceIdProvider;

// The manifest's HuKaoApplication is not in the staged build yet.
@RunWith(HostTestRunner.class)
@Config(application = Application.class)
public class LoginTest {

    private static final String NEW_PHONE = "13700137000";

    private Intent codeScreenIntent;

    @Before
    public void setUp() {
        UserHost.start();
    }

    @After
    public void tearDown() {
        UserHost.stop();
    }

    /** The phone screen, with a number typed and the agreement ticked, opens the code screen. */
    private Activity openCodeScreen(Activity login, String phone) {
        ((EditText) login.findViewById(R.id.et_phone_num)).setText(phone);
        login.findViewById(R.id.acb_agree).performClick();
        login.findViewById(R.id.btn_login).performClick();
        ShadowActivity.IntentForResult next = shadowOf(login).getNextStartedActivityForResult();
        assertEquals(2, next.requestCode);
        codeScreenIntent = next.intent;
        Activity verify = Robolectric.buildActivity(UserHost.screen("com.norrato.hukao.user.login.VerifyCodeLoginActivity"),
                next.intent).setup().get();
        waitFor("the SMS code", () -> server.state().smsCode(phone, "APP_LOGIN") != null);
        return verify;
    }

    @Test
    public void codeLoginRefusesAWrongCodeThenLogsInAndOpensHome() {
        Activity login = Robolectric.buildActivity(UserHost.screen("com.norrato.hukao.user.login.LoginActivity")).setup().get();
        Activity verify = openCodeScreen(login, NEW_PHONE);
        String code = server.state().smsCode(NEW_PHONE, "APP_LOGIN");

        ((EditText) verify.findViewById(R.id.et_code)).setText(code.equals("000000") ? "111111" : "000000");
        verify.findViewById(R.id.btn_login).performClick();
        waitFor("the refusal", () -> "验证码错误".equals(ShadowToast.getTextOfLatestToast()));
        assertFalse(verify.isFinishing());
        assertFalse(UserInfoManager.INSTANCE.hasLogin());

        ((EditText) verify.findViewById(R.id.et_code)).setText(code);
        verify.findViewById(R.id.btn_login).performClick();
        waitFor("the login", verify::isFinishing);
        assertEquals(200, shadowOf(verify).getResultCode());
        assertTrue(UserInfoManager.INSTANCE.hasLogin());
        assertEquals(NEW_PHONE, UserInfoManager.INSTANCE.getUserInfo().username);
        assertEquals(NEW_PHONE, server.state().tokens.get(UserInfoManager.INSTANCE.getAccount()));
        assertTrue(server.state().account(NEW_PHONE).devices.contains(DeviceIdProvider.getDeviceId()));

        shadowOf(login).receiveResult(codeScreenIntent, 200, null);
        assertTrue(UserHost.component.navigations.contains("home"));
    }

    @Test
    public void aSecondCodeAsksForThePictureCodeFirst() {
        Activity login = Robolectric.buildActivity(UserHost.screen("com.norrato.hukao.user.login.LoginActivity")).setup().get();
        Activity verify = openCodeScreen(login, NEW_PHONE);

        ShadowToast.reset();
        verify.findViewById(R.id.tv_time).performClick();
        waitFor("the picture code", () -> server.state().captcha(NEW_PHONE) != null && ShadowDialog.getLatestDialog() != null
                && ShadowDialog.getLatestDialog().findViewById(R.id.iv_code) != null);
        Dialog picture = ShadowDialog.getLatestDialog();
        ((EditText) picture.findViewById(R.id.et_code)).setText(server.state().captcha(NEW_PHONE));
        picture.findViewById(R.id.btn_confirm).performClick();
        waitFor("a new SMS code", () -> "发送验证码成功".equals(ShadowToast.getTextOfLatestToast()));
        assertFalse(picture.isShowing());
        assertNotNull(server.state().smsCode(NEW_PHONE, "APP_LOGIN"));
        assertEquals(Integer.valueOf(2), server.state().smsSent.get(NEW_PHONE + "|APP_LOGIN"));
    }

    @Test
    public void passwordLoginLogsInTheSeededAccount() {
        Activity login = Robolectric.buildActivity(UserHost.screen("com.norrato.hukao.user.login.LoginActivity")).setup().get();
        login.findViewById(R.id.tv_pwd_login).performClick();
        ShadowActivity.IntentForResult next = shadowOf(login).getNextStartedActivityForResult();
        Activity pwd = Robolectric.buildActivity(UserHost.screen("com.norrato.hukao.user.login.PassWordLoginActivity"),
                next.intent).setup().get();

        ((EditText) pwd.findViewById(R.id.et_phone_num)).setText("13800138000");
        ((EditText) pwd.findViewById(R.id.et_pwd)).setText("wrong-password");
        pwd.findViewById(R.id.acb_agree).performClick();
        pwd.findViewById(R.id.btn_login).performClick();
        waitFor("the refusal", () -> "账号或密码不正确".equals(ShadowToast.getTextOfLatestToast()));
        assertFalse(UserInfoManager.INSTANCE.hasLogin());

        ((EditText) pwd.findViewById(R.id.et_pwd)).setText("hukao123");
        pwd.findViewById(R.id.btn_login).performClick();
        waitFor("the login", pwd::isFinishing);
        assertEquals(200, shadowOf(pwd).getResultCode());
        assertEquals("测试学员", UserInfoManager.INSTANCE.getUserInfo().getNickName());
        assertEquals("13800138000", server.state().tokens.get(UserInfoManager.INSTANCE.getAccount()));
    }
}
