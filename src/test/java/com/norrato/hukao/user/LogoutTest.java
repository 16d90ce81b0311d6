package com.norrato.hukao.user;

import static com.norrato.hukao.user.UserHost.server;
import static com.norrato.hukao.host.StubHost.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.AlertDialog;
import android.app.Application;
import android.content.DialogInterface;
import android.text.TextUtils;

import androidx.appcompat.app.AppCompatActivity;

import com.norrato.global.UserInfoManager;
import com.norrato.ui.fragment.LoginStateInterceptor;
import com.norrato.ui.fragment.LoginStateObserver;
import com.tellenix.contract.AppComponent;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import com.norrato.hukao.host.HostTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowAlertDialog;

import okhttp3.FormBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

// The manifest's HuKaoApplication is not in the staged build yet. MineFragment (the mine tab) is not
// in the build either, so log out is driven through UserInfoManager.logout(0) as the mine tab calls it.
@RunWith(HostTestRunner.class)
@Config(application = Application.class)
public class LogoutTest {

    private String token;

    @Before
    public void setUp() throws Exception {
        UserHost.start();
        token = UserHost.logInDirectly("13800138000", "hukao123");
    }

    @After
    public void tearDown() {
        UserHost.stop();
    }

    @Test
    public void logOutForgetsTheUserAndTheStoredSession() {
        assertTrue(UserInfoManager.INSTANCE.hasLogin());
        UserInfoManager.INSTANCE.logout(0);
        assertFalse(UserInfoManager.INSTANCE.hasLogin());
        assertTrue(TextUtils.isEmpty(UserInfoManager.INSTANCE.getAccount()));
        assertEquals("guest", UserInfoManager.INSTANCE.getUserInfo().username);
    }

    @Test
    public void loginElsewhereLogsOutAndOffersToLogInAgain() throws Exception {
        AppCompatActivity screen = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        LoginStateObserver.install(screen);

        // The same account logs in on another device, so this device's token goes stale.
        new OkHttpClient().newCall(new Request.Builder().url(server.baseUrl() + "api/login.do")
                .post(new FormBody.Builder().add("bindPhoneNumber", "13800138000").add("apple", "hukao123").build())
                .build()).execute().close();
        // A request of the app on the host the interceptor watches, with this device's token.
        OkHttpClient client = AppComponent.obtain(RuntimeEnvironment.getApplication()).getOkHttpClient();
        try (Response r = client.newCall(new Request.Builder()
                .url("https://www.eduportal.example/api/v5.3.0/getUserByToken.do")
                .post(new FormBody.Builder().add("profession", "HKGS_CJHS").build()).build()).execute()) {
            assertTrue(r.isSuccessful());
        }

        waitFor("the warning", () -> ShadowAlertDialog.getLatestAlertDialog() != null);
        assertFalse(UserInfoManager.INSTANCE.hasLogin());
        AlertDialog warning = ShadowAlertDialog.getLatestAlertDialog();
        warning.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        waitFor("the login page", () -> UserHost.component.navigations.contains("login"));
        assertEquals(Boolean.FALSE, LoginStateInterceptor.Companion.getLoginStateLiveData().getValue());
        assertTrue(server.state().staleTokens.contains(token));
    }
}
