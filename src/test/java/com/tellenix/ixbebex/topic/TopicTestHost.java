package com.tellenix.ixbebex.topic;

import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.os.Looper;

import com.alibaba.android.arouter.launcher.ARouter;
import com.norrato.global.UserInfo;
import com.norrato.global.UserInfoManager;
import com.tellenix.contract.AppComponent;
import com.tellenix.contract.AppModule;
import com.tellenix.contract.DaggerAppComponent;

import org.json.JSONObject;
import org.robolectric.RuntimeEnvironment;

import java.util.function.BooleanSupplier;

import okhttp3.FormBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import stubserver.State;
import stubserver.StubServer;

/**
 * The question-bank list tests' part of the host: the app's start sequence through AppModule (as
 * AppWiringTest builds it until HuKaoApplication is in the build) and a user logged in through the
 * stub server.
 */
final class TopicTestHost {

    private TopicTestHost() {
    }

    static Application startApp() {
        Application app = RuntimeEnvironment.getApplication();
        appcontext.AppContextHolder.init(app);
        ARouter.init(app);
        AppComponent.testAppComponent = DaggerAppComponent.builder().appModule(new AppModule(app)).build();
        // The subject the user picked (the stores of earlier tests may hold another one).
        com.norrato.global.AppProductManager.getInstance(app)
                .switchProduct(app, new com.norrato.global.AppProduct("HKGS_CJHS", "初级护师", 8081));
        return app;
    }

    static void logIn(StubServer server, String phone, String password) throws Exception {
        String body = new OkHttpClient().newCall(new Request.Builder().url(server.baseUrl() + "api/login.do")
                .post(new FormBody.Builder().add("bindPhoneNumber", phone).add("apple", password).build())
                .build()).execute().body().string();
        String token = new JSONObject(body).getJSONObject("data").getString("token");
        State.Account a = server.state().account(phone);
        UserInfoManager.INSTANCE.login(new UserInfo(a.username, a.crmName, a.img, a.id, a.name, a.gender, 0, false, "0", "0", 0, a.audition),
                token, "JSESSIONID");
    }

    /** Runs the main looper until the condition holds (network answers arrive on other threads). */
    static void waitFor(String what, BooleanSupplier condition) throws InterruptedException {
        long end = System.currentTimeMillis() + 10_000;
        while (true) {
            shadowOf(Looper.getMainLooper()).idle();
            if (condition.getAsBoolean()) {
                return;
            }
            if (System.currentTimeMillis() > end) {
                throw new AssertionError("timed out waiting for " + what);
            }
            Thread.sleep(20);
        }
    }
}
