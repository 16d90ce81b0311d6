package com.tellenix.ixbebex.live.live;

import static com.norrato.hukao.host.StubHost.find;
import static com.norrato.hukao.host.StubHost.waitFor;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.drawable.GradientDrawable;
import android.os.Looper;
import android.text.Spanned;
import android.text.style.ImageSpan;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.Fragment;

import com.bokecc.sdk.mobile.live.DWLive;
import com.norrato.hukao.host.HostTestRunner;
import com.norrato.hukao.host.StubHost;
import com.tellenix.ixbebex.live.R;
import com.tellenix.ixbebex.live.live.portrait.LivePortraitFragment;
import com.tellenix.ixbebex.live.live.portrait.PortraitInputView;
import com.tellenix.ixbebex.live.live.portrait.chat.ChatMessageView;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import java.time.Duration;
import java.util.Map;

// The live room under the manifest's Application, for a user logged in through the app's login.
@RunWith(HostTestRunner.class)
public class LiveActivityTest {

    @Rule
    public final StubHost host = new StubHost();

    @Before
    public void logIn() {
        StubHost.logIn("13800138000", "hukao123");
    }

    /** Starts the room the way the app does, LiveActivity.start, and waits for the portrait page. */
    public static ActivityController<LiveActivity> open(String liveId) {
        Activity caller = Robolectric.buildActivity(Activity.class).setup().get();
        LiveActivity.start(caller, liveId);
        Intent intent = shadowOf(caller).getNextStartedActivity();
        ActivityController<LiveActivity> controller = Robolectric.buildActivity(LiveActivity.class, intent).setup();
        LiveActivity screen = controller.get();
        waitFor("the portrait page", () -> tick(50) && screen.getSupportFragmentManager()
                .findFragmentById(R.id.fragment_container) instanceof LivePortraitFragment);
        return controller;
    }

    /** Says a message through the room's chat input and its input panel; waits for it in the room's chat list. */
    public static void say(LiveActivity screen, String text) {
        View root = screen.getWindow().getDecorView();
        waitFor("the chat input", () -> tick(50) && findView(root, PortraitInputView.class) != null
                && findView(root, PortraitInputView.class).getVisibility() == View.VISIBLE);
        findView(root, PortraitInputView.class).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        View panel = null;
        for (Fragment f : screen.getSupportFragmentManager().getFragments()) {
            if (f instanceof LiveHelpFragment) {
                panel = f.requireView();
            }
        }
        PortraitInputView input = findView(panel, PortraitInputView.class);
        input.getEditText().setText(text);
        input.getButton().performClick();
        ChatMessageView chat = findView(root, ChatMessageView.class);
        waitFor("the message in the chat list", () -> tick(50) && layOut(chat) && find(chat, text) != null);
    }

    @Test
    public void aChatMessageSentComesBackInTheChatList() {
        ActivityController<LiveActivity> controller = open("3003");
        LiveActivity screen = controller.get();
        View root = screen.getWindow().getDecorView();
        assertNotNull("logged into the SDK room", DWLive.getInstance().getViewer());
        waitFor("the live's title", () -> find(root, "外科护理学：休克") != null);

        say(screen, "请问休克分几期");

        // Each face tag shows its own image.
        say(screen, "好的[em2_01][em2_05]");
        TextView line = find(findView(root, ChatMessageView.class), "好的[em2_01][em2_05]");
        ImageSpan[] faces = ((Spanned) line.getText()).getSpans(0, line.length(), ImageSpan.class);
        assertEquals(2, faces.length);
        assertNotEquals(((GradientDrawable) faces[0].getDrawable().getCurrent()).getColor().getDefaultColor(),
                ((GradientDrawable) faces[1].getDrawable().getCurrent()).getColor().getDefaultColor());
        controller.pause().stop().destroy();
    }

    @Test
    public void theSettingsDialogSwitchesQuality() {
        ActivityController<LiveActivity> controller = open("3003");
        View root = controller.get().getWindow().getDecorView();
        root.findViewById(R.id.more_button).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        android.widget.RadioButton high = (android.widget.RadioButton) find(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "高清");
        high.performClick();
        shadowOf(Looper.getMainLooper()).idle();

        root.findViewById(R.id.more_button).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        View dialog = ShadowDialog.getLatestDialog().getWindow().getDecorView();
        assertTrue(((android.widget.RadioButton) find(dialog, "高清")).isChecked());
        assertFalse(((android.widget.RadioButton) find(dialog, "原画")).isChecked());
        controller.pause().stop().destroy();
    }

    @Test
    public void subscribingIsRecordedByTheServer() {
        String user = host.server().state().account("13800138000").username;
        ActivityController<LiveActivity> controller = open("3004");
        View root = controller.get().getWindow().getDecorView();
        TextView button = root.findViewById(R.id.button);
        waitFor("the subscribe button", () -> "立即预约".contentEquals(button.getText()));

        button.performClick();
        waitFor("the booking", () -> host.server().state().live(3004).booked.contains(user));
        waitFor("the button showing it", () -> "已预约".contentEquals(((TextView) root.findViewById(R.id.button)).getText()));
        controller.pause().stop().destroy();
    }

    @Test
    public void enteringAndLeavingTheRoomAreReported() {
        ActivityController<LiveActivity> controller = open("3003");
        waitFor("the entry", () -> logged("enterLive.do", "liveId", "3003"));
        controller.pause();
        waitFor("the exit", () -> logged("submitExit.do", null, null));
        controller.stop().destroy();
    }

    @Test
    public void afterTheConfiguredMinutesTheViewerSignsInAndRatesTheTeacher() {
        String user = host.server().state().account("13800138000").username;
        ActivityController<LiveActivity> controller = open("3003");
        LiveActivity screen = controller.get();

        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMinutes(10));
        waitFor("the sign-in prompt", () -> ShadowDialog.getLatestDialog() instanceof AlertDialog);
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        waitFor("the sign-in", () -> host.server().state().live(3003).signed.contains(user));

        View evaluator = screen.findViewById(R.id.teacher_evaluator);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMinutes(20));
        waitFor("the rating entry", () -> evaluator.getVisibility() == View.VISIBLE);
        evaluator.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        findInWindows("提交评价").performClick();
        waitFor("the rating", () -> logged("teacherEvaluate.do", "star", "5"));
        controller.pause().stop().destroy();
    }

    private boolean logged(String path, String key, String value) {
        for (Map<String, String> entry : host.server().state().logs) {
            if (entry.get("path").endsWith(path) && (key == null || value.equals(entry.get(key)))) {
                return true;
            }
        }
        return false;
    }

    /** Lets the given milliseconds pass on the main looper (the room waits on it); always true. */
    public static boolean tick(long millis) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
        return true;
    }

    /** Looks through every window on the screen, popups included. */
    static TextView findInWindows(String text) {
        android.view.WindowManagerGlobal windows = android.view.WindowManagerGlobal.getInstance();
        for (String name : windows.getViewRootNames()) {
            TextView found = find(windows.getRootView(name), text);
            if (found != null) {
                return found;
            }
        }
        return null;
    }

    public static boolean layOut(View view) {
        view.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        view.layout(0, 0, 1080, 1920);
        return true;
    }

    public static <T extends View> T findView(View root, Class<T> type) {
        if (type.isInstance(root)) {
            return type.cast(root);
        }
        if (root instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) root;
            for (int i = 0; i < group.getChildCount(); i++) {
                T found = findView(group.getChildAt(i), type);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }
}
