/*
 * Backs the class-course screen by loading course data and publishing it through LiveData fields
 * that the view observes. loadPageData is the main entry: it starts the combined live-list and
 * my-course request, the weekly calendar with its red-dot markers, and the course-tips check, and
 * it reloads course data when certain order events arrive. Responses are first turned into
 * ClassCoursePageDataWrapper parts, then applied on the main thread by applyLiveList and
 * applyMyCourse. RxJava 1 streams are tracked with addSubscription and RxJava 2 streams with
 * addDisposable, so the base class can cancel them.
 */
package com.norrato.main.classcourse

import android.app.Application
import android.text.TextUtils
import android.util.Log
import android.util.Pair as AndroidPair
import androidx.lifecycle.MutableLiveData
import app.network.api.ApiFactory
import booking.BookingStatus
import com.norrato.main.classcourse.entity.HasLiveData
import com.norrato.main.classcourse.entity.LiveItemData
import com.norrato.main.classcourse.entity.MyCourse
import com.norrato.main.classcourse.entity.MyCourseItemData
import com.norrato.main.classcourse.entity.TimeTable
import com.norrato.main.entity.CourseTips
import com.norrato.main.ui.calendarview.Week
import com.norrato.main.ui.calendarview.buildWeeks
import com.norrato.main.ui.calendarview.getToday
import com.norrato.util.ListUtils
import com.norrato.util.NetUtil
import com.norrato.util.SpUtils
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.oblelio.views.StateFrameLayout
import com.tellenix.contract.AppComponent
import com.tellenix.contract.communicate.IProductInfoManager
import com.tellenix.contract.viewmodel.BaseViewModel
import com.tellenix.entity.HttpResult
import api.ApiUrls
import io.reactivex.Observable
import io.reactivex.functions.BiFunction
import okhttp3.FormBody
import rx.Subscription
import rx.android.schedulers.AndroidSchedulers
import rx.schedulers.Schedulers
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

/**
 * Each MutableLiveData below is written only on the main thread, through value, except
 * bookingLoading, which is reset with postValue.
 */
class ClassCourseViewModel(val app: Application) : BaseViewModel(app) {
    private val courseRepository = ApiFactory.createCourseApi()
    private val appInfoBridge = AppComponent.obtain(app).appInfoBridge
    val productInfo = MutableLiveData<IProductInfoManager.IProductInfo>()
    val weeks = MutableLiveData<List<Week>>()
    val liveList = MutableLiveData<List<LiveItemData>>()
    val defaultLiveList = MutableLiveData<List<LiveItemData>>()
    val payCourseList = MutableLiveData<List<MyCourseItemData>>()
    val overdueCourseList = MutableLiveData<List<MyCourseItemData>>()
    /**
     * Pairs the whole-page view state with a message; only the network-error case sets a non-empty
     * message.
     */
    val pageState = MutableLiveData<AndroidPair<StateFrameLayout.ViewState, String>>()
    val liveEmpty = MutableLiveData<Boolean>()
    val myCourseEmpty = MutableLiveData<Boolean>()
    val overdueCourseEmpty = MutableLiveData<Boolean>()
    val liveViewState = MutableLiveData<StateFrameLayout.ViewState>()
    val myCourseViewState = MutableLiveData<StateFrameLayout.ViewState>()
    val needShowExpand = MutableLiveData<Boolean>()
    val bookingLoading = MutableLiveData<Boolean>()
    val bookingResultMessage = MutableLiveData<String>()
    val hintText = MutableLiveData<String>()
    val courseTips = MutableLiveData<CourseTips>()
    val titleText = MutableLiveData<String>()
    /**
     * Keeps the latest order-info subscription so a repeated loadPageData can cancel it before
     * subscribing again.
     */
    private var orderSubscription: Subscription? = null

    /** 页面总的获取数据入口 */
    fun loadPageData(productType: String = appInfoBridge.productInfo.productType) {
        loadCourseData(productType)
        fetchReceiveTips(productType)
        // Without this, each call to loadPageData would add another order listener, and every
        // matching order event would reload the course data once per listener.
        orderSubscription?.unsubscribe()
        val subscription = appInfoBridge
            .observeOrderInfo()
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe {
                // Only order types 0 and 5 trigger a reload; any other order event is ignored.
                if (listOf(0, 5).contains(it.orderType)) loadCourseData(productType)
            }
        orderSubscription = subscription
        addSubscription(subscription)
    }

