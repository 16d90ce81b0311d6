package com.norrato.main.classcourse;

import static com.norrato.hukao.host.StubHost.waitFor;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;

import com.alibaba.android.arouter.launcher.ARouter;
import com.haibin.calendarview.CalendarView;
import com.norrato.global.AppProduct;
import com.norrato.global.AppProductManager;
import com.norrato.global.UserInfo;
import com.norrato.global.UserInfoManager;
import com.norrato.hukao.host.HostTestRunner;
import com.norrato.hukao.host.StubHost;
import com.norrato.main.R;
import com.norrato.main.classcourse.alllive.AllLiveActivity;
import com.tellenix.contract.AppComponent;
import com.tellenix.contract.AppModule;
import com.tellenix.contract.DaggerAppComponent;

import org.json.JSONObject;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

import java.time.LocalDate;
import java.util.function.BooleanSupplier;

import okhttp3.FormBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import stubserver.State;

/** The class-course tab (hosted in a plain activity, as the tab host does) and the all-lives calendar it opens. */
@RunWith(HostTestRunner.class)
@Config(application = ClassCourseScreensTest.App.class)
public class ClassCourseScreensTest {

    /** HuKaoApplication is not in the build: this one answers the AppComponent as it does. */
    public static class App extends Application {
        @Override
        public Object getSystemService(String name) {
            return AppComponent.class.getName().equals(name) ? AppComponent.testAppComponent : super.getSystemService(name);
        }
    }

    @Rule
    public final StubHost host = new StubHost();

    private Application app;
    private final LocalDate today = LocalDate.now();

    @Before
    public void startApp() throws Exception {
        app = RuntimeEnvironment.getApplication();
        app.setTheme(com.norrato.hukao.R.style.AppTheme);
        appcontext.AppContextHolder.init(app);
        ARouter.init(app);
        AppComponent.testAppComponent = DaggerAppComponent.builder().appModule(new AppModule(app)).build();
        AppProductManager.getInstance(app).switchProduct(app, new AppProduct("HKGS_CJHS", "初级护师", 8081));
        // 13800138000 has bought the seeded 精讲班 (price 2002).
        String body = new OkHttpClient().newCall(new Request.Builder().url(host.server().baseUrl() + "api/login.do")
                .post(new FormBody.Builder().add("bindPhoneNumber", "13800138000").add("apple", "hukao123").build())
                .build()).execute().body().string();
        State.Account a = host.server().state().account("13800138000");
        UserInfoManager.INSTANCE.login(new UserInfo(a.username, a.crmName, a.img, a.id, a.name, a.gender, 0, false, "0", "0", 0, a.audition),
                new JSONObject(body).getJSONObject("data").getString("token"), "JSESSIONID");
    }

    @Test
    public void tabShowsDotsListsTheChosenDayAndBooks() {
        AppCompatActivity screen = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        screen.getSupportFragmentManager().beginTransaction()
                .add(android.R.id.content, ClassCourseFragment.newInstance()).commitNow();
        View root = screen.getWindow().getDecorView();
        waitFor("the week strip", () -> layOut(root) && dayCell(root, today.plusDays(3)) != null);

        // The seed's HKGS_CJHS lives fall 1 and 3 days apart from today; 2 days on only another subject's.
        assertEquals(View.VISIBLE, dayCell(root, today.minusDays(1)).findViewById(R.id.red_circle).getVisibility());
        assertEquals(View.VISIBLE, dayCell(root, today.plusDays(3)).findViewById(R.id.red_circle).getVisibility());
        assertEquals(View.GONE, dayCell(root, today.plusDays(2)).findViewById(R.id.red_circle).getVisibility());

        waitFor("my and expired courses", () -> layOut(root)
                && find(root.findViewById(R.id.my_course_recycler_view), "初级护师精讲班") != null
                && find(root.findViewById(R.id.my_overdue_recycler_view), "初级护师冲刺班") != null);

        // Today's live is on: its button opens the live room.
        waitFor("today's live", () -> layOut(root) && find(root, "观看") != null);
        find(root, "观看").performClick();
        Intent room = shadowOf(screen).getNextStartedActivity();
        assertEquals(com.tellenix.ixbebex.live.live.LiveActivity.class.getName(), room.getComponent().getClassName());
        assertEquals("3003", room.getStringExtra("live_id"));

        dayCell(root, today.plusDays(3)).findViewById(R.id.day_layout).performClick();
        waitFor("the day's lives", () -> layOut(root) && find(root, "儿科护理学") != null);
        assertNull(find(root, "外科护理学：休克"));

        bookShownLive(root);
        waitFor("the booking on the server", () -> host.server().state().live(3006).booked.contains("13800138000"));
        waitFor("the booking count", () -> layOut(root) && find(root, "1人已预约") != null);
    }

