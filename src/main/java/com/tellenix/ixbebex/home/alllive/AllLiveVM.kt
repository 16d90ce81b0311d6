/*
 * A ViewModel for a live-class schedule screen that fetches calendar red-dot dates and per-day
 * live lists, then publishes results through LiveData for the UI to observe. loadPageData runs the
 * red-dot request and the day request in parallel, then sets the page state, day state, items and
 * calendar scheme map. loadOneDayLiveList reloads a single day and tracks its coroutine in dayJob,
 * so a newer request cancels an older one. doSubscribe books a live and, on success, reloads the
 * selected day through that same path. The whole-page state and the day-section state are
 * separate, so a failed day request still leaves the page shown.
 */
package com.tellenix.ixbebex.home.alllive

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import appcontext.AppContextHolder
import booking.BookingStatus
import com.norrato.global.AppProductManager
import com.norrato.global.UserInfoManager
import com.norrato.main.LiveService
import com.norrato.main.classcourse.entity.HasLiveData
import com.norrato.main.classcourse.entity.LiveItemData
import com.norrato.main.classcourse.entity.TimeTable
import com.norrato.main.ui.calendarview.Week
import com.haibin.calendarview.Calendar
import com.tellenix.contract.AppComponent
import com.tellenix.framework.net.HostManager
import com.tellenix.view.pagestate.PageState
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.async
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import retrofit2.Retrofit
import retrofit2.converter.moshi.MoshiConverterFactory
import timber.log.Timber

class AllLiveVM(val app: Application) : AndroidViewModel(app) {
    /**
     * Built lazily on first use, so HostManager.baseUrl is read once at that moment and later base
     * URL changes are not seen by this ViewModel.
     */
    private val apiService: LiveService by lazy {
        val baseUrl = HostManager.baseUrl
        val retrofit = Retrofit.Builder()
            .addConverterFactory(MoshiConverterFactory.create())
            .client(AppComponent.obtain(AppContextHolder.getContext()).getOkHttpClient())
            .baseUrl(baseUrl)
            .build()
        retrofit.create<LiveService>(LiveService::class.java)
    }

    /** 创建日历Scheme标记  */
    private suspend fun createCalendarSchemeMap(list: List<HasLiveData>): MutableMap<String, Calendar> {
        // Parsing runs on the Default dispatcher. Each showRedTime is split on "-" as year, month
        // and day, so "2024-07-05" becomes year 2024, month 7, day 5. A malformed string throws;
        // in loadPageData that lands in its catch and turns the page into a network error even
        // though pageState was already set to success. Entries with the same calendar.toString()
        // key overwrite each other.
        return withContext<MutableMap<String, Calendar>>(Dispatchers.Default) {
            val scheme: MutableMap<String, Calendar> = LinkedHashMap()
            for (minService in list) {
                val schemeDateStr = minService.showRedTime
                val split: List<String> = schemeDateStr.split("-")
                val year = split[0].toInt()
                // Day goes straight through toInt, which already accepts "05"; month is passed
                // through trimLeadingZero first.
                val month = trimLeadingZero(split[1])
                val day = split[2].toInt()
                val calendar =
                    buildCalendar(year, month.toInt(), day, "has_live")
                scheme[calendar.toString()] = calendar
            }
            Timber.tag("全部课表数据---->").d("日历的Scheme--->" + scheme)
            scheme
        }
    }

    /**
     * Only strings starting with "0" are changed, and then every "0" is removed: "07" becomes "7",
     * while "10" and "12" are returned unchanged.
     */
    private fun trimLeadingZero(str: String): String {
        if (str.startsWith("0")) {
            return str.replace("0", "")
        }
        return str
    }

    /**
     * 获取直播小红点
     * @return 有直播的日期列表
     */
    private suspend fun getLivePoints(month: Week.Day, day: Week.Day): List<HasLiveData> {
        // All exceptions are swallowed and become an empty list, so a failed red-dot request never
        // fails the page. The range sent runs from month.startTime() to day.endTime(), both
        // converted to strings.
        try {
            val productType = AppProductManager.getCurrentProduct().productType
            val redSpotTodayClass = apiService.getRedSpotTodayClass(
                productType,
                month.startTime().toString(),
                day.endTime().toString()
            )
            return redSpotTodayClass.data ?: emptyList<HasLiveData>()
        } catch (e: Exception) {
            Timber.tag("全部课表数据---->").e(e, "获取直播小红点失败")
        }
        return emptyList<HasLiveData>()
    }

    /**
     * The scheme defaults to empty; createCalendarSchemeMap passes "has_live" so the calendar can
     * mark those days.
     */
    private fun buildCalendar(
        year: Int, month: Int, day: Int,
        schemes: String = ""
    ): Calendar {
        val calendar = Calendar()
        calendar.setYear(year)
        calendar.setMonth(month)
        calendar.setDay(day)
        calendar.setScheme(schemes)

        return calendar
    }

    /** 获取当天的直播，first 表示是否请求成功  */
    private suspend fun getTodayLive(day: Week.Day): Pair<Boolean, List<LiveItemData>> {
        // Any failure, including the NullPointerException from data!! when the response has no
        // data, is reported as first = false rather than thrown.
        try {
            val productType = AppProductManager.getCurrentProduct().productType
            val classUpLive = apiService.getClassUpLive(
                productType,
                day.startTime(),
                day.endTime()
            )
            return Pair<Boolean, List<LiveItemData>>(true, classUpLive.data!!)
        } catch (e: Exception) {
            return Pair<Boolean, List<LiveItemData>>(false, emptyList<LiveItemData>())
        }
    }