    /**
     * 预约直播上课
     */
    fun bookCourse(timeTable: TimeTable, day: Week.Day, productType: String) {
        bookingLoading.value = true
        // bookingLoading is cleared both on terminate and on unsubscribe, so the spinner also
        // stops when the request is cancelled rather than completed; postValue is used because
        // those callbacks may run off the main thread.
        addSubscription(courseRepository.insertLiveAppointment(appInfoBridge.userInfo.username, timeTable.id.toString(), "0")
            .doOnTerminate { bookingLoading.postValue(false) }
            .doOnUnsubscribe { bookingLoading.postValue(false) }
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({
                // Booking counts as successful only when statusMessage equals
                // BookingStatus.SUCCESS.first; any other status, like a thrown error, shows the
                // same failure text.
                if (it.statusMessage == BookingStatus.SUCCESS.first) {
                    bookingResultMessage.value = BookingStatus.SUCCESS.second
                } else {
                    bookingResultMessage.value = "预约失败"
                }
            }, {
                Log.e("ClassCourseViewModel", "预约出现异常了----->${it.localizedMessage}")
                bookingResultMessage.value = "预约失败"
            }))

    }

    /** 本地未标记时获取课程提示 */
    fun fetchReceiveTips(productType: String) {
        // The preference flag is keyed per product type, so once tips have been shown for a key
        // the request is skipped; after a failed or non-receive response the flag stays unset and
        // the check repeats next time.
        if (!SpUtils.getBoolean(app, buildCourseKey(appInfoBridge, productType), false)) {
            addDisposable(courseRepository.checkJumpCourse(productType)
                .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe({
                    if (it.isSuccess() && it.data!!.isReceive) {
                        // The flag is written before the tips are published, so the same tips are
                        // not shown again on later loads.
                        SpUtils.putBoolean(app, buildCourseKey(appInfoBridge, productType), true)
                        courseTips.value = it.data
                    }
                }, {
                    Log.e("ClassCourseViewModel", "获取提示开通精华课程失败:->${it.localizedMessage}")
                }))
        }
    }

    fun loadCourseLists(productType: String) {
        pageState.value = AndroidPair.create(StateFrameLayout.ViewState.LOADING, "")
        // zip emits only after both requests return. If either Observable errors, the whole page
        // shows NET_ERROR. A response whose isSuccess is false does not error; it is flagged
        // inside its wrapper and only that section shows an error.
        addDisposable(Observable.zip<HttpResult<List<LiveItemData>>, HttpResult<MyCourse>, ClassCoursePageDataWrapper>(
            fetchLiveList(getToday(), productType),
            fetchMyCourse(productType),
            BiFunction { liveListResult, myCourseResult ->
                val liveListWrapper = toLiveListWrapper(liveListResult)
                val myCourseWrapper = toMyCourseWrapper(myCourseResult)
                ClassCoursePageDataWrapper(liveListWrapper, myCourseWrapper)
            }
        )
            .subscribeOn(io.reactivex.schedulers.Schedulers.io())
            .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
            .subscribe({
                pageState.value = AndroidPair.create(StateFrameLayout.ViewState.CONTENT, "")
                applyLiveList(it.liveListResult)
                applyMyCourse(it.myCourseResult)
            }, {
                pageState.value = AndroidPair.create(StateFrameLayout.ViewState.NET_ERROR, "网络异常")
                Log.e("ClassCourseViewModel", "上课页面数据抛出异常了->${it.localizedMessage}")
            }))
    }

