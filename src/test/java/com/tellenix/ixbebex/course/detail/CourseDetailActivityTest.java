package com.tellenix.ixbebex.course.detail;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.norrato.global.AppProductManager;
import com.norrato.global.UserInfoManager;
import com.tellenix.ixbebex.course.CourseTestHost;
import com.tellenix.ixbebex.course.record.VideoRecordEntity;
import com.tellenix.ixbebex.course.record.VideoRecordJavaDao;
import com.tellenix.ixbebex.course.videochapter.VideoChapterActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import com.norrato.hukao.host.HostTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.util.ArrayList;
import java.util.List;

/**
 * Course detail: a tab per group, a course's chapters with their study progress from the play
 * records, and a chapter opens the chapter player.
 */
@RunWith(HostTestRunner.class)
@Config(application = Application.class)
public class CourseDetailActivityTest {

    interface Check {
        boolean holds() throws Exception;
    }

    private static void await(Check condition) throws Exception {
        for (int i = 0; i < 250 && !condition.holds(); i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(20);
        }
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static List<TextView> textViews(View view) {
        List<TextView> out = new ArrayList<>();
        if (view instanceof TextView && view.isShown()) {
            out.add((TextView) view);
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                out.addAll(textViews(((ViewGroup) view).getChildAt(i)));
            }
        }
        return out;
    }

    private static List<String> texts(View view) {
        List<String> out = new ArrayList<>();
        for (TextView t : textViews(view)) {
            out.add(t.getText().toString());
        }
        return out;
    }

    private static View clickableParent(View v) {
        while (v != null && !v.hasOnClickListeners()) {
            v = (View) v.getParent();
        }
        return v;
    }

    @Before
    public void setUp() {
        Application app = RuntimeEnvironment.getApplication();
        app.setTheme(com.norrato.hukao.R.style.AppTheme);
        CourseTestHost.start(app);
    }

    @Test
    public void showsGroupsAndChapterProgressAndOpensAChapter() throws Exception {
        VideoRecordJavaDao dao = new VideoRecordJavaDao();
        String user = UserInfoManager.INSTANCE.getUserInfo().username;
        String product = AppProductManager.getCurrentProductType();
        dao.insertOrReplace(new VideoRecordEntity(user, product, "5101", "V5101-2", "CCV5101-2", 450_000, 1_200_000, 300L, true));

        Activity from = Robolectric.buildActivity(Activity.class).setup().get();
        CourseDetailActivity.start(from, "2002");
        Intent started = shadowOf(from).getNextStartedActivity();
        assertNotNull(started);
        CourseDetailActivity activity = Robolectric.buildActivity(CourseDetailActivity.class, started).setup().get();
        View root = activity.getWindow().getDecorView();
        await(() -> texts(root).contains("基础护理学精讲"));
        assertTrue(texts(root).toString(), texts(root).containsAll(List.of("初级护师精讲班", "基础阶段", "基础护理学精讲")));

        // The course holding the last studied chapter; its chapters show their progress.
        TextView course = textViews(root).stream().filter(t -> t.getText().toString().equals("基础护理学精讲")).findFirst().get();
        if (!texts(root).contains("急救护理")) {
            clickableParent(course).performClick();
            await(() -> texts(root).contains("急救护理"));
        }
        assertTrue(texts(root).toString(), texts(root).contains("2 课时  已学 13%"));

        TextView chapter = textViews(root).stream().filter(t -> t.getText().toString().equals("急救护理")).findFirst().get();
        clickableParent(chapter).performClick();
        Intent chapterIntent = shadowOf(activity).getNextStartedActivity();
        assertEquals(VideoChapterActivity.class.getName(), chapterIntent.getComponent().getClassName());
        assertEquals("301", chapterIntent.getStringExtra("class_id"));
        assertEquals("5101", chapterIntent.getStringExtra("chapter_id"));
    }
}
