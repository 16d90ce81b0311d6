package com.norrato.hukao.host;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.norrato.global.AppProduct;
import com.norrato.global.AppProductManager;
import com.norrato.global.UserInfoManager;
import com.norrato.hukao.user.login.LoginViewModel;
import com.tellenix.contract.util.PrivacySPUtil;
import com.tellenix.framework.net.HostManager;

import org.junit.rules.ExternalResource;
import org.robolectric.RuntimeEnvironment;

import java.util.function.BooleanSupplier;

import stubserver.StubServer;

/**
 * stubs/server for one test, with the host setting (system property "hukao.host",
 * HostManager.HOST_PROPERTY) pointed at it, so every host the app calls is the stub. HostTestRunner
 * starts it before the test's Application is created (the app reads the setting from its start) and
 * stops it, clearing the setting, after the test. Use: {@code @Rule public final StubHost host = new
 * StubHost();} then {@code host.server()} (its {@code state()} is what the server holds).
 */
public class StubHost extends ExternalResource {

    private static StubServer server;

    public StubServer server() {
        return server;
    }

    static void startServer() {
        server = StubServer.start();
        System.setProperty(HostManager.HOST_PROPERTY, server.baseUrl());
    }

    static void stopServer() {
        System.clearProperty(HostManager.HOST_PROPERTY);
        server.stop();
        server = null;
    }

    /**
     * Past the first run: the privacy consent kept as the launcher's dialog keeps it, and the
     * seeded product chosen as the subject picker saves it.
     */
    public static void firstRunDone() {
        PrivacySPUtil.getInstance(RuntimeEnvironment.getApplication()).setAgreePrivacyAgreement(true);
        AppProductManager.getInstance(RuntimeEnvironment.getApplication())
                .saveProduct(new AppProduct("HKGS_CJHS", "初级护师", 8081));
    }

    /**
     * Past the first run, then logs in through the app's own password login (the login screens'
     * LoginViewModel: login, device check and user info from the server) and waits until
     * UserInfoManager holds the user.
     */
    public static void logIn(String phone, String password) {
        firstRunDone();
        new LoginViewModel(RuntimeEnvironment.getApplication()).doPasswordLogin(phone, password);
        waitFor("the login of " + phone, UserInfoManager.INSTANCE::hasLogin);
    }

    /** The first TextView under root, shown within it, whose text contains text; null if none. */
    public static TextView find(View root, String text) {
        if (root.getVisibility() != View.VISIBLE) {
            return null;
        }
        if (root instanceof TextView && ((TextView) root).getText().toString().contains(text)) {
            return (TextView) root;
        }
        for (int i = 0; root instanceof ViewGroup && i < ((ViewGroup) root).getChildCount(); i++) {
            TextView found = find(((ViewGroup) root).getChildAt(i), text);
            if (found != null) {
                return found;
            }
        }
        return null;
    }

    /**
     * Runs the main looper until the condition holds (the app's io threads reach the server over
     * real HTTP meanwhile); fails after 30 s.
     */
    public static void waitFor(String what, BooleanSupplier condition) {
        long end = System.currentTimeMillis() + 30_000;
        while (true) {
            shadowOf(Looper.getMainLooper()).idle();
            if (condition.getAsBoolean()) {
                return;
            }
            if (System.currentTimeMillis() > end) {
                throw new AssertionError("timed out waiting for " + what);
            }
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
    }
}
