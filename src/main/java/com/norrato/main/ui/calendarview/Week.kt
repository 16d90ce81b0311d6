package com.norrato.main.ui.calendarview

import java.io.Serializable
import java.util.Calendar

/** One Monday-based week of the calendar strip; month is 0-based as in Calendar. */
data class Week(val year: Int, val month: Int, val weekOfYear: Int, val days: MutableList<Day>) {

    /** A day; equal days are the same date, whether or not they show the red dot. */
    data class Day(val year: Int, val month: Int, val dayOfMonth: Int, val dayOfWeek: Int) : Serializable {
        var showPoint: Boolean = false

        val realMonth: Int
            get() = month + 1

        fun startTime(): Long = Calendar.getInstance().run {
            clear()
            set(year, month, dayOfMonth, 0, 0, 0)
            timeInMillis
        }

        fun endTime(): Long = startTime() + 24 * 60 * 60 * 1000L - 1
    }
}
