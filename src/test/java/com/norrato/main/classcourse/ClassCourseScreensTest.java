package com.norrato.main.classcourse;

import static com.norrato.hukao.host.StubHost.find;
import static com.norrato.hukao.host.StubHost.waitFor;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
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

import com.haibin.calendarview.CalendarView;
import com.norrato.hukao.MainActivity;
import com.norrato.hukao.course.mycourse.MyCourseDetailActivity;
import com.norrato.hukao.host.HostTestRunner;
import com.norrato.hukao.host.StubHost;
import com.norrato.main.R;
import com.norrato.main.classcourse.alllive.AllLiveActivity;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;

import java.time.LocalDate;

/**
 * The class-course tab as a logged-in user opens it on the main screen, and the all-lives calendar
 * its button opens.
 */
@RunWith(HostTestRunner.class)
public class ClassCourseScreensTest {

    @Rule
    public final StubHost host = new StubHost();

    private final LocalDate today = LocalDate.now();
    private MainActivity main;
    private View decor;
    private View root;

    @Before
    public void openTheClassTab() {
        // 13800138000 has bought the seeded 精讲班 (price 2002); its 冲刺班 (2003) has expired.
        StubHost.logIn("13800138000", "hukao123");
        main = Robolectric.buildActivity(MainActivity.class).setup().get();
        decor = main.getWindow().getDecorView();
        ((ViewGroup) main.findViewById(R.id.tab_layout)).getChildAt(1).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        root = main.getSupportFragmentManager().findFragmentByTag("main_fragment").getChildFragmentManager()
                .findFragmentByTag("/shell/class_course").requireView();
    }

    @Test
    public void tabShowsDotsListsTheChosenDayAndBooks() {
        waitFor("the week strip", () -> layOut(decor) && dayCell(root, today.plusDays(3)) != null);

        // The seed's HKGS_CJHS lives fall 1 and 3 days apart from today; 2 days on only another subject's.
        assertEquals(View.VISIBLE, dayCell(root, today.minusDays(1)).findViewById(R.id.red_circle).getVisibility());
        assertEquals(View.VISIBLE, dayCell(root, today.plusDays(3)).findViewById(R.id.red_circle).getVisibility());
        assertEquals(View.GONE, dayCell(root, today.plusDays(2)).findViewById(R.id.red_circle).getVisibility());
        assertTrue("a day with a dot still shows its date",
                dayCell(root, today.plusDays(3)).findViewById(R.id.tv_day_of_month).getHeight() > 0);

        waitFor("my and expired courses", () -> layOut(decor)
                && find(root.findViewById(R.id.my_course_recycler_view), "初级护师精讲班") != null
                && find(root.findViewById(R.id.my_overdue_recycler_view), "初级护师冲刺班") != null);
        clickable(find(root.findViewById(R.id.my_course_recycler_view), "初级护师精讲班")).performClick();
        Intent detail = shadowOf(main).getNextStartedActivity();
        assertEquals(MyCourseDetailActivity.class.getName(), detail.getComponent().getClassName());
        assertEquals("2002", detail.getStringExtra("priceId"));

        // Today's live is on: its button opens the live room.
        waitFor("today's live", () -> layOut(decor) && find(root, "观看") != null);
        find(root, "观看").performClick();
        Intent room = shadowOf(main).getNextStartedActivity();
        assertEquals(com.tellenix.ixbebex.live.live.LiveActivity.class.getName(), room.getComponent().getClassName());
        assertEquals("3003", room.getStringExtra("live_id"));

        dayCell(root, today.plusDays(3)).findViewById(R.id.day_layout).performClick();
        waitFor("the day's lives", () -> layOut(decor) && find(root, "儿科护理学") != null);
        assertNull(find(root, "外科护理学：休克"));

        bookShownLive(root);
        waitFor("the booking on the server", () -> host.server().state().live(3006).booked.contains("13800138000"));
        waitFor("the booking count", () -> layOut(decor) && find(root, "1人已预约") != null);
    }

    @Test
    public void allLivesCalendarShowsDotsListsTheChosenDayAndBooks() {
        waitFor("the week strip", () -> layOut(decor) && dayCell(root, today) != null);
        root.findViewById(R.id.all_live_button).performClick();
        Intent started = shadowOf(main).getNextStartedActivity();
        assertEquals(AllLiveActivity.class.getName(), started.getComponent().getClassName());
        AllLiveActivity screen = Robolectric.buildActivity(AllLiveActivity.class, started).setup().get();
        View page = screen.getWindow().getDecorView();
        CalendarView calendar = screen.findViewById(R.id.calendarView);
        waitFor("today's lives", () -> layOut(page) && find(page, "外科护理学：休克") != null);

        tapDay(screen, calendar, today.plusDays(2));
        waitFor("the empty day", () -> layOut(page) && find(page, "当天没有直播~") != null);
        assertEquals("", String.valueOf(calendar.getSelectedCalendar().getScheme()).replace("null", ""));

        tapDay(screen, calendar, today.plusDays(3));
        assertEquals("has_live", calendar.getSelectedCalendar().getScheme());
        waitFor("the day's lives", () -> layOut(page) && find(page, "儿科护理学") != null);

        bookShownLive(page);
        waitFor("the booking on the server", () -> host.server().state().live(3006).booked.contains("13800138000"));
        waitFor("the booking count", () -> layOut(page) && find(page, "1人已预约") != null);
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

    /** The week strip's cell of a date, found by the label it shows (今, N月 on the first, else the day). */
    private View dayCell(View root, LocalDate date) {
        String label = date.equals(today) ? "今" : date.getDayOfMonth() == 1 ? date.getMonthValue() + "月" : String.valueOf(date.getDayOfMonth());
        TextView text = find(root.findViewById(R.id.calendar_view), label);
        return text == null ? null : (View) findAncestor(text, com.norrato.main.ui.calendarview.DayView.class);
    }

    private static View clickable(View v) {
        while (v != null && !v.hasOnClickListeners()) {
            v = (View) v.getParent();
        }
        assertNotNull(v);
        return v;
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
}
