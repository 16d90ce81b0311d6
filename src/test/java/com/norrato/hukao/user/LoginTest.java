package com.norrato.hukao.user;

import static com.norrato.hukao.host.StubHost.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.widget.EditText;

import com.norrato.global.UserInfoManager;
import com.norrato.hukao.SplashActivity;
import com.norrato.hukao.host.HostTestRunner;
import com.norrato.hukao.host.StubHost;
import com.norrato.hukao.user.login.LoginActivity;
import com.tellenix.hukao.user.R;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;

import device.DeviceIdProvider;

// The login screens under the manifest's Application, opened as the launcher opens them.
@RunWith(HostTestRunner.class)
public class LoginTest {

    private static final String NEW_PHONE = "13700137000";

    @Rule
    public final StubHost host = new StubHost();

    private Activity login;

    @Before
    public void openLogin() {
        StubHost.firstRunDone();
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(800));
        login = next(shadowOf(splash).getNextStartedActivity());
        assertEquals(LoginActivity.class, login.getClass());
    }

    private static Activity next(Intent intent) {
        try {
            return Robolectric.buildActivity(Class.forName(intent.getComponent().getClassName())
                    .asSubclass(Activity.class), intent).setup().get();
        } catch (ClassNotFoundException e) {
            throw new AssertionError(e);
        }
    }

    /** The phone screen, with a number typed and the agreement ticked, opens the code screen. */
    private ShadowActivity.IntentForResult askForCode(String phone) {
        ((EditText) login.findViewById(R.id.et_phone_num)).setText(phone);
        login.findViewById(R.id.acb_agree).performClick();
        login.findViewById(R.id.btn_login).performClick();
        return shadowOf(login).getNextStartedActivityForResult();
    }

    @Test
    public void codeLoginRefusesAWrongCodeThenLogsInSendsTheDeviceAndOpensHome() {
        ShadowActivity.IntentForResult forCode = askForCode(NEW_PHONE);
        Activity verify = next(forCode.intent);
        waitFor("the SMS code", () -> host.server().state().smsCode(NEW_PHONE, "APP_LOGIN") != null);
        String code = host.server().state().smsCode(NEW_PHONE, "APP_LOGIN");

        ((EditText) verify.findViewById(R.id.et_code)).setText(code.equals("000000") ? "111111" : "000000");
        verify.findViewById(R.id.btn_login).performClick();
        waitFor("the refusal", () -> "验证码错误".equals(ShadowToast.getTextOfLatestToast()));
        assertFalse(verify.isFinishing());
        assertFalse(UserInfoManager.INSTANCE.hasLogin());

        ((EditText) verify.findViewById(R.id.et_code)).setText(code);
        verify.findViewById(R.id.btn_login).performClick();
        waitFor("the login", verify::isFinishing);
        assertEquals(NEW_PHONE, UserInfoManager.INSTANCE.getUserInfo().username);
        assertEquals(NEW_PHONE, host.server().state().tokens.get(UserInfoManager.INSTANCE.getAccount()));
        assertTrue(host.server().state().account(NEW_PHONE).devices.contains(DeviceIdProvider.getDeviceId()));
        waitFor("the device info", () -> {
            synchronized (host.server().state()) {
                return host.server().state().deviceInfo.stream().anyMatch(d -> NEW_PHONE.equals(d.get("username")));
            }
        });

        shadowOf(login).receiveResult(forCode.intent, shadowOf(verify).getResultCode(), null);
        Intent home = shadowOf(login).getNextStartedActivity();
        assertEquals("com.norrato.hukao.MainActivity", home.getComponent().getClassName());
        assertTrue(login.isFinishing());
    }

    @Test
    public void aSecondCodeAsksForThePictureCodeFirst() {
        Activity verify = next(askForCode(NEW_PHONE).intent);
        waitFor("the SMS code", () -> host.server().state().smsCode(NEW_PHONE, "APP_LOGIN") != null);

        ShadowToast.reset();
        verify.findViewById(R.id.tv_time).performClick();
        waitFor("the picture code", () -> host.server().state().captcha(NEW_PHONE) != null
                && ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().findViewById(R.id.iv_code) != null);
        Dialog picture = ShadowDialog.getLatestDialog();
        ((EditText) picture.findViewById(R.id.et_code)).setText(host.server().state().captcha(NEW_PHONE));
        picture.findViewById(R.id.btn_confirm).performClick();
        waitFor("a new SMS code", () -> "发送验证码成功".equals(ShadowToast.getTextOfLatestToast()));
        assertFalse(picture.isShowing());
        assertEquals(Integer.valueOf(2), host.server().state().smsSent.get(NEW_PHONE + "|APP_LOGIN"));
    }

    @Test
    public void passwordLoginRefusesAWrongPasswordThenLogsInTheSeededAccount() {
        login.findViewById(R.id.tv_pwd_login).performClick();
        ShadowActivity.IntentForResult forPassword = shadowOf(login).getNextStartedActivityForResult();
        Activity pwd = next(forPassword.intent);

        ((EditText) pwd.findViewById(R.id.et_phone_num)).setText("13800138000");
        ((EditText) pwd.findViewById(R.id.et_pwd)).setText("wrong-password");
        pwd.findViewById(R.id.acb_agree).performClick();
        pwd.findViewById(R.id.btn_login).performClick();
        waitFor("the refusal", () -> "账号或密码不正确".equals(ShadowToast.getTextOfLatestToast()));
        assertFalse(UserInfoManager.INSTANCE.hasLogin());

        ((EditText) pwd.findViewById(R.id.et_pwd)).setText("hukao123");
        pwd.findViewById(R.id.btn_login).performClick();
        waitFor("the login", pwd::isFinishing);
        assertEquals("测试学员", UserInfoManager.INSTANCE.getUserInfo().getNickName());
        assertEquals("13800138000", host.server().state().tokens.get(UserInfoManager.INSTANCE.getAccount()));
        shadowOf(login).receiveResult(forPassword.intent, shadowOf(pwd).getResultCode(), null);
        assertEquals("com.norrato.hukao.MainActivity", shadowOf(login).getNextStartedActivity().getComponent().getClassName());
    }
}
