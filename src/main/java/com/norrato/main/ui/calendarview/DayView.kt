/*
 * Draws one calendar day cell from an inflated layout: a weekday label, a day title, a dot when
 * the day's showPoint is set, and a selected background. Each bind call overwrites all of these
 * and replaces the click listener.
 */
package com.norrato.main.ui.calendarview

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.FrameLayout
import android.widget.TextView
import com.norrato.main.R

class DayView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null
) : FrameLayout(context, attrs) {
    /**
     * Indexed by dayOfWeek, so that value must be 0 for Monday through 6 for Sunday, as
     * mondayBasedIndex produces.
     */
    private val weekLabels =
        arrayOf("一", "二", "三", "四", "五", "六", "日")

    private val dayOfWeekText: TextView
    private val dayOfMonthText: TextView
    private val redDot: View
    private val dayLayout: View

    init {
        val view: View = inflate(context, R.layout.home_view_day, this)

        dayOfWeekText = view.findViewById(R.id.tv_day_of_week)
        dayOfMonthText = view.findViewById(R.id.tv_day_of_month)
        redDot = view.findViewById(R.id.red_circle)
        dayLayout = view.findViewById(R.id.day_layout)
    }

    private fun title(day: Week.Day, today: Week.Day): String {
        return if (day == today) { //今天
            "今"
        } else if (1 == day.dayOfMonth) {
            // The 0-based month is shown 1-based; e.g. month 0 on day 1 reads 1月.
            val m = day.month + 1
            "${m}月"
        } else {
            day.dayOfMonth.toString()
        }
    }

    fun bind(
        day: Week.Day, today: Week.Day, selected: Boolean, dayclick: (Week.Day) -> Unit
    ) {
        dayOfWeekText.text = weekLabels[day.dayOfWeek]
        dayOfMonthText.text = title(day, today)
        redDot.visibility = if (day.showPoint) VISIBLE else GONE
        // Resource 0 clears the background for unselected days.
        dayOfMonthText.setBackgroundResource(if (selected) R.drawable.home_today_selected else 0)
        dayOfMonthText.isSelected = selected
        dayLayout.setOnClickListener {
            dayclick.invoke(day)
        }
    }
}
