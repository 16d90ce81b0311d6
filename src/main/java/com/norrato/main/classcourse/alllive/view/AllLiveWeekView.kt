/*
 * Draws each day cell of a single-week calendar row: a filled circle behind the selected day and
 * the day number, in a paint chosen from the selection, scheme and today flags. Scheme days get no
 * extra mark. onPreviewHook sets the circle radius from the cell size before drawing.
 */
package com.norrato.main.classcourse.alllive.view

import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint

import androidx.annotation.Keep

import com.haibin.calendarview.Calendar
import com.haibin.calendarview.WeekView

@Keep
class AllLiveWeekView(mContext: Context) : WeekView(mContext) {

    /**
     * Kept in whole pixels; for example min(100, 80) = 80 gives 80 / 5 * 2 = 32.
     */
    private var mRadius: Int = 0

    override fun onDrawScheme(canvas: Canvas, calendar: Calendar, x: Int) {
    }

    /**
     * 绘制选中的日期
     * @param canvas     canvas
     * @param calendar   日历日历calendar
     * @param x          日历Card x起点坐标
     * @param hasScheme  是否是标记的日期
     */
    override fun onDrawSelected(canvas: Canvas, calendar: Calendar, x: Int, hasScheme: Boolean): Boolean {

        val cx = x + mItemWidth / 2
        // The row is a single cell high, so the centre comes from the cell height alone, with no y
        // offset.
        val cy = mItemHeight / 2
        canvas.drawCircle(cx.toFloat(), cy.toFloat(), mRadius.toFloat(), mSelectedPaint)
        return true
    }

    override fun onDrawText(canvas: Canvas, calendar: Calendar, x: Int, hasScheme: Boolean,
                                   isSelected: Boolean) {
        val cy = mTextBaseLine
        val cx = x + mItemWidth / 2

        when {
            isSelected -> canvas.drawText(calendar.day.toString(),
                cx.toFloat(),
                cy,
                mSelectTextPaint)
            // Scheme days use the scheme paint unless they are also today, which takes the
            // current-day paint.
            hasScheme -> canvas.drawText(calendar.day.toString(),
                cx.toFloat(),
                cy,
                if (calendar.isCurrentDay) mCurDayTextPaint else mSchemeTextPaint)
            else -> canvas.drawText(calendar.day.toString(),
                cx.toFloat(),
                cy,
                if (calendar.isCurrentDay) mCurDayTextPaint else mCurMonthTextPaint)
        }

    }

    override fun onPreviewHook() {
        mRadius = mItemWidth.coerceAtMost(mItemHeight) / 5 * 2
        mSchemePaint.style = Paint.Style.STROKE
    }
}
