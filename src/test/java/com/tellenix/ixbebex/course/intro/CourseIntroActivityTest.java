package com.tellenix.ixbebex.course.intro;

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

import androidx.fragment.app.FragmentActivity;
import androidx.viewpager2.widget.ViewPager2;

import com.norrato.hukao.host.HostTestRunner;
import com.norrato.hukao.host.StubHost;
import com.tellenix.ixbebex.course.R;
import com.tellenix.ixbebex.course.detail.CourseDetailActivity;
import com.tellenix.ixbebex.course.intro.audition.AuditionDialog;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;

import oblelio.android.cvplayer.view.CVPlayButton;

/**
 * Course intro as CourseIntroActivity.launch opens it: the course and its catalogue from the
 * server, a trial video in the audition dialog, a free course claimed, a paid one sent to the
 * order page.
 */
@RunWith(HostTestRunner.class)
public class CourseIntroActivityTest {

    @Rule
    public final StubHost host = new StubHost();

    @Before
    public void logIn() {
        // The trial account, which owns no course.
        StubHost.logIn("13900139000", "trial123");
    }

    private FragmentActivity open(String courseId, String name) {
        Activity from = Robolectric.buildActivity(Activity.class).setup().get();
        CourseIntroActivity.launch(from, courseId);
        Intent started = shadowOf(from).getNextStartedActivity();
        FragmentActivity intro = Robolectric.buildActivity(CourseIntroActivity.class, started).setup().get();
        waitFor(name, () -> name.equals(((TextView) intro.findViewById(R.id.name)).getText().toString()));
        return intro;
    }

    @Test
    public void catalogueOpensATrialVideoThatPlays() {
        FragmentActivity intro = open("2002", "初级护师精讲班");
        assertEquals("￥680.0", ((TextView) intro.findViewById(R.id.price)).getText().toString());
        ((ViewPager2) intro.findViewById(R.id.view_pager)).setCurrentItem(1, false);
        View root = intro.getWindow().getDecorView();
        waitFor("the catalogue", () -> find(root, "基础护理学精讲") != null);
        clickable(find(root, "基础护理学精讲")).performClick();
        waitFor("the chapters", () -> find(root, "急救护理") != null);
        clickable(find(root, "急救护理")).performClick();

        waitFor("the trial playing", () -> intro.getSupportFragmentManager().getFragments().stream()
                .anyMatch(f -> f instanceof AuditionDialog && f.getView() != null
                        && ((CVPlayButton) f.getView().findViewById(oblelio.android.cvplayer.R.id.ib_play)).isPlaying()));
        TextView row = find(root, "1. 第1讲");
        assertTrue(row.isSelected());
    }

    @Test
    public void freeCourseIsClaimed() {
        FragmentActivity intro = open("2004", "初级护师免费体验课");
        assertEquals("免费", ((TextView) intro.findViewById(R.id.price)).getText().toString());
        intro.findViewById(R.id.buy_button).performClick();
        waitFor("the success dialog", () -> ShadowDialog.getLatestDialog() != null
                && find(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "成功报名：初级护师免费体验课") != null);
        assertTrue(host.server().state().account("13900139000").purchased.contains(2004));
        ShadowDialog.getLatestDialog().findViewById(R.id.btn_into).performClick();
        Intent next = shadowOf(intro).getNextStartedActivity();
        assertEquals(CourseDetailActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("2004", next.getStringExtra("course_id"));
    }

    @Test
    public void paidCourseGoesToTheOrderPage() {
        FragmentActivity intro = open("2003", "初级护师冲刺班");
        intro.findViewById(R.id.buy_button).performClick();
        Intent next = shadowOf(intro).getNextStartedActivity();
        assertEquals("com.norrato.hukao.order.OrderActivity", next.getComponent().getClassName());
        assertEquals("2003", next.getStringExtra("product_id"));
        assertEquals(398.0, next.getDoubleExtra("price", 0), 0);
        assertFalse(host.server().state().account("13900139000").purchased.contains(2003));
    }

    private static View clickable(View v) {
        while (v != null && !v.hasOnClickListeners()) {
            v = (View) v.getParent();
        }
        assertNotNull(v);
        return v;
    }
}
