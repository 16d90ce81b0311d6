/*
 * A horizontal row of seven equally wide DayView children, created once at construction and
 * rebound by setWeek for each week shown; the children are reused and never added or removed after
 * init.
 */
package com.norrato.main.ui.calendarview

import android.content.Context
import android.util.AttributeSet
import android.widget.LinearLayout

/**
 * 周视图
 */
class WeekView2 @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : LinearLayout(context, attrs) {

    init {
        orientation = HORIZONTAL
        repeat(7) {
            val childView = DayView(context)
            val params = LayoutParams(0, LayoutParams.MATCH_PARENT, 1f)
            childView.layoutParams = params
            addView(childView)
        }
    }

    fun setWeek(
        week: Week,
        today: Week.Day,
        selectedDay: Week.Day,
        onDayClick: (Week.Day) -> Unit
    ) {
        // Days are matched to children by index, so a week whose day count differs from seven is
        // rejected instead of being partly drawn.
        if (week.days.size != childCount) throw RuntimeException("设置的日期集合要和子View数量保持一致")
        for (i in 0 until childCount) {
            val dayView = getChildAt(i) as DayView
            dayView.bind(week.days[i], today, selectedDay == week.days[i], onDayClick)
        }
    }

}
