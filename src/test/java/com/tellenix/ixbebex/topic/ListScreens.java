package com.tellenix.ixbebex.topic;

import static com.norrato.hukao.host.StubHost.find;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.norrato.hukao.MainActivity;
import com.norrato.hukao.host.StubHost;

import org.robolectric.Robolectric;

/** The question-bank list screens, started from the home tab and read from their view trees. */
final class ListScreens {

    private ListScreens() {
    }

    /**
     * Opens the main screen as the launcher does for a logged-in user, taps the question-bank entry
     * of its home tab (com.norrato.main.R.id.tv_...) and starts the screen that the tap asked for.
     */
    static <T extends Activity> T open(Class<T> screen, int homeEntry) {
        Activity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        main.findViewById(homeEntry).performClick();
        Intent intent = shadowOf(main).getNextStartedActivity();
        if (!screen.getName().equals(intent.getComponent().getClassName())) {
            throw new AssertionError("started " + intent.getComponent().getClassName());
        }
        return Robolectric.buildActivity(screen, intent).setup().get();
    }

    static TextView waitForText(Activity screen, String text) throws InterruptedException {
        return waitForText(screen.getWindow().getDecorView(), text);
    }

    /** Waits until the view tree (laid out on a phone-sized screen) shows the text; answers its view. */
    static TextView waitForText(View root, String text) throws InterruptedException {
        TextView[] found = new TextView[1];
        try {
            StubHost.waitFor("\"" + text + "\"", () -> {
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
}
