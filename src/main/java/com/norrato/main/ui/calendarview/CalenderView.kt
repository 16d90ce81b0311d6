/*
 * Shows a swipeable strip of weeks: a ViewPager inside this FrameLayout pages through five
 * pre-built WeekView2 rows. bindWeeks hands the weeks, today, the selected day and a click
 * callback to the adapter, which pushes them into each WeekView2 it instantiates, then jumps to
 * page 3. The selection lives in the adapter and changes only through bindWeeks or setSelectDay.
 */
package com.norrato.main.ui.calendarview

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.viewpager.widget.PagerAdapter
import androidx.viewpager.widget.ViewPager

class CalenderView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null
) : FrameLayout(context, attrs) {
    private val pager = ViewPager(context)
    /**
     * Page views are reused by position, so at most five weeks can be bound.
     */
    private val weekViews = mutableListOf(
        WeekView2(context),
        WeekView2(context),
        WeekView2(context),
        WeekView2(context),
        WeekView2(context)
    )

    private val adapter by lazy { WeekPagerAdapter(weekViews) }

    fun bindWeeks(
        weeks: List<Week>,
        today: Week.Day,
        selectedDay: Week.Day,
        onDayClick: (Week.Day) -> Unit
    ) {
        adapter.setData(weeks, today, selectedDay, onDayClick)
        // Jumps without animation; with the list from buildWeeks, index 3 is the current week.
        pager.setCurrentItem(3, false)
    }

    init {
        pager.layoutParams = ViewGroup.LayoutParams(
            ViewGroup.LayoutParams.MATCH_PARENT,
            ViewGroup.LayoutParams.MATCH_PARENT
        )

        pager.adapter = adapter
        addView(pager)
    }

    inner class WeekPagerAdapter(private val weekViews: List<WeekView2>) : PagerAdapter() {
        private val weeks = ArrayList<Week>()
        /**
         * today and dayClick are read only in instantiateItem, which runs only once setData has
         * made the count nonzero.
         */
        private lateinit var today: Week.Day
        /**
         * Defaults to today until setData replaces it.
         */
        var selectedDay: Week.Day = getToday()
            private set

        private lateinit var dayClick: (Week.Day) -> Unit

        fun select(day: Week.Day) {
            selectedDay = day
            notifyDataSetChanged()
        }

        fun setData(
            weeks: List<Week>, today: Week.Day, selectedDay: Week.Day, onDayClick: (Week.Day) -> Unit,
        ) {
            this.weeks.clear()
            this.weeks.addAll(weeks)
            this.today = today
            this.selectedDay = selectedDay
            this.dayClick = onDayClick
            notifyDataSetChanged()
        }

        override fun destroyItem(container: ViewGroup, position: Int, `object`: Any) {
            if (`object` is View) {
                container.removeView(`object`)
            }
        }

        override fun getCount(): Int {
            return weeks.size
        }

        override fun getItemPosition(`object`: Any): Int {
            // POSITION_NONE makes every notifyDataSetChanged destroy and re-create all pages, so a
            // new selectedDay reaches each WeekView2.
            return POSITION_NONE
        }

        override fun instantiateItem(container: ViewGroup, position: Int): Any {
            val weekView = weekViews[position]
            val week = weeks[position]
            weekView.setWeek(week, today, selectedDay, dayClick)
            container.addView(weekView)
            return weekView
        }

        override fun isViewFromObject(view: View, any: Any): Boolean {
            return view == any
        }
    }

    val selectDay: Week.Day
        get() = adapter.selectedDay

    fun setSelectDay(day: Week.Day) {
        adapter.select(day)
    }
}
