package com.norrato.hukao.course.coursedesc;

import static com.norrato.hukao.host.StubHost.find;
import static com.norrato.hukao.host.StubHost.waitFor;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.norrato.hukao.MainActivity;
import com.norrato.hukao.course.mycourse.MyCourseDetailActivity;
import com.norrato.hukao.host.HostTestRunner;
import com.norrato.hukao.host.StubHost;
import com.tellenix.hukao.course.R;
import com.tellenix.ixbebex.course.videochapter.VideoChapterActivity;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;

/**
 * The legacy buy page as the home tab's course list opens it (a click on the row, the page
 * navigator's ARouter path /course/buy), for 13800138000: the bought course opens my course
 * detail, whose class opens its chapter in the player; the free course is claimed and then opens;
 * an unbought one goes to the order page.
 */
@RunWith(HostTestRunner.class)
public class CourseGuideDescActivityTest {

    @Rule
    public final StubHost host = new StubHost();

    private Activity openFromHomeTab(String name) {
        StubHost.logIn("13800138000", "hukao123");
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        View list = main.findViewById(com.norrato.main.R.id.course_guide_recycler_view);
        waitFor("the home tab's " + name, () -> find(list, name) != null);
        clickable(find(list, name)).performClick();
        Intent intent = shadowOf(main).getNextStartedActivity();
        assertEquals(CourseGuideDescActivity.class.getName(), intent.getComponent().getClassName());
        Activity page = Robolectric.buildActivity(CourseGuideDescActivity.class, intent).setup().get();
        waitFor(name, () -> name.equals(((TextView) page.findViewById(R.id.tv_course_title)).getText().toString()));
        return page;
    }

    @Test
    public void boughtCourseOpensMyCourseDetailWhoseClassOpensItsChapter() {
        Activity page = openFromHomeTab("初级护师精讲班");
        TextView buy = page.findViewById(R.id.btn_buy);
        assertEquals("开始上课", buy.getText().toString());
        buy.performClick();
        Intent next = shadowOf(page).getNextStartedActivity();
        assertEquals(MyCourseDetailActivity.class.getName(), next.getComponent().getClassName());
        Activity detail = Robolectric.buildActivity(MyCourseDetailActivity.class, next).setup().get();
        View root = detail.getWindow().getDecorView();
        waitFor("the class", () -> find(root, "基础护理学精讲") != null);
        clickable(find(root, "基础护理学精讲")).performClick();
        waitFor("the chapter", () -> find(root, "急救护理") != null);
        clickable(find(root, "急救护理")).performClick();
        Intent chapter = shadowOf(detail).getNextStartedActivity();
        assertEquals(VideoChapterActivity.class.getName(), chapter.getComponent().getClassName());
        assertEquals("301", chapter.getStringExtra("class_id"));
        assertEquals("5101", chapter.getStringExtra("chapter_id"));
    }

    @Test
    public void freeCourseIsClaimedAndThenOpens() {
        Activity page = openFromHomeTab("初级护师免费体验课");
        assertEquals("免费", ((TextView) page.findViewById(R.id.tv_current_price)).getText().toString());
        TextView buy = page.findViewById(R.id.btn_buy);
        buy.performClick();
        waitFor("the claimed course", () -> "开始上课".equals(buy.getText().toString()));
        assertTrue(host.server().state().account("13800138000").purchased.contains(2004));
        buy.performClick();
        assertEquals(MyCourseDetailActivity.class.getName(), shadowOf(page).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void unboughtCourseGoesToTheOrderPageAndStaysUnbought() {
        Activity page = openFromHomeTab("初级护师冲刺班");
        assertEquals("￥398.0", ((TextView) page.findViewById(R.id.tv_current_price)).getText().toString());
        page.findViewById(R.id.btn_buy).performClick();
        Intent next = shadowOf(page).getNextStartedActivity();
        assertEquals("com.norrato.hukao.order.OrderActivity", next.getComponent().getClassName());
        assertEquals("2003", next.getStringExtra("product_id"));
        assertFalse(host.server().state().account("13800138000").purchased.contains(2003));
    }

    private static View clickable(View v) {
        while (v != null && !v.hasOnClickListeners()) {
            v = (View) v.getParent();
        }
        assertNotNull(v);
        return v;
    }
}
