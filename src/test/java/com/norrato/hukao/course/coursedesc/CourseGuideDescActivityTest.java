package com.norrato.hukao.course.coursedesc;

import static com.norrato.hukao.host.StubHost.waitFor;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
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

import com.alibaba.android.arouter.launcher.ARouter;
import com.norrato.global.AppProduct;
import com.norrato.global.AppProductManager;
import com.norrato.global.UserInfo;
import com.norrato.global.UserInfoManager;
import com.norrato.hukao.course.mycourse.MyCourseDetailActivity;
import com.norrato.hukao.host.HostTestRunner;
import com.norrato.hukao.host.StubHost;
import com.norrato.hukao.order.OrderTest;
import com.tellenix.contract.AppComponent;
import com.tellenix.contract.AppModule;
import com.tellenix.contract.DaggerAppComponent;
import com.tellenix.hukao.course.R;
import com.tellenix.ixbebex.course.videochapter.VideoChapterActivity;

import org.json.JSONObject;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.util.function.BooleanSupplier;

import okhttp3.FormBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import stubserver.State;

/**
 * The legacy buy page as the page navigator opens it (ARouter /course/buy): a free course is
 * opened at once and leads to my course detail, whose class opens its chapter in the player; a
 * paid one goes to the order page and stays unbought.
 */
@RunWith(HostTestRunner.class)
@Config(application = OrderTest.App.class)
public class CourseGuideDescActivityTest {

    @Rule
    public final StubHost host = new StubHost();

    private Application app;

    @Before
    public void startApp() throws Exception {
        app = RuntimeEnvironment.getApplication();
        app.setTheme(com.norrato.hukao.R.style.AppTheme);
        appcontext.AppContextHolder.init(app);
        ARouter.init(app);
        AppComponent.testAppComponent = DaggerAppComponent.builder().appModule(new AppModule(app)).build();
        AppProductManager.getInstance(app).switchProduct(app, new AppProduct("HKGS_CJHS", "初级护师", 8081));
        String body = new OkHttpClient().newCall(new Request.Builder().url(host.server().baseUrl() + "api/login.do")
                .post(new FormBody.Builder().add("bindPhoneNumber", "13900139000").add("apple", "trial123").build())
                .build()).execute().body().string();
        State.Account a = host.server().state().account("13900139000");
        UserInfoManager.INSTANCE.login(new UserInfo(a.username, a.crmName, a.img, a.id, a.name, a.gender, 0, false, "0", "0", 0, a.audition),
                new JSONObject(body).getJSONObject("data").getString("token"), "JSESSIONID");
    }

    private Activity openBuyPage(String id, boolean free, String title) {
        Activity from = Robolectric.buildActivity(Activity.class).setup().get();
        ARouter.getInstance().build("/course/buy").withString("id", id).withBoolean("is_free", free)
                .withString("free_type", free ? "1" : "").withString("product_type", "HKGS_CJHS").navigation(from);
        Activity page = Robolectric.buildActivity(CourseGuideDescActivity.class, shadowOf(from).getNextStartedActivity()).setup().get();
        waitFor(title, () -> title.equals(((TextView) page.findViewById(R.id.tv_course_title)).getText().toString()));
        return page;
    }

    @Test
    public void freeCourseOpensAndItsClassShowsItsChapters() {
        Activity page = openBuyPage("2004", true, "初级护师免费体验课");
        assertEquals("免费", ((TextView) page.findViewById(R.id.tv_current_price)).getText().toString());
        TextView buy = page.findViewById(R.id.btn_buy);
        buy.performClick();
        waitFor("the opened course", () -> "开始上课".equals(buy.getText().toString()));
        assertTrue(host.server().state().account("13900139000").purchased.contains(2004));

        buy.performClick();
        Intent next = shadowOf(page).getNextStartedActivity();
        assertEquals(MyCourseDetailActivity.class.getName(), next.getComponent().getClassName());
        Activity detail = Robolectric.buildActivity(MyCourseDetailActivity.class, next).setup().get();
        View root = detail.getWindow().getDecorView();
        waitFor("the class", () -> find(root, "备考指导") != null);
        clickable(find(root, "备考指导")).performClick();
        waitFor("the chapter", () -> find(root, "考试介绍") != null);
        clickable(find(root, "考试介绍")).performClick();
        Intent chapter = shadowOf(detail).getNextStartedActivity();
        assertEquals(VideoChapterActivity.class.getName(), chapter.getComponent().getClassName());
        assertEquals("304", chapter.getStringExtra("class_id"));
        assertEquals("5401", chapter.getStringExtra("chapter_id"));
    }

    @Test
    public void paidCourseGoesToTheOrderPageAndStaysUnbought() {
        Activity page = openBuyPage("2003", false, "初级护师冲刺班");
        assertEquals("￥398.0", ((TextView) page.findViewById(R.id.tv_current_price)).getText().toString());
        page.findViewById(R.id.btn_buy).performClick();
        Intent next = shadowOf(page).getNextStartedActivity();
        assertNotNull(next);
        assertEquals("com.norrato.hukao.order.OrderActivity", next.getComponent().getClassName());
        assertEquals("2003", next.getStringExtra("product_id"));
        assertFalse(host.server().state().account("13900139000").purchased.contains(2003));
    }

    private static View clickable(View v) {
        while (v != null && !v.hasOnClickListeners()) {
            v = (View) v.getParent();
        }
        assertNotNull(v);
        return v;
    }

    private static TextView find(View root, String text) {
        if (root instanceof TextView && root.isShown() && ((TextView) root).getText().toString().equals(text)) {
            return (TextView) root;
        }
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                TextView found = find(((ViewGroup) root).getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }
}