    @Test
    public void allLivesCalendarShowsDotsListsTheChosenDayAndBooks() throws Exception {
        Activity from = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        AllLiveActivity.Companion.launch(from, day(today));
        Intent started = shadowOf(from).getNextStartedActivity();
        AllLiveActivity screen = Robolectric.buildActivity(AllLiveActivity.class, started).setup().get();
        View root = screen.getWindow().getDecorView();
        CalendarView calendar = screen.findViewById(R.id.calendarView);
        waitFor("today's lives", () -> layOut(root) && find(root, "外科护理学：休克") != null);

        tapDay(screen, calendar, today.plusDays(2));
        waitFor("the empty day", () -> layOut(root) && find(root, "当天没有直播~") != null);
        assertEquals("", String.valueOf(calendar.getSelectedCalendar().getScheme()).replace("null", ""));

        tapDay(screen, calendar, today.plusDays(3));
        assertEquals("has_live", calendar.getSelectedCalendar().getScheme());
        waitFor("the day's lives", () -> layOut(root) && find(root, "儿科护理学") != null);

        bookShownLive(root);
        waitFor("the booking on the server", () -> host.server().state().live(3006).booked.contains("13800138000"));
        waitFor("the booking count", () -> layOut(root) && find(root, "1人已预约") != null);
    }

    private void bookShownLive(View root) {
        assertNotNull(find(root, "0人已预约"));
        TextView book = find(root, "预约");
        assertNotNull(book);
        book.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        AlertDialog ask = (AlertDialog) ShadowDialog.getLatestDialog();
        assertTrue(ask.isShowing());
        ask.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
    }

    /** Taps the day's cell in the month grid, moving on a month first when it lies in the next one. */
    private static void tapDay(Activity screen, CalendarView calendar, LocalDate date) {
        if (date.getMonthValue() != calendar.getSelectedCalendar().getMonth()) {
            screen.findViewById(R.id.iv_next).performClick();
        }
        layOut(screen.getWindow().getDecorView());
        View grid = calendar.getChildAt(0);
        grid.draw(new Canvas(Bitmap.createBitmap(Math.max(1, grid.getWidth()), Math.max(1, grid.getHeight()), Bitmap.Config.ARGB_8888)));
        int offset = date.withDayOfMonth(1).getDayOfWeek().getValue() - 1;
        int cell = offset + date.getDayOfMonth() - 1;
        int rows = (offset + date.lengthOfMonth() + 6) / 7;
        float x = (cell % 7 + 0.5f) * (grid.getWidth() / 7);
        float y = (cell / 7 + 0.5f) * (grid.getHeight() / rows);
        long now = SystemClock.uptimeMillis();
        grid.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, x, y, 0));
        grid.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_UP, x, y, 0));
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static com.norrato.main.ui.calendarview.Week.Day day(LocalDate date) {
        return new com.norrato.main.ui.calendarview.Week.Day(date.getYear(), date.getMonthValue() - 1, date.getDayOfMonth(),
                date.getDayOfWeek().getValue() - 1);
    }

    /** The week strip's cell of a date, found by the label it shows (今, N月 on the first, else the day). */
    private View dayCell(View root, LocalDate date) {
        String label = date.equals(today) ? "今" : date.getDayOfMonth() == 1 ? date.getMonthValue() + "月" : String.valueOf(date.getDayOfMonth());
        TextView text = find(root.findViewById(R.id.calendar_view), label);
        return text == null ? null : (View) findAncestor(text, com.norrato.main.ui.calendarview.DayView.class);
    }

    private static View findAncestor(View view, Class<?> type) {
        while (view != null && !type.isInstance(view)) {
            view = view.getParent() instanceof View ? (View) view.getParent() : null;
        }
        return view;
    }

    /** Lays the window out and every list in it (nested lists too), so their rows exist. */
    private static boolean layOut(View root) {
        if (root instanceof androidx.recyclerview.widget.RecyclerView || root.getParent() == null || !(root.getParent() instanceof View)) {
            root.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                    View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
            root.layout(root.getLeft(), root.getTop(), root.getLeft() + 1080, root.getTop() + 1920);
        }
        if (root instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) root;
            for (int i = 0; i < group.getChildCount(); i++) {
                layOut(group.getChildAt(i));
            }
        }
        return true;
    }

    private static TextView find(View root, String text) {
        if (root instanceof TextView && root.isShown() && text.contentEquals(((TextView) root).getText())) {
            return (TextView) root;
        }
        if (root instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) root;
            for (int i = 0; i < group.getChildCount(); i++) {
                TextView found = find(group.getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }
}
