package com.tellenix.ixbebex.topic;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import com.norrato.hukao.host.StubHost;
import com.tellenix.ixbebex.topic.topic.Topic3Activity;
import com.tellenix.ixbebex.topic.topic.TopicPagerAdapter;

import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;

import java.util.concurrent.Callable;
import java.util.concurrent.Executors;

/** The question-bank tests' helpers: the answering page as its starters open it, and its views. */
final class TopicTestHost {

    private TopicTestHost() {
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
        StubHost.waitFor("question " + (position + 1), () -> {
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