    // 页面状态，是否请求成功
    val pageState: MutableLiveData<PageState> = MutableLiveData<PageState>()

    val dayPageState: MutableLiveData<PageState> = MutableLiveData<PageState>()

    // 日历的表示集合
    val schemeMap: MutableLiveData<MutableMap<String, Calendar>?> =
        MutableLiveData<MutableMap<String, Calendar>?>()

    val liveItems: MutableLiveData<List<LiveItemData>> =
        MutableLiveData<List<LiveItemData>>()

    val message: MutableLiveData<String> = MutableLiveData<String>()

    val subscribing: MutableLiveData<Boolean> = MutableLiveData<Boolean>()

    private var dayJob: Job? = null

    /** 加载页面数据  */
    fun loadPageData(
        startDay: Week.Day,
        endDay: Week.Day,
        today: Week.Day
    ) {
        // Set synchronously before launching, so observers see loading before either request
        // starts.
        pageState.setValue(PageState.LoadingState())
        viewModelScope.launch {
            try {
                // Both requests start concurrently. Because each helper catches its own
                // exceptions, these awaits normally return values rather than throwing.
                val todayLiveListBox = async { this@AllLiveVM.getLivePoints(startDay, endDay) }
                val liveBox = async { this@AllLiveVM.getTodayLive(today) }
                val liveList = todayLiveListBox.await()
                val liveListResult = liveBox.await()
                // The page is marked successful even when the day request failed; only
                // dayPageState reports that failure.
                pageState.setValue(PageState.SuccessState)
                if (liveListResult.first) {
                    if (liveListResult.second.isEmpty()) {
                        dayPageState.setValue(PageState.EmptyState("当天没有直播~"))
                    } else {
                        dayPageState.setValue(PageState.SuccessState)
                    }
                    // On success the list is published even when empty, unlike loadOneDayLiveList,
                    // which leaves liveItems untouched for an empty day.
                    liveItems.setValue(liveListResult.second)
                    Timber.tag("全部课表数据---->").d("获取当天直播,:" + liveListResult.second.size + "个直播")
                } else {
                    dayPageState.setValue(PageState.NetworkErrorState())
                }
                // The scheme map is built only after the day results are published, so the
                // calendar dots appear after the day list.
                schemeMap.setValue(createCalendarSchemeMap(liveList))
                Timber.tag("全部课表数据---->").d("获取直播小红点,共" + liveList.size + "天有小红点")
            } catch (e: Exception) {
                pageState.setValue(PageState.NetworkErrorState())
            }
        }
    }

    /** 加载一天的直播  */
    fun loadOneDayLiveList(day: Week.Day) {
        Timber.tag("全部课表数据---->").d("请求是" + day + "的直播数据")
        dayPageState.setValue(PageState.LoadingState())
        // Cancelling the previous day request stops a slower, older response from overwriting the
        // list for a newly selected day.
        dayJob?.cancel()
        dayJob = viewModelScope.launch {
            try {
                val productType = AppProductManager.getCurrentProduct().productType
                val classUpLive = apiService.getClassUpLive(
                    productType,
                    day.startTime(),
                    day.endTime()
                )
                // A null data field throws here and is shown as a network error by the catch
                // below.
                val liveList: List<LiveItemData> = classUpLive.data!!
                if (liveList.isEmpty()) {
                    Timber.tag("全部课表数据---->").d("获取" + day + "的直播:-->没有直播")
                    dayPageState.setValue(PageState.EmptyState("当天没有直播~"))
                    // liveItems keeps its previous list in this case, so the UI must rely on the
                    // EmptyState in dayPageState.
                    return@launch
                }
                dayPageState.setValue(PageState.SuccessState)
                liveItems.setValue(liveList)
                Timber.tag("全部课表数据---->").d("获取" + day + "的直播:-->共有" + liveList.size + "个直播")
            } catch (e: Exception) {
                // Rethrowing keeps a job cancelled by a newer request from being reported as a
                // network error.
                if (e is CancellationException) throw e
                dayPageState.setValue(PageState.NetworkErrorState())
                Timber.tag("全部课表数据---->").e(e, "获取" + day + "的直播失败")
            }
        }
    }

    /**
     * 预约直播
     * @param timeTable 直播
     */
    fun doSubscribe(timeTable: TimeTable, selectDay: Week.Day) {
        // Reset to false on both the success path and the exception path below.
        subscribing.setValue(true)
        viewModelScope.launch {
            try {
                val userName = UserInfoManager.getInstance(app).username
                val liveId = timeTable.id.toString()
                val itemData = apiService.insertLiveAppointment(userName, liveId, "0")
                subscribing.setValue(false)
                // A null response or any statusMessage other than BookingStatus.SUCCESS.first is
                // treated as a failed booking.
                if ((itemData?.statusMessage == BookingStatus.SUCCESS.first)) {
                    message.setValue(BookingStatus.SUCCESS.second)
                    // Reloads through dayJob, so an in-flight request for another day is cancelled
                    // in favour of the selected day.
                    loadOneDayLiveList(selectDay)
                } else {
                    message.setValue("预约失败")
                }
            } catch (e: Exception) {
                subscribing.setValue(false)
                message.setValue("预约失败")
                Timber.tag("全部课表数据---->").e(e, "预约" + selectDay + "的直播失败")
            }
        }
    }
}
