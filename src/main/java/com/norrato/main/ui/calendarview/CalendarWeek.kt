/*
 * Builds Monday-first week and day values for the calendar pager from java.util.Calendar at the
 * current time. buildWeeks walks one Calendar through five consecutive weeks, letting
 * buildWeekDays advance it, and every Day takes its weekday index from mondayBasedIndex. The other
 * functions return bounding days and conversions.
 */
package com.norrato.main.ui.calendarview

import java.util.Calendar
import java.util.Date

fun current(): Calendar = Calendar.getInstance()

fun buildWeeks(): MutableList<Week> {
    val weeks = ArrayList<Week>()
    val calendar = current() // 设置其年 周，得到相应周完整数据
    val start = getWeekStartDate()

    calendar.time = start
    // 从三周前开始,共五周
    calendar.add(Calendar.DAY_OF_MONTH, -21)
    // The calendar is not advanced here: each buildWeekDays call leaves it on the following
    // Monday, which starts the next week, so the current week lands at index 3.
    for (i in 0..4) {
        calendar.apply {
            val year = get(Calendar.YEAR)
            val month = get(Calendar.MONTH)
            val weekOfYear = get(Calendar.WEEK_OF_YEAR)
            weeks.add(Week(year, month, weekOfYear, buildWeekDays(this)))
        }
    }

    return weeks
}

fun buildWeekDays(calendar: Calendar): MutableList<Week.Day> {
    val weekDays = ArrayList<Week.Day>()
    calendar.set(Calendar.DAY_OF_WEEK, Calendar.MONDAY)
    for (i in 0..6) {
        calendar.run {
            val year = get(Calendar.YEAR)
            val month = get(Calendar.MONTH)
            val day = get(Calendar.DAY_OF_MONTH)
            weekDays.add(Week.Day(year, month, day, mondayBasedIndex(this)))
            add(Calendar.DAY_OF_YEAR, 1)
        }
    }

    return weekDays
}

/**
 * Converts DAY_OF_WEEK, where Sunday is 1 and Saturday 7, to 0 for Monday up to 6 for Sunday; e.g.
 * Sunday gives (1-2+7)%7 = 6.
 */
private fun mondayBasedIndex(calendar: Calendar) =
    (calendar[Calendar.DAY_OF_WEEK] - 2 + 7) % 7

fun getMinDay(): Week.Day {
    val calendar = Calendar.getInstance().apply { time = Date(System.currentTimeMillis()) }
    calendar.add(Calendar.MONTH, -10) // 本月向前10个月
    val year = calendar.get(Calendar.YEAR)
    val month = calendar.get(Calendar.MONTH)
    val minDay = calendar.getActualMinimum(Calendar.DAY_OF_MONTH)
    calendar.set(year, month, minDay)
    return Week.Day(year, month, minDay, mondayBasedIndex(calendar))
}

/**
 * month is 0-based as in java.util.Calendar; the year is the current one.
 */
fun firstDayOfMonth(month: Int): Week.Day {
    val calendar = Calendar.getInstance().apply {
        time = Date(System.currentTimeMillis())
        set(Calendar.MONTH, month)
        set(Calendar.DAY_OF_MONTH, 1)
    }
    val year = calendar.get(Calendar.YEAR)
    return Week.Day(year, month, 1, mondayBasedIndex(calendar))
}

fun firstDayOfMonthLastYear(month: Int): Week.Day {
    val calendar = Calendar.getInstance().apply {
        time = Date(System.currentTimeMillis())
        add(Calendar.YEAR, -1)
        set(Calendar.MONTH, month)
        set(Calendar.DAY_OF_MONTH, 1)
    }
    val year = calendar.get(Calendar.YEAR)
    return Week.Day(year, month, 1, mondayBasedIndex(calendar))
}

fun getMaxDay(): Week.Day {
    val calendar = Calendar.getInstance().apply { time = Date(System.currentTimeMillis()) }
    // Adding a month clamps the day, e.g. January 31 becomes the end of February; the result is
    // the last day of that next month.
    calendar.add(Calendar.MONTH, 1) // 本月向后1个月
    val year = calendar.get(Calendar.YEAR)
    val month = calendar.get(Calendar.MONTH)
    val maxDay = calendar.getActualMaximum(Calendar.DAY_OF_MONTH)
    calendar.set(year, month, maxDay)
    return Week.Day(year, month, maxDay, mondayBasedIndex(calendar))
}

/**
 * 获取当前日期星期的第一天
 */
fun getWeekStartDate(): Date {
    val calendar = Calendar.getInstance().apply {
        time = Date(System.currentTimeMillis())
        // Sunday is stepped back to Saturday so it counts as the end of the current Monday-first
        // week; e.g. a Sunday becomes DAY_OF_WEEK 7, and adding 2-7 = -5 lands on the Monday six
        // days earlier. A Wednesday (4) moves by -2.
        if (Calendar.SUNDAY == get(Calendar.DAY_OF_WEEK)) {
            add(Calendar.DATE, -1)
        }
        firstDayOfWeek = Calendar.MONDAY
    }

    val dayOfWeek = calendar.get(Calendar.DAY_OF_WEEK)
    calendar.add(Calendar.DATE, calendar.firstDayOfWeek - dayOfWeek)
    return calendar.time
}

fun getToday(): Week.Day {
    val calendar = Calendar.getInstance().apply { time = Date(System.currentTimeMillis()) }
    val year = calendar.get(Calendar.YEAR)
    val month = calendar.get(Calendar.MONTH)
    val day = calendar.get(Calendar.DAY_OF_MONTH)
    return Week.Day(
        year, month, day, mondayBasedIndex(calendar)
    )
}

fun com.haibin.calendarview.Calendar.toWeekDay(): Week.Day {
    // Month is shifted down by one to match the 0-based months used elsewhere here.
    return Week.Day(this.year, this.month - 1, this.day, toWeekIndex())
}

private fun com.haibin.calendarview.Calendar.toWeekIndex() = if (week == 0) 6 else week - 1
