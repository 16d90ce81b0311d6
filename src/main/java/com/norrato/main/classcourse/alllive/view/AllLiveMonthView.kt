/*
 * Draws each day cell of a month calendar grid on the library's month view. It paints a filled
 * circle behind the selected day, a small red dot near the top-right of days that carry a scheme,
 * and the day number, or "今" for today. onPreviewHook derives the circle radius from the cell size
 * and sets the paint colours. It must run before the draw callbacks read mRadius, which stays 0
 * until then.
 */
package com.norrato.main.classcourse.alllive.view

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint

import androidx.annotation.Keep

import com.haibin.calendarview.Calendar
import com.haibin.calendarview.MonthView
import com.tellenix.util.dpToPx

@Keep
class AllLiveMonthView(mContext: Context) : MonthView(mContext) {


    /**
     * Radius of the selected-day circle, also used as the inset of the scheme dot from the cell's
     * right edge; it is set only in onPreviewHook.
     */
    private var mRadius: Float = 0f

    private var mRingRadius: Float = 0f

    private val circlePaint = Paint()

    private val mDisablePaint = Paint()

    private var mH: Float = 0f
    private var mPadding: Float = 0f
    private val mCircleRadius: Float

    init {
        mDisablePaint.color = -0x606061
        mDisablePaint.isAntiAlias = true
        mDisablePaint.strokeWidth = dpToPx(2f)
        mH = dpToPx(18f)
        mPadding = dpToPx(2f)
        mCircleRadius = dpToPx(7f)
    }

    /**
     * 绘制标记的事物背景
     * @param canvas     canvas
     * @param calendar   日历日历calendar
     * @param x          日历Card x起点坐标
     * @param y          日历Card y起点坐标
     */
    override fun onDrawScheme(canvas: Canvas, calendar: Calendar, x: Int, y: Int) {
        // The dot sits mRadius in from the cell's right edge at a quarter of the cell height; for
        // example x=0, width 100 and mRadius 26 give cx 74.
        val cx = x + mItemWidth
        val cy = y + mItemHeight / 4f
        canvas.drawCircle(cx - mRadius, cy, dpToPx(2f), circlePaint)
    }

    override fun onDrawSelected(canvas: Canvas, calendar: Calendar, x: Int, y: Int, hasScheme: Boolean): Boolean {
        val cx = x + mItemWidth / 2f
        val cy = y + mItemHeight / 2f
        canvas.drawCircle(cx, cy, mRadius, mSelectedPaint)
        return true
    }

    override fun onDrawText(canvas: Canvas, calendar: Calendar, x: Int, y: Int, hasScheme: Boolean, isSelected: Boolean) {

        val baselineY = mTextBaseLine + y - dpToPx(1f)
        val cx = x + mItemWidth / 2
        // Today keeps "今" in every branch below; any other day replaces it with its day number,
        // whether selected, marked or plain.
        var content = "今"
        val contentPaint: Paint
        when {
            isSelected -> {
                if (!calendar.isCurrentDay) {
                    content = calendar.day.toString()
                }
                contentPaint = mSelectTextPaint
            }

            hasScheme -> {
                if (!calendar.isCurrentDay) {
                    content = calendar.day.toString()
                }
                contentPaint = mCurMonthTextPaint
            }
            else -> {
                if (!calendar.isCurrentDay) {
                    content = calendar.day.toString()
                }
                contentPaint = mCurMonthTextPaint
            }
        }

        canvas.drawText(content, cx.toFloat(), baselineY, contentPaint)
    }

    override fun onPreviewHook() {
        super.onPreviewHook()

        // The integer division runs before the float multiply: width 100 and height 80 give 80 / 6
        // = 13, then 26f.
        mRadius = (mItemWidth.coerceAtMost(mItemHeight) / 6) * 2f

        mRingRadius = (mItemWidth.coerceAtMost(mItemHeight) / 5) * 2f

        mSelectTextPaint.textSize = dpToPx(17f)

        mSelectedPaint.color = Color.parseColor("#907ff7")

        circlePaint.color = Color.RED

    }
}
