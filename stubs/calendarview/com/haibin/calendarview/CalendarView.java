// Stand-in for CalendarView (com.haibin.calendarview.CalendarView), which no registry here serves: a
// calendar that holds a date range, the selected date and the scheme dates, shows the month of the
// selected date (or its week, when only a week view is named in the layout), moves by month (or
// week), and tells its listeners of selections and month changes. The layout names the cell views
// by class in the month_view and week_view attributes; without one a plain month grid is drawn.
package com.haibin.calendarview;

import android.content.Context;
import android.graphics.Canvas;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class CalendarView extends FrameLayout {
    public interface OnCalendarSelectListener {
        void onCalendarOutOfRange(Calendar calendar);

        void onCalendarSelect(Calendar calendar, boolean isClick);
    }

    public interface OnMonthChangeListener {
        void onMonthChange(int year, int month);
    }

    private final BaseView cellView;
    private final boolean weekMode;
    private Calendar minDate;
    private Calendar maxDate;
    private boolean weekStartsMonday;
    private Calendar selected;
    private int shownYear;
    private int shownMonth;
    private final Map<String, Calendar> schemes = new HashMap<>();
    private OnCalendarSelectListener selectListener;
    private OnMonthChangeListener monthChangeListener;

    public CalendarView(Context context) {
        this(context, null);
    }

    public CalendarView(Context context, AttributeSet attrs) {
        super(context, attrs);
        String monthViewClass = attribute(attrs, "month_view");
        String weekViewClass = attribute(attrs, "week_view");
        weekMode = monthViewClass == null && weekViewClass != null;
        BaseView view = weekMode ? newCellView(context, weekViewClass) : newCellView(context, monthViewClass);
        cellView = view != null ? view : new PlainMonthView(context);
        cellView.mDelegate = this;
        addView(cellView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        selected = today();
        shownYear = selected.getYear();
        shownMonth = selected.getMonth();
    }

    private static String attribute(AttributeSet attrs, String name) {
        if (attrs == null) {
            return null;
        }
        for (int i = 0; i < attrs.getAttributeCount(); i++) {
            if (name.equals(attrs.getAttributeName(i))) {
                String value = attrs.getAttributeValue(i);
                return value == null || value.isEmpty() ? null : value;
            }
        }
        return null;
    }

    private static BaseView newCellView(Context context, String className) {
        if (className == null) {
            return null;
        }
        try {
            return (BaseView) Class.forName(className).getConstructor(Context.class).newInstance(context);
        } catch (ReflectiveOperationException | ClassCastException e) {
            throw new IllegalArgumentException("Cannot create calendar cell view " + className, e);
        }
    }

    // ---- range, week start, schemes ----

    public void setRange(int minYear, int minYearMonth, int minYearDay, int maxYear, int maxYearMonth, int maxYearDay) {
        minDate = newCalendar(minYear, minYearMonth, minYearDay);
        maxDate = newCalendar(maxYear, maxYearMonth, maxYearDay);
        cellView.invalidate();
    }

    public void setWeekStarWithMon() {
        weekStartsMonday = true;
        cellView.requestLayout();
        cellView.invalidate();
    }

    public void setSchemeDate(Map<String, Calendar> schemeDates) {
        schemes.clear();
        if (schemeDates != null) {
            schemes.putAll(schemeDates);
        }
        cellView.invalidate();
    }

    boolean hasScheme(Calendar calendar) {
        return schemes.containsKey(calendar.toString());
    }

    // ---- selection and moving ----

    public Calendar getSelectedCalendar() {
        return selected;
    }

    public void setOnCalendarSelectListener(OnCalendarSelectListener listener) {
        selectListener = listener;
    }

    public void setOnMonthChangeListener(OnMonthChangeListener listener) {
        monthChangeListener = listener;
    }

    public void scrollToCurrent() {
        Calendar today = today();
        scrollToCalendar(today.getYear(), today.getMonth(), today.getDay());
    }

    public void scrollToCalendar(int year, int month, int day) {
        Calendar calendar = newCalendar(year, month, day);
        if (!isInRange(calendar)) {
            return;
        }
        select(calendar, false);
    }

    public void scrollToPre(boolean smoothScroll) {
        move(-1);
    }

    public void scrollToNext(boolean smoothScroll) {
        move(1);
    }

    /** Shows the previous (-1) or next (1) month or week and selects its first day in range. */
    private void move(int direction) {
        java.util.Calendar c = java.util.Calendar.getInstance();
        c.clear();
        if (weekMode) {
            c.set(selected.getYear(), selected.getMonth() - 1, selected.getDay());
            c.add(java.util.Calendar.DAY_OF_MONTH, 7 * direction);
            Calendar target = newCalendar(c.get(java.util.Calendar.YEAR), c.get(java.util.Calendar.MONTH) + 1, c.get(java.util.Calendar.DAY_OF_MONTH));
            for (Calendar day : weekOf(target)) {
                if (isInRange(day)) {
                    select(day, false);
                    return;
                }
            }
            return;
        }
        c.set(shownYear, shownMonth - 1, 1);
        c.add(java.util.Calendar.MONTH, direction);
        for (Calendar day : daysOf(c.get(java.util.Calendar.YEAR), c.get(java.util.Calendar.MONTH) + 1)) {
            if (isInRange(day)) {
                select(day, false);
                return;
            }
        }
    }

    void onDayClicked(Calendar calendar) {
        if (!isInRange(calendar)) {
            if (selectListener != null) {
                selectListener.onCalendarOutOfRange(calendar);
            }
            return;
        }
        select(calendar, true);
    }

    private void select(Calendar calendar, boolean isClick) {
        Calendar scheme = schemes.get(calendar.toString());
        if (scheme != null) {
            calendar.setScheme(scheme.getScheme());
        }
        selected = calendar;
        boolean monthChanged = calendar.getYear() != shownYear || calendar.getMonth() != shownMonth;
        shownYear = calendar.getYear();
        shownMonth = calendar.getMonth();
        cellView.requestLayout();
        cellView.invalidate();
        if (selectListener != null) {
            selectListener.onCalendarSelect(calendar, isClick);
        }
        if (monthChanged && monthChangeListener != null) {
            monthChangeListener.onMonthChange(shownYear, shownMonth);
        }
    }

    private boolean isInRange(Calendar calendar) {
        long dayNumber = calendar.dayNumber();
        return (minDate == null || dayNumber >= minDate.dayNumber()) && (maxDate == null || dayNumber <= maxDate.dayNumber());
    }

    // ---- what the cell views draw ----

    List<Calendar> monthDays() {
        return daysOf(shownYear, shownMonth);
    }

    /** Empty cells before the first day of the shown month. */
    int monthOffset() {
        List<Calendar> days = monthDays();
        return days.isEmpty() ? 0 : columnOf(days.get(0));
    }

    List<Calendar> selectedWeekDays() {
        return weekOf(selected);
    }

    private int columnOf(Calendar calendar) {
        return weekStartsMonday ? (calendar.getWeek() + 6) % 7 : calendar.getWeek();
    }

    private List<Calendar> weekOf(Calendar day) {
        java.util.Calendar c = java.util.Calendar.getInstance();
        c.clear();
        c.set(day.getYear(), day.getMonth() - 1, day.getDay());
        c.add(java.util.Calendar.DAY_OF_MONTH, -columnOf(day));
        List<Calendar> week = new ArrayList<>(7);
        for (int i = 0; i < 7; i++) {
            week.add(newCalendar(c.get(java.util.Calendar.YEAR), c.get(java.util.Calendar.MONTH) + 1, c.get(java.util.Calendar.DAY_OF_MONTH)));
            c.add(java.util.Calendar.DAY_OF_MONTH, 1);
        }
        return week;
    }

    private static List<Calendar> daysOf(int year, int month) {
        java.util.Calendar c = java.util.Calendar.getInstance();
        c.clear();
        c.set(year, month - 1, 1);
        int count = c.getActualMaximum(java.util.Calendar.DAY_OF_MONTH);
        List<Calendar> days = new ArrayList<>(count);
        for (int day = 1; day <= count; day++) {
            days.add(newCalendar(year, month, day));
        }
        return Collections.unmodifiableList(days);
    }

    private static Calendar today() {
        java.util.Calendar now = java.util.Calendar.getInstance();
        return newCalendar(now.get(java.util.Calendar.YEAR), now.get(java.util.Calendar.MONTH) + 1, now.get(java.util.Calendar.DAY_OF_MONTH));
    }

    private static Calendar newCalendar(int year, int month, int day) {
        java.util.Calendar c = java.util.Calendar.getInstance();
        c.clear();
        c.set(year, month - 1, day);
        Calendar calendar = new Calendar();
        calendar.setYear(c.get(java.util.Calendar.YEAR));
        calendar.setMonth(c.get(java.util.Calendar.MONTH) + 1);
        calendar.setDay(c.get(java.util.Calendar.DAY_OF_MONTH));
        calendar.setWeek(c.get(java.util.Calendar.DAY_OF_WEEK) - 1);
        java.util.Calendar now = java.util.Calendar.getInstance();
        calendar.setCurrentDay(now.get(java.util.Calendar.YEAR) == calendar.getYear()
                && now.get(java.util.Calendar.MONTH) + 1 == calendar.getMonth()
                && now.get(java.util.Calendar.DAY_OF_MONTH) == calendar.getDay());
        return calendar;
    }

    /** The month grid drawn when the layout names no cell view: the day number, a circle when selected, a dot for a scheme. */
    private static final class PlainMonthView extends MonthView {
        PlainMonthView(Context context) {
            super(context);
        }

        @Override
        protected boolean onDrawSelected(Canvas canvas, Calendar calendar, int x, int y, boolean hasScheme) {
            canvas.drawCircle(x + mItemWidth / 2f, y + mItemHeight / 2f, Math.min(mItemWidth, mItemHeight) / 3f, mSelectedPaint);
            return false;
        }

        @Override
        protected void onDrawScheme(Canvas canvas, Calendar calendar, int x, int y) {
            canvas.drawCircle(x + mItemWidth / 2f, y + mItemHeight - mItemHeight / 6f, mItemHeight / 16f, mSchemePaint);
        }

        @Override
        protected void onDrawText(Canvas canvas, Calendar calendar, int x, int y, boolean hasScheme, boolean isSelected) {
            canvas.drawText(String.valueOf(calendar.getDay()), x + mItemWidth / 2f, y + mTextBaseLine,
                    isSelected ? mSelectTextPaint : calendar.isCurrentDay() ? mCurDayTextPaint : mCurMonthTextPaint);
        }
    }
}
