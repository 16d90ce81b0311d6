// Stand-in for CalendarView's MonthView (com.haibin.calendarview.MonthView), which no registry here
// serves: draws one month as a grid of day cells through the subclass's hooks and reports a tapped day.
package com.haibin.calendarview;

import android.content.Context;
import android.graphics.Canvas;
import android.view.MotionEvent;

import java.util.List;

public abstract class MonthView extends BaseView {
    public MonthView(Context context) {
        super(context);
    }

    protected abstract boolean onDrawSelected(Canvas canvas, Calendar calendar, int x, int y, boolean hasScheme);

    protected abstract void onDrawScheme(Canvas canvas, Calendar calendar, int x, int y);

    protected abstract void onDrawText(Canvas canvas, Calendar calendar, int x, int y, boolean hasScheme, boolean isSelected);

    private int rows() {
        if (mDelegate == null) {
            return 0;
        }
        int cells = mDelegate.monthOffset() + mDelegate.monthDays().size();
        return (cells + 6) / 7;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int width = MeasureSpec.getSize(widthMeasureSpec);
        int rowHeight = (int) (52 * getResources().getDisplayMetrics().density);
        setMeasuredDimension(width, resolveSize(rows() * rowHeight, heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        if (mDelegate == null) {
            return;
        }
        measureCells(rows());
        onPreviewHook();
        List<Calendar> days = mDelegate.monthDays();
        int offset = mDelegate.monthOffset();
        for (int i = 0; i < days.size(); i++) {
            Calendar calendar = days.get(i);
            int cell = offset + i;
            int x = (cell % 7) * mItemWidth;
            int y = (cell / 7) * mItemHeight;
            boolean hasScheme = hasScheme(calendar);
            boolean isSelected = isSelected(calendar);
            boolean drawnSelected = isSelected && onDrawSelected(canvas, calendar, x, y, hasScheme);
            if (hasScheme && !drawnSelected) {
                onDrawScheme(canvas, calendar, x, y);
            }
            onDrawText(canvas, calendar, x, y, hasScheme, isSelected);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (mDelegate == null || mItemWidth == 0 || mItemHeight == 0) {
            return super.onTouchEvent(event);
        }
        if (event.getAction() == MotionEvent.ACTION_UP) {
            int column = Math.min(6, (int) (event.getX() / mItemWidth));
            int row = (int) (event.getY() / mItemHeight);
            int index = row * 7 + column - mDelegate.monthOffset();
            List<Calendar> days = mDelegate.monthDays();
            if (index >= 0 && index < days.size()) {
                mDelegate.onDayClicked(days.get(index));
            }
        }
        return true;
    }
}