    fun loadWeeks(productType: String) {
        addDisposable(Observable.create<List<Week>> { subscriber ->
            subscriber.onNext(buildWeeks())
            subscriber.onComplete()
        }
            .map { weeks ->
                val startTime = weeks.first().days.first().startTime()
                val endTime = weeks.last().days.last().endTime()
                val builder = FormBody.Builder()
                builder.add("productType", productType)
                builder.add("from", startTime.toString())
                builder.add("to", endTime.toString())
                // This post is synchronous and runs inside map, which executes on the io scheduler
                // set below, so it does not block the main thread.
                val newResult = NetUtil.getInstance(app).post(ApiUrls.redSpotUrl, builder)
                val simpleDateFormat = SimpleDateFormat("yyyy-MM-dd", Locale.CHINA)
                // An empty response leaves every day without a red point, but the weeks are still
                // emitted.
                if (!TextUtils.isEmpty(newResult)) {
                    val liveItemDataBeanList =
                        Gson().fromJson<HttpResult<List<HasLiveData>>>(newResult, object : TypeToken<HttpResult<List<HasLiveData>>>() {}.type)
                    weeks.forEach { week ->
                        week.days.forEach { day ->
                            liveItemDataBeanList.data!!.forEach { hasLiveData ->
                                if (simpleDateFormat.format(Date(day.startTime())) == hasLiveData.showRedTime) {
                                    day.showPoint = true
                                }
                            }
                        }
                    }
                }
                weeks
            }
            .subscribeOn(io.reactivex.schedulers.Schedulers.io())
            .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
            .subscribe({
                weeks.value = it
            }, {
                // On any failure, including a network or parse error, freshly built weeks without
                // red points are shown, so the calendar is never left empty.
                weeks.value = buildWeeks()
            })

        )
    }

    /** 单独获取某天的直播列表 */
    fun loadLiveListForDay(day: Week.Day, productType: String) {
        liveViewState.value = StateFrameLayout.ViewState.LOADING
        // flatMap comes after subscribeOn(io), so the wrapper is built on the io thread, and only
        // the apply step moves to the main thread.
        addDisposable(fetchLiveList(day, productType)
            .subscribeOn(io.reactivex.schedulers.Schedulers.io())
            .flatMap {
                Log.i("ClassCourseViewModel", "单独获取直播List ==>$it")
                Observable.just(toLiveListWrapper(it))
            }
            .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
            .subscribe({ applyLiveList(it) }, {
                liveViewState.value = StateFrameLayout.ViewState.OTHER_ERROR
            }))
    }


    /** 单独获取 我的课程 */
    fun loadMyCourses(productType: String) {
        myCourseViewState.value = StateFrameLayout.ViewState.LOADING
        addDisposable(fetchMyCourse(productType)
            .subscribeOn(io.reactivex.schedulers.Schedulers.io())
            .flatMap { Observable.just(toMyCourseWrapper(it)) }
            .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
            .subscribe({ applyMyCourse(it) }, {
                myCourseViewState.value = StateFrameLayout.ViewState.OTHER_ERROR
            }))
    }


    /**
     * Starts the lists request and the weeks request independently; neither waits for the other,
     * and they may finish in either order.
     */
    private fun loadCourseData(productType: String) {
        loadCourseLists(productType)
        loadWeeks(productType)
    }

    /**
     * Called on the main thread with a wrapper built in the background. A failed result clears
     * both lists and resets the flags to false, so stale entries from an earlier day do not remain
     * visible.
     */
    private fun applyLiveList(wrapper: ClassCoursePageDataWrapper.LiveListWrapper) {
        if (wrapper.liveResultFailure) {
            liveViewState.value = StateFrameLayout.ViewState.OTHER_ERROR
            defaultLiveList.value = arrayListOf()
            liveList.value = arrayListOf()
            liveEmpty.value = false
            needShowExpand.value = false
        } else {
            liveViewState.value = StateFrameLayout.ViewState.CONTENT
            // When the wrapper's full list is empty, the preview list is used in its place, so
            // defaultLiveList never holds less than liveList.
            defaultLiveList.value = if (ListUtils.isEmpty(wrapper.defaultLiveList)) wrapper.liveList else wrapper.defaultLiveList
            liveList.value = wrapper.liveList
            liveEmpty.value = wrapper.liveEmpty
            needShowExpand.value = wrapper.isNeedShowExpand
        }
    }

