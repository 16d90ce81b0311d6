package com.tellenix.ixbebex.course.detail;

import static com.norrato.hukao.host.StubHost.find;
import static com.norrato.hukao.host.StubHost.waitFor;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.norrato.global.AppProductManager;
import com.norrato.hukao.host.HostTestRunner;
import com.norrato.hukao.host.StubHost;
import com.tellenix.ixbebex.course.record.VideoRecordEntity;
import com.tellenix.ixbebex.course.record.VideoRecordJavaDao;
import com.tellenix.ixbebex.course.videochapter.VideoChapterActivity;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;

import java.util.ArrayList;
import java.util.List;

/**
 * Course detail as CourseDetailActivity.start opens it: a tab per group, the course of the last
 * studied chapter with its chapters' progress from the play records, and a chapter opens the
 * chapter player.
 */
@RunWith(HostTestRunner.class)
public class CourseDetailActivityTest {

    @Rule
    public final StubHost host = new StubHost();

    private static View clickable(View v) {
        while (v != null && !v.hasOnClickListeners()) {
            v = (View) v.getParent();
        }
        return v;
    }

    @Test
    public void showsGroupsAndChapterProgressAndOpensAChapter() throws Exception {
        StubHost.logIn("13800138000", "hukao123");
        new VideoRecordJavaDao().insertOrReplace(new VideoRecordEntity("13800138000", AppProductManager.getCurrentProductType(),
                "5101", "V5101-2", "CCV5101-2", 450_000, 1_200_000, 300L, true));
        Activity from = Robolectric.buildActivity(Activity.class).setup().get();
        CourseDetailActivity.start(from, "2002");
        CourseDetailActivity activity = Robolectric.buildActivity(CourseDetailActivity.class, shadowOf(from).getNextStartedActivity()).setup().get();
        View root = activity.getWindow().getDecorView();
        waitFor("the course", () -> find(root, "基础护理学精讲") != null);
        assertTrue(find(root, "初级护师精讲班") != null && find(root, "基础阶段") != null);
        clickable(find(root, "基础护理学精讲")).performClick();
        waitFor("the chapters", () -> find(root, "急救护理") != null);
        assertTrue(find(root, "2 课时  已学 13%") != null);

        clickable(find(root, "急救护理")).performClick();
        Intent chapter = shadowOf(activity).getNextStartedActivity();
        assertEquals(VideoChapterActivity.class.getName(), chapter.getComponent().getClassName());
        assertEquals("301", chapter.getStringExtra("class_id"));
        assertEquals("5101", chapter.getStringExtra("chapter_id"));
    }
}
