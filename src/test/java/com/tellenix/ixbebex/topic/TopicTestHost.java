package com.tellenix.ixbebex.topic;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import com.alibaba.android.arouter.launcher.ARouter;
import com.norrato.global.UserInfo;
import com.norrato.global.UserInfoManager;
import com.tellenix.contract.AppComponent;
import com.tellenix.contract.AppModule;
import com.tellenix.contract.DaggerAppComponent;
import com.tellenix.ixbebex.topic.topic.Topic3Activity;
import com.tellenix.ixbebex.topic.topic.TopicPagerAdapter;

import org.json.JSONObject;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.util.concurrent.Callable;
import java.util.concurrent.Executors;
import java.util.function.BooleanSupplier;

import okhttp3.FormBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import stubserver.State;
import stubserver.StubServer;

/**
 * The question-bank tests' part of the host: the app's start sequence through AppModule (as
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

    /** The list screen that starts the answering page. */
    static Activity listScreen() {
        return Robolectric.buildActivity(Activity.class).setup().get();
    }

    /** Creates the answering page that the app's start method asked for. */
    static ActivityController<Topic3Activity> openStartedPage(Activity from) {
        Intent intent = shadowOf(from).getNextStartedActivity();
        return Robolectric.buildActivity(Topic3Activity.class, intent).setup();
    }

    static ViewPager pager(Topic3Activity page) {
        return page.findViewById(R.id.viewpager);
    }

    /** Waits until the page at position shows the question text, and returns its view. */
    static View question(Topic3Activity page, int position, String stem) throws InterruptedException {
        waitFor("question " + (position + 1), () -> {
            View v = pageView(page, position);
            return v != null && text(v, R.id.tv_topic).contains(stem);
        });
        return pageView(page, position);
    }

    private static View pageView(Topic3Activity page, int position) {
        if (!(pager(page).getAdapter() instanceof TopicPagerAdapter)) {
            return null;
        }
        Fragment f = ((TopicPagerAdapter) pager(page).getAdapter()).getFragment(position);
        return f == null ? null : f.getView();
    }

    /** Taps the option at index (0 = A) of a single-choice question. */
    static void choose(View question, int option) {
        ViewGroup options = (ViewGroup) ((ViewGroup) question.findViewById(R.id.answer_container)).getChildAt(0);
        options.getChildAt(option).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    /** The first view under root showing exactly this text. */
    static View viewWithText(View root, String text) {
        if (root instanceof TextView && text.contentEquals(((TextView) root).getText())) {
            return root;
        }
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                View found = viewWithText(((ViewGroup) root).getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /** Room refuses the main thread: the store is read the way the app reads it, off it. */
    static <T> T offMain(Callable<T> call) {
        try {
            return Executors.newSingleThreadExecutor().submit(call).get();
        } catch (Exception e) {
            throw new AssertionError(e);
        }
    }
}