    private fun applyMyCourse(wrapper: ClassCoursePageDataWrapper.MyCourseWrapper) {
        if (wrapper.myCourseResultFailure) {
            myCourseViewState.value = StateFrameLayout.ViewState.OTHER_ERROR
            payCourseList.value = arrayListOf()
            overdueCourseList.value = arrayListOf()
            myCourseEmpty.value = false
            overdueCourseEmpty.value = false
        } else {
            myCourseViewState.value = StateFrameLayout.ViewState.CONTENT
            // If the response carried no MyCourse, both lists are set to null rather than to empty
            // lists.
            payCourseList.value = wrapper.myCourse?.isPayList
            overdueCourseList.value = wrapper.myCourse?.overdueList
            myCourseEmpty.value = wrapper.myCourseEmpty
            overdueCourseEmpty.value = wrapper.overdueCourseEmpty
        }
    }


    /** 将 LiveList的 结果包装成相应的数据集合, 在后台线程执行 */
    private fun toLiveListWrapper(liveListResult: HttpResult<List<LiveItemData>>): ClassCoursePageDataWrapper.LiveListWrapper {
        val liveList = ArrayList<LiveItemData>()
        val defaultLiveList = ArrayList<LiveItemData>()

        // A response whose isSuccess is false is still processed; any data it carries fills
        // defaultLiveList, and a null data becomes an empty list.
        val liveResultFailure = !liveListResult.isSuccess()
        defaultLiveList.addAll(liveListResult.data ?: arrayListOf())
        val liveEmpty = if (!ListUtils.isEmpty(defaultLiveList)) {
            val timetables = ArrayList<TimeTable>()
            defaultLiveList.forEach { timetables.addAll(it.timeTableList) }
            val size = timetables.size
            // Example: item A has one timetable and item B has two, so size is 3 and a preview is
            // built from A's first and B's first. With size 2 or less, no preview is built and
            // liveList stays empty, and the returned liveEmpty flag is false.
            if (size > 2) {
                // If the first item alone holds two timetables, both preview entries come from it
                // under one LiveItemData. Otherwise the preview takes the first timetable of each
                // of the first two items that have timetables.
                val withTimes = defaultLiveList.filter { it.timeTableList.isNotEmpty() }
                // Since size is over 2, if the first item has only one timetable the remaining
                // ones must belong to later items, so withTimes[1] always exists in the else
                // branch.
                if (withTimes[0].timeTableList.size > 1) {
                    liveList.addAll(listOf(LiveItemData(withTimes[0].className, mutableListOf(withTimes[0].timeTableList[0],
                        withTimes[0].timeTableList[1]))))
                } else {
                    liveList.addAll(listOf(LiveItemData(withTimes[0].className, mutableListOf(withTimes[0].timeTableList[0])),
                        LiveItemData(withTimes[1].className, mutableListOf(withTimes[1].timeTableList[0]))))
                }
                true
            } else {
                false
            }
        } else {
            false
        }

        return ClassCoursePageDataWrapper.LiveListWrapper(defaultLiveList, liveList, liveResultFailure, liveEmpty)
    }

    /** 将 MyCourse的 结果包装成相应的数据集合, 在后台线程处理 */
    private fun toMyCourseWrapper(myCourseResult: HttpResult<MyCourse>) =
        ClassCoursePageDataWrapper.MyCourseWrapper(myCourseResult.data, !myCourseResult.isSuccess())

    /** 订阅 产品/用户信息的变化 */
    fun subscribeUserChanges() {
        // Each user or product change reloads the whole page and then publishes the new product
        // info.
        addSubscription(appInfoBridge.observeUserAndProduct(
        ).observeOn(AndroidSchedulers.mainThread()).subscribe {
            // The default productType argument is read from appInfoBridge at the moment of this
            // call, before productInfo is updated below.
            loadPageData()
            productInfo.value = it.second
        })
    }

    /** 直播课 */
    private fun fetchLiveList(day: Week.Day, productType: String): Observable<HttpResult<List<LiveItemData>>> =
        courseRepository.getLiveClassUpdates(productType, day.startTime(), day.endTime())

    /** 我的课程 */
    private fun fetchMyCourse(productType: String): Observable<HttpResult<MyCourse>> = courseRepository.getMyCourses(productType)
}
