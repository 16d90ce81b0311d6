package com.norrato.hukao.user;

import static com.norrato.hukao.host.StubHost.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.ContextWrapper;
import android.content.DialogInterface;
import android.text.TextUtils;
import android.view.ViewGroup;

import com.norrato.global.UserInfoManager;
import com.norrato.hukao.MainActivity;
import com.norrato.hukao.host.HostTestRunner;
import com.norrato.hukao.host.StubHost;
import com.norrato.hukao.user.login.LoginActivity;
import com.norrato.main.R;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;

import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;

// Log out from the mine tab, and the forced re-login when the account logs in on another device.
@RunWith(HostTestRunner.class)
public class LogoutTest {

    @Rule
    public final StubHost host = new StubHost();

    @Before
    public void logIn() {
        StubHost.logIn("13800138000", "hukao123");
    }

    @Test
    public void logOutInTheMineTabForgetsTheUserAndOpensLogin() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        ((ViewGroup) main.findViewById(R.id.tab_layout)).getChildAt(2).performClick();
        waitFor("the mine tab", () -> main.findViewById(R.id.logout) != null && main.findViewById(R.id.logout).isShown());
        main.findViewById(R.id.logout).performClick();

        assertFalse(UserInfoManager.INSTANCE.hasLogin());
        assertTrue(TextUtils.isEmpty(UserInfoManager.INSTANCE.getAccount()));
        assertEquals("guest", UserInfoManager.INSTANCE.getUserInfo().username);
        assertEquals(LoginActivity.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void loginElsewhereLogsOutAndOffersToLogInAgain() throws Exception {
        // The same account logs in on another phone, so this device's token goes stale.
        HttpURLConnection other = (HttpURLConnection) new URL(host.server().baseUrl() + "api/login.do").openConnection();
        other.setDoOutput(true);
        try (OutputStream out = other.getOutputStream()) {
            out.write("bindPhoneNumber=13800138000&apple=hukao123".getBytes(StandardCharsets.UTF_8));
        }
        assertEquals(200, other.getResponseCode());
        other.disconnect();

        // The main screen refreshes the user with this device's token.
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        waitFor("the warning", () -> warning(main) != null);
        assertFalse(UserInfoManager.INSTANCE.hasLogin());
        AlertDialog warning = warning(main);
        warning.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        waitFor("the login page", () -> shadowOf(main).peekNextStartedActivity() != null);
        assertEquals(LoginActivity.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());
    }

    /** The dialog that this screen shows (screens of earlier tests in this JVM still listen). */
    private static AlertDialog warning(Activity screen) {
        return (AlertDialog) ShadowDialog.getShownDialogs().stream()
                .filter(d -> d instanceof AlertDialog && shownBy(d.getContext(), screen)).findFirst().orElse(null);
    }

    private static boolean shownBy(Context context, Activity screen) {
        while (context instanceof ContextWrapper && context != screen) {
            context = ((ContextWrapper) context).getBaseContext();
        }
        return context == screen;
    }
}
