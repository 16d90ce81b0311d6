/*
 * Shows a Monday-first calendar limited to the span from getMinDay() to getMaxDay(), with a list
 * of live classes for the selected day below it. All data comes from AllLiveVM. onCreate inflates
 * the binding and then calls initView. initView sets the calendar range and the first selection,
 * then wires the listeners. Next, observeViewModel binds the view model's LiveData to the calendar
 * marks, the two page-state views, the list and a loading dialog. Tapping a class routes it by
 * LiveStatus and permission to the live page, the replay page, a subscribe dialog or a toast.
 */
package com.norrato.main.classcourse.alllive

import android.annotation.SuppressLint
import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import androidx.activity.viewModels
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.app.AppCompatActivity
import androidx.recyclerview.widget.LinearLayoutManager
import com.norrato.main.classcourse.adapter.LiveClassAdapter
import com.norrato.main.classcourse.entity.LiveStatus
import com.norrato.main.classcourse.entity.TimeTable
import com.norrato.main.databinding.ActivityAllLiveBinding
import com.norrato.main.ui.calendarview.Week
import com.norrato.main.ui.calendarview.getMaxDay
import com.norrato.main.ui.calendarview.getMinDay
import com.norrato.main.ui.calendarview.getToday
import com.norrato.main.ui.calendarview.toWeekDay
import com.haibin.calendarview.Calendar
import com.haibin.calendarview.CalendarView
import com.oblelio.views.LoadingDialog
import com.tellenix.contract.AppComponent
import com.tellenix.contract.util.ToastUtil
import com.tellenix.view.pagestate.PageState
import com.tellenix.view.roundCornersDp
import com.tellenix.ixbebex.home.alllive.AllLiveVM
import com.tellenix.ixbebex.live.live.LiveActivity
import com.tellenix.ixbebex.live.replay.ReplayActivity
import timber.log.Timber

class AllLiveActivity : AppCompatActivity() {
    companion object {
        private const val TAG = "全部课表---->"
        private const val SAMPLE_CODE = "123456"
        private const val SELECTED_DAY_KEY = "selected_day"

        /**
         * The day travels as a Serializable extra. initCalendar reads it back with a safe cast, so
         * a missing or wrong-typed extra just means no preselected day.
         */
        fun launch(context: Context, selectedDay: Week.Day) {
            context.startActivity(Intent(context, AllLiveActivity::class.java).putExtra(SELECTED_DAY_KEY, selectedDay))
        }
    }

    private val binding by lazy { ActivityAllLiveBinding.inflate(layoutInflater) }

    private val viewModel by viewModels<AllLiveVM>()

    /**
     * Assigned once in initCalendar, before any listener or retry that reads it is set up. Reading
     * it earlier would throw.
     */
    private lateinit var startDay: Week.Day

    /**
     * Lazy, so it is computed on first use and then stays fixed for this activity instance.
     */
    private val endDay by lazy { getMaxDay() }

    /**
     * Cached the same way, and used as the target day for every full reload from refresh or retry.
     */
    private val currentDay by lazy { getToday() }

    /**
     * Null when the launcher passed no day.
     */
    private var selectedDay: Week.Day? = null

    private val adapter by lazy { LiveClassAdapter(timeTableClickHandler) }

    private val appComponent by lazy { AppComponent.obtain(this) }


    /**
     * Unlike endDay, this getter is not cached and calls getMinDay() on every read.
     */
    private val todayDay: Week.Day
        get() = getMinDay()

    /**
     * Each status listed below first checks hasPermission and falls back to the not-purchased
     * toast. Any other status shows the not-started toast without checking permission.
     */
    private val timeTableClickHandler: (TimeTable) -> Unit = {

        when (it.liveStatus) {
            LiveStatus.LIVING -> {
                if (it.hasPermission()) {
                    openLivePage(it)
                } else {
                    showNotPurchasedToast(it)
                }
            }
            LiveStatus.PLAY_BACK_PREPARING -> {
                if (it.hasPermission()) {
                    ToastUtil.show(this, "回放视频正在上传中，请耐心等待")
                } else {
                    showNotPurchasedToast(it)
                }
            }
            LiveStatus.PLAY_BACK_READY -> {
                if (it.hasPermission()) {
                    openReplayPage(it)
                } else {
                    showNotPurchasedToast(it)
                }
            }
            LiveStatus.NOT_ORDER -> {
                if (it.hasPermission()) {
                    // When the positive button is pressed, the subscription is sent with the
                    // calendar's currently selected day, read at that moment.
                    AlertDialog.Builder(this@AllLiveActivity)
                        .setMessage("您要预约直播课吗？")
                        .setPositiveButton("预约") { dialog, _ ->
                            viewModel.doSubscribe(it, binding.calendarView.selectedCalendar.toWeekDay())
                        }
                        .setNegativeButton(android.R.string.cancel, null)
                        .show()
                } else {
                    showNotPurchasedToast(it)
                }
            }
            else -> {
                ToastUtil.show(this@AllLiveActivity, "直播未开始")
            }
        }
    }

