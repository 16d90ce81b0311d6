package com.tellenix.ixbebex.topic;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.norrato.global.AppProduct;
import com.norrato.global.AppProductManager;
import com.norrato.global.UserInfo;
import com.norrato.global.UserInfoManager;
import com.tellenix.contract.AppComponent;
import com.tellenix.contract.AppModule;
import com.tellenix.contract.DaggerAppComponent;

import org.json.JSONObject;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import java.util.function.BooleanSupplier;
import java.util.function.Consumer;

import okhttp3.FormBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import stubserver.State;
import stubserver.StubServer;

/**
 * The question-bank list tests' part of the host: the app's start sequence through AppModule (as
 * AppWiringTest builds it until HuKaoApplication is in the build), a user logged in through the
 * stub server, and the screens started by their start methods and read from their view trees.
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
        AppProductManager.getInstance(app).switchProduct(app, new AppProduct("HKGS_CJHS", "初级护师", 8081));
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

    /** Calls a screen's start method from a caller screen and starts the screen that it asked for. */
    static <T extends Activity> T open(Class<T> screen, Consumer<Context> start) {
        Activity caller = Robolectric.buildActivity(Activity.class).setup().get();
        start.accept(caller);
        Intent intent = shadowOf(caller).getNextStartedActivity();
        if (!screen.getName().equals(intent.getComponent().getClassName())) {
            throw new AssertionError("started " + intent.getComponent().getClassName());
        }
        return Robolectric.buildActivity(screen, intent).setup().get();
    }

    /** Waits until the view tree (laid out on a phone-sized screen) shows the text; answers its view. */
    static TextView waitForText(View root, String text) throws InterruptedException {
        TextView[] found = new TextView[1];
        try {
            waitFor("\"" + text + "\"", () -> {
                root.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                        View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
                root.layout(0, 0, 1080, 1920);
                found[0] = find(root, text);
                return found[0] != null;
            });
        } catch (AssertionError e) {
            throw new AssertionError(e.getMessage() + "; shown: " + texts(root, new StringBuilder()));
        }
        return found[0];
    }

    static TextView waitForText(Activity screen, String text) throws InterruptedException {
        return waitForText(screen.getWindow().getDecorView(), text);
    }

    /** Taps the row (the nearest view with a click listener) that shows the view. */
    static void tap(View view) {
        View v = view;
        while (!v.hasOnClickListeners()) {
            v = (View) v.getParent();
        }
        v.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static StringBuilder texts(View root, StringBuilder out) {
        if (root instanceof TextView) {
            out.append('[').append(((TextView) root).getText()).append(']');
        }
        for (int i = 0; root instanceof ViewGroup && i < ((ViewGroup) root).getChildCount(); i++) {
            texts(((ViewGroup) root).getChildAt(i), out);
        }
        return out;
    }

    private static TextView find(View root, String text) {
        if (root.getVisibility() == View.VISIBLE && root instanceof TextView && ((TextView) root).getText().toString().contains(text)) {
            return (TextView) root;
        }
        if (root instanceof ViewGroup && root.getVisibility() == View.VISIBLE) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                TextView found = find(((ViewGroup) root).getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }
}
