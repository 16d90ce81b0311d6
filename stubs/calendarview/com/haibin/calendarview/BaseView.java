// Stand-in for CalendarView's BaseView (com.haibin.calendarview.BaseView), which no registry here
// serves: what month and week cells share (cell size, text baseline, paints, the preview hook).
package com.haibin.calendarview;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Paint;
import android.view.View;

public abstract class BaseView extends View {
    CalendarView mDelegate;

    protected final Paint mCurMonthTextPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    protected final Paint mCurDayTextPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    protected final Paint mSchemeTextPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    protected final Paint mSelectTextPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    protected final Paint mSelectedPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    protected final Paint mSchemePaint = new Paint(Paint.ANTI_ALIAS_FLAG);

    protected int mItemWidth;
    protected int mItemHeight;
    protected float mTextBaseLine;

    public BaseView(Context context) {
        super(context);
        float textSize = 14 * context.getResources().getDisplayMetrics().scaledDensity;
        for (Paint paint : new Paint[]{mCurMonthTextPaint, mCurDayTextPaint, mSchemeTextPaint, mSelectTextPaint}) {
            paint.setTextAlign(Paint.Align.CENTER);
            paint.setTextSize(textSize);
        }
        mCurMonthTextPaint.setColor(Color.parseColor("#ff202020"));
        mCurDayTextPaint.setColor(Color.RED);
        mSchemeTextPaint.setColor(Color.parseColor("#ff202020"));
        mSelectTextPaint.setColor(Color.WHITE);
        mSelectedPaint.setColor(Color.parseColor("#ff7250ff"));
        mSelectedPaint.setStyle(Paint.Style.FILL);
        mSchemePaint.setColor(Color.RED);
        mSchemePaint.setStyle(Paint.Style.FILL);
    }

    /** Called before each drawing, once the cell size and baseline are known. */
    protected void onPreviewHook() {
    }

    void measureCells(int rows) {
        mItemWidth = getWidth() / 7;
        mItemHeight = rows == 0 ? 0 : getHeight() / rows;
        Paint.FontMetrics metrics = mCurMonthTextPaint.getFontMetrics();
        mTextBaseLine = mItemHeight / 2f - (metrics.ascent + metrics.descent) / 2f;
    }

    boolean hasScheme(Calendar calendar) {
        return mDelegate != null && mDelegate.hasScheme(calendar);
    }

    boolean isSelected(Calendar calendar) {
        return mDelegate != null && calendar.equals(mDelegate.getSelectedCalendar());
    }
}