    @SuppressLint("SetTextI18n")
    private fun initCalendar() {
        startDay = todayDay
        Timber.tag(TAG).d("日历的显示范围为:${startDay}--${endDay}")

        with(binding) {
            // The intent's day is checked against these same bounds below before the calendar
            // scrolls to it.
            calendarView.setRange(
                startDay.year, startDay.realMonth, startDay.dayOfMonth,
                endDay.year, endDay.realMonth, endDay.dayOfMonth
            )


            selectedDay = intent.getSerializableExtra(SELECTED_DAY_KEY) as? Week.Day

            Timber.tag(TAG).d("外面选择的day是$selectedDay")

            calendarView.setWeekStarWithMon()
            selectedDay?.let {
                // The whole day must fit inside the range: its start must not be before startDay's
                // start, and its end must not be after endDay's end. For example, a day later than
                // endDay fails this check and the calendar scrolls to the current date instead.
                if (it.startTime() >= startDay.startTime() && it.endTime() <= endDay.endTime()) {
                    calendarView.scrollToCalendar(it.year, it.realMonth, it.dayOfMonth)
                } else {
                    calendarView.scrollToCurrent()
                }

            } ?: calendarView.scrollToCurrent()


            // The selection is read back after scrolling, so the first load and the month title
            // match the date the calendar actually landed on.
            val date = calendarView.selectedCalendar.toWeekDay()
            viewModel.loadPageData(startDay, endDay, date)
            tvCurrentMonth.text = "${date.year}年${date.realMonth}月"
        }
    }



    @SuppressLint("SetTextI18n")
    private fun initView(binding: ActivityAllLiveBinding) {
        initCalendar()
        with(binding) {
            // Refresh always resets to the current date and reloads the full range, whatever day
            // was selected before.
            refreshLayout.setOnRefreshListener {
                calendarView.scrollToCurrent()
                viewModel.loadPageData(startDay, endDay, currentDay)
            }
            tvToday.setOnClickListener { calendarView.scrollToCurrent() }
            ivPrevious.setOnClickListener { calendarView.scrollToPre(true) }
            ivNext.setOnClickListener { calendarView.scrollToNext(true) }

            calendarView.setOnCalendarSelectListener(object : CalendarView.OnCalendarSelectListener {
                override fun onCalendarOutOfRange(calendar: Calendar?) {
                }

                // A selection reloads only that day's list, not the scheme marks for the whole
                // range.
                override fun onCalendarSelect(calendar: Calendar, isClick: Boolean) {
                    Timber.tag(TAG).d("选中的日期为---->${calendar.year}-${calendar.month}-${calendar.day}")
                    viewModel.loadOneDayLiveList(calendar.toWeekDay())
                }
            })
            calendarView.setOnMonthChangeListener { year, month ->
                tvCurrentMonth.text = "${year}年${month}月"
            }
            liveRecyclerView.apply {
                layoutManager = LinearLayoutManager(this@AllLiveActivity)
                // Qualified with the activity, because inside apply a bare adapter would mean the
                // RecyclerView's own property.
                adapter = this@AllLiveActivity.adapter
                setBackgroundColor(Color.WHITE)
                roundCornersDp(10)
            }

        }
    }

    private fun observeViewModel() {
        viewModel.schemeMap.observe(this) {
            binding.calendarView.setSchemeDate(it)
        }
        viewModel.pageState.observe(this) {
            // Any state other than loading, whether content or error, stops the pull-to-refresh
            // spinner.
            if (it !is PageState.LoadingState) {
                binding.refreshLayout.finishRefresh()
            }
            // Retry from the page-level error reloads the whole range for currentDay.
            binding.pageStateView.showState(it) {
                viewModel.loadPageData(startDay, endDay, currentDay)
            }
        }
        viewModel.dayPageState.observe(this) {
            // Retry here reloads only the day currently selected in the calendar.
            binding.liveStateView.showState(it) {
                viewModel.loadOneDayLiveList(binding.calendarView.selectedCalendar.toWeekDay())
            }
        }
        viewModel.liveItems.observe(this) {
            // The items are copied into a new ArrayList, so the adapter gets its own mutable list.
            adapter.setNewInstance(ArrayList(it))
        }
        viewModel.subscribing.observe(this) { value ->
            if (value) {
                showLoading()
            } else {
                dismissLoading()
            }
        }

        viewModel.message.observe(this) {
            ToastUtil.show(this, it)
        }

    }

    /**
     * Holds at most one dialog. It is non-null only while a subscription is in progress.
     */
    private var loadingDialog: LoadingDialog? = null

    private fun showNotPurchasedToast(timeTable: TimeTable) {
        ToastUtil.show(this, "未购买课程")
    }

    private fun dismissLoading() {
        loadingDialog?.dismiss()
        // Clearing the reference lets the next showLoading create a fresh dialog.
        loadingDialog = null
    }

    private fun showLoading() {
        // The null check keeps repeated true values from stacking several dialogs.
        if (loadingDialog == null) {
            loadingDialog = LoadingDialog(this)
            loadingDialog?.show()
        }
    }

    private fun openReplayPage(timeTable: TimeTable) {
        // The replay and live pages both receive the class id as a string.
        ReplayActivity.start(this@AllLiveActivity, timeTable.id.toString())
    }


    private fun openLivePage(timeTable: TimeTable) {
        LiveActivity.start(this, timeTable.id.toString())
    }


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // setContentView runs before initView, and initView starts the first load before observers
        // are attached. LiveData hands the latest value to a new active observer, so results
        // posted in between are still shown.
        setContentView(binding.root)
        initView(binding)
        observeViewModel()
    }
}
