package com.norrato.hukao.host;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.io.FileOutputStream;
import java.time.Duration;
import java.util.function.BooleanSupplier;

/**
 * The start: stubs/server, then the manifest's launcher through the manifest's Application, walked
 * as a first-run user does (consent, subject, SMS-code login with the server's code) to the main
 * screen and its three tabs; then a second start of the launcher, which goes straight to the main
 * screen. Each screen's texts are printed and its picture written to target/start/.
 * Run: {@code mvn test -Dtest=Start}.
 */
@RunWith(HostTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class Start {

    @Rule
    public final StubHost host = new StubHost();

    private final Application app = RuntimeEnvironment.getApplication();
    private int shots;

    @Test
    public void start() throws Exception {
        System.out.println("App: " + app.getClass().getName() + ", server: " + host.server().baseUrl());
        File[] old = new File("target/start").listFiles();
        for (File f : old == null ? new File[0] : old) {
            f.delete();
        }
        Activity splash = launch();
        show("privacy consent", ShadowDialog.getLatestDialog().getWindow().getDecorView());
        ShadowDialog.getLatestDialog().findViewById(com.sytatia.escode.R.id.btn_agree).performClick();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(800));

        Activity subject = next(splash, null);
        show("subject", subject);
        RecyclerView subjects = subject.findViewById(com.norrato.main.R.id.subject_list);
        subjects.getChildAt(0).performClick();
        subject.findViewById(com.norrato.main.R.id.btn_confirm).performClick();

        Activity login = next(subject, null);
        String phone = "13800138000";
        ((EditText) login.findViewById(com.tellenix.hukao.user.R.id.et_phone_num)).setText(phone);
        login.findViewById(com.tellenix.hukao.user.R.id.acb_agree).performClick();
        show("login", login);
        login.findViewById(com.tellenix.hukao.user.R.id.btn_login).performClick();
        ShadowActivity.IntentForResult forCode = shadowOf(login).getNextStartedActivityForResult();
        Activity verify = next(null, forCode.intent);
        waitFor("the SMS code", () -> host.server().state().smsCode(phone, "APP_LOGIN") != null);
        ((EditText) verify.findViewById(com.tellenix.hukao.user.R.id.et_code))
                .setText(host.server().state().smsCode(phone, "APP_LOGIN"));
        show("SMS code", verify);
        verify.findViewById(com.tellenix.hukao.user.R.id.btn_login).performClick();
        waitFor("the login", verify::isFinishing);
        shadowOf(login).receiveResult(forCode.intent, 200, null);

        showMain(next(login, null));

        System.out.println("\n=== second start ===");
        showMain(next(launch(), null));
    }

    /** The manifest's launcher, started as the home screen starts it. */
    private Activity launch() throws Exception {
        Intent intent = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        Activity launcher = Robolectric.buildActivity(Class.forName(intent.getComponent().getClassName())
                .asSubclass(Activity.class), intent).setup().get();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(800));
        return launcher;
    }

    /** The screen that {@code from} started (or {@code intent}), created as Android creates it. */
    private Activity next(Activity from, Intent intent) throws Exception {
        Intent started = intent != null ? intent : shadowOf(from).getNextStartedActivity();
        return Robolectric.buildActivity(Class.forName(started.getComponent().getClassName())
                .asSubclass(Activity.class), started).setup().get();
    }

    private void showMain(Activity main) {
        ViewGroup tabs = main.findViewById(com.norrato.main.R.id.tab_layout);
        waitFor("the home tab", () -> ((RecyclerView) main.findViewById(com.norrato.main.R.id.course_guide_recycler_view))
                .getChildCount() > 0);
        show("main tab 1", main);
        for (int i = 1; i < tabs.getChildCount(); i++) {
            tabs.getChildAt(i).performClick();
            waitFor("the tab's content from the server", () -> false);
            show("main tab " + (i + 1), main);
        }
        tabs.getChildAt(0).performClick();
    }

    private void show(String name, Activity screen) {
        show(name + " (" + screen.getClass().getSimpleName() + ")", screen.getWindow().getDecorView());
    }

    private void show(String name, View root) {
        shadowOf(Looper.getMainLooper()).idle();
        System.out.println("\n--- " + name + " ---");
        printTexts(root, "");
        Bitmap bitmap = Bitmap.createBitmap(Math.max(1, root.getWidth()), Math.max(1, root.getHeight()), Bitmap.Config.ARGB_8888);
        bitmap.eraseColor(Color.WHITE);
        root.draw(new Canvas(bitmap));
        File file = new File("target/start", String.format("%02d-%s.png", ++shots, name.replaceAll("[^A-Za-z0-9]+", "-")));
        file.getParentFile().mkdirs();
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        } catch (java.io.IOException e) {
            throw new AssertionError(e);
        }
        System.out.println("(picture: " + file.getPath() + ")");
    }

    private static void printTexts(View view, String indent) {
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            System.out.println(indent + ((TextView) view).getText());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                printTexts(((ViewGroup) view).getChildAt(i), indent + " ");
            }
        }
    }

    /** Lets the main thread and the app's io threads (which call the server) run until done (at most ~2 s). */
    private static void waitFor(String what, BooleanSupplier done) {
        for (int i = 0; i < 100 && !done.getAsBoolean(); i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
    }
}
