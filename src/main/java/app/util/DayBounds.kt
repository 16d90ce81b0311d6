/*
 * Computes local-time bounds in epoch milliseconds: midnight starting today, and 23:59:59.000
 * seven days from now.
 */
package app.util

import java.util.Calendar
import java.util.Date

fun todayStartMillis(): Long {
    val cal = Calendar.getInstance()
    cal.time = Date(System.currentTimeMillis())
    val year = cal.get(Calendar.YEAR)
    val month = cal.get(Calendar.MONTH)
    val day = cal.get(Calendar.DAY_OF_MONTH)
    cal.set(year, month, day, 0, 0, 0)
    // The six-argument set leaves milliseconds untouched, so they are cleared separately.
    cal.set(Calendar.MILLISECOND, 0)
    return cal.timeInMillis
}

fun weekEndMillis(): Long {
    val cal = Calendar.getInstance()
    cal.time = Date(System.currentTimeMillis())
    // Adding to DAY_OF_YEAR rolls over month and year boundaries as needed.
    cal.add(Calendar.DAY_OF_YEAR, 7)
    val year = cal.get(Calendar.YEAR)
    val month = cal.get(Calendar.MONTH)
    val day = cal.get(Calendar.DAY_OF_MONTH)
    cal.set(year, month, day, 23, 59, 59)
    cal.set(Calendar.MILLISECOND, 0)
    return cal.timeInMillis
}
