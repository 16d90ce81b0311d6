package com.norrato.hukao;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.norrato.hukao.host.HostTestRunner;
import com.norrato.hukao.host.StubHost;
import com.norrato.main.R;
import com.norrato.main.home.TopicVipDescActivity;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

// The main screen under the manifest's Application, as the launcher opens it for a logged-in user.
@RunWith(HostTestRunner.class)
public class MainActivityTest {

    @Rule
    public final StubHost host = new StubHost();

    private MainActivity main;

    @Before
    public void setUp() {
        StubHost.logIn("13800138000", "hukao123");
        main = Robolectric.buildActivity(MainActivity.class).setup().get();
    }

    private void waitFor(String what, BooleanSupplier done) {
        for (int i = 0; i < 200 && !done.getAsBoolean(); i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
            try {
                Thread.sleep(25);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
        assertTrue("waited for " + what + texts(main.getWindow().getDecorView(), new ArrayList<>()), done.getAsBoolean());
    }

    private static List<String> texts(View view, List<String> out) {
        if (view.getVisibility() == View.VISIBLE && view instanceof TextView) {
            out.add(((TextView) view).getText().toString());
        } else if (view.getVisibility() == View.VISIBLE && view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                texts(((ViewGroup) view).getChildAt(i), out);
            }
        }
        return out;
    }

    private Fragment tab(String tag) {
        Fragment host = main.getSupportFragmentManager().findFragmentByTag("main_fragment");
        return host.getChildFragmentManager().findFragmentByTag(tag);
    }

    /** The course guide of the seeded product: its "kecheng" and "free" prices. */
    private static final List<String> GUIDE = List.of("初级护师精讲班", "初级护师冲刺班", "初级护师免费体验课");

    private long requests(String path) {
        synchronized (host.server().state()) {
            return host.server().state().requests.stream().filter(r -> r.contains(path)).count();
        }
    }

    @Test
    public void threeTabsAndTheHomeTabShowsTheServersCoursesWithItsVipCheck() {
        ViewGroup tabs = main.findViewById(R.id.tab_layout);
        waitFor("the home tab's courses", () -> texts(tab("boutique_course").requireView(), new ArrayList<>())
                .containsAll(GUIDE));
        assertEquals(List.of("精品课", "上课", "我的"), texts(tabs, new ArrayList<>()));
        assertEquals("初级护师", ((TextView) main.findViewById(R.id.tv_product_type)).getText().toString());

        main.findViewById(R.id.tv_smart_test).performClick();
        Intent vip = shadowOf(main).getNextStartedActivity();
        assertEquals(TopicVipDescActivity.class.getName(), vip.getComponent().getClassName());

        tabs.getChildAt(1).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(tab("/shell/class_course").isHidden());
        assertTrue(tab("boutique_course").isHidden());
        waitFor("the class tab's week strip", () -> texts(tab("/shell/class_course").requireView(), new ArrayList<>()).contains("今"));
        waitFor("today's seeded live in the class tab", () -> texts(tab("/shell/class_course").requireView(), new ArrayList<>())
                .contains("外科护理学：休克"));
        tabs.getChildAt(2).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(texts(tab("/shell/mine").requireView(), new ArrayList<>()).contains("13800138000"));
    }

    @Test
    public void pullToRefreshReloadsTheHomeTab() {
        waitFor("the home tab's courses", () -> texts(tab("boutique_course").requireView(), new ArrayList<>())
                .containsAll(GUIDE));
        long guides = requests("tableList.do");
        long banners = requests("pricead.do");
        ((SmartRefreshLayout) main.findViewById(R.id.refresh_layout)).autoRefresh();
        waitFor("the reload", () -> requests("tableList.do") > guides && requests("pricead.do") > banners);
    }

    @Test
    public void backTwiceLeavesTheApp() {
        main.onBackPressed();
        assertEquals("再按一次,退出应用", ShadowToast.getTextOfLatestToast());
        assertFalse(main.isFinishing());
        main.onBackPressed();
        assertTrue(main.isFinishing());
    }

    @Test
    public void aRecreatedMainScreenHoldsOneHomeAndOneHomeTab() {
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup();
        controller.recreate();
        main = controller.get();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(1, main.getSupportFragmentManager().getFragments().stream()
                .filter(f -> "main_fragment".equals(f.getTag())).count());
        Fragment home = main.getSupportFragmentManager().findFragmentByTag("main_fragment");
        assertEquals(1, home.getChildFragmentManager().getFragments().stream()
                .filter(f -> "boutique_course".equals(f.getTag())).count());
    }
}
