/*
 * Holds the home screen's state as LiveData: the banner, the live class list, the course guide
 * list and the current product. Each user or product change from the app info bridge calls
 * refreshData. refreshData starts two loads. One is the banner request. The other zips the live
 * list and course guide requests into one MainPageDataWrapper, which is then split into the
 * separate LiveData fields. Network work runs on io threads, and results are posted on the main
 * thread. The bridge stream uses RxJava 1 through addSubscription, while network calls use RxJava
 * 2 through addDisposable.
 */
package com.norrato.main.home

import android.app.Application
import android.util.Log
import androidx.lifecycle.MutableLiveData
import app.network.api.ApiFactory
import app.network.api.CourseApi
import app.network.api.PriceApi
import app.util.todayStartMillis
import app.util.weekEndMillis
import com.norrato.main.classcourse.entity.LiveItemData
import com.norrato.main.classcourse.entity.TimeTable
import com.norrato.main.entity.BannerEntity
import com.norrato.main.entity.BannerItem
import com.norrato.main.entity.CourseGuidePageData
import com.norrato.main.home.MainPageDataWrapper.LiveListWrapper
import com.oblelio.views.StateFrameLayout.ViewState
import com.tellenix.contract.AppComponent
import com.tellenix.contract.communicate.IAppInfoBridge
import com.tellenix.contract.communicate.IProductInfoManager.IProductInfo
import com.tellenix.contract.util.CommonUtil
import com.tellenix.contract.viewmodel.BaseViewModel
import com.tellenix.entity.HttpResult
import io.reactivex.Observable
import io.reactivex.ObservableSource
import io.reactivex.schedulers.Schedulers
import rx.android.schedulers.AndroidSchedulers
import io.reactivex.android.schedulers.AndroidSchedulers as Rx2AndroidSchedulers

/**
 * 首页的viewModel，处理跟首页相关的业务逻辑
 */
class HomeViewModel(app: Application) : BaseViewModel(app) {

    private val tag = "HomeViewModel"

    /**
     * 该页面的状态
     */
    val viewState = MutableLiveData<ViewState>()

    /**
     * 业务模块公共数据桥梁
     */
    private val appInfoBridge: IAppInfoBridge = AppComponent.obtain(app).appInfoBridge

    /**
     * 商品发生变化的时候，重新请求数据
     */
    fun subscribeUserAndProduct() {
        // The bridge stream is an RxJava 1 observable, so it is moved to the main thread with the
        // rx.android scheduler rather than the RxJava 2 one imported under an alias.
        addSubscription(appInfoBridge.observeUserAndProduct()
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe { this.onUserAndProductChanged(it) })
    }

    /**
     * 用户和产品信息变化的时候，重新请求数据
     */
    private fun onUserAndProductChanged(pair: androidx.core.util.Pair<*, IProductInfo>) {
        // The refresh reads product type and user name from the bridge itself, not from this pair,
        // so setting productInfo afterwards does not change what gets requested.
        refreshData()
        productInfo.value = pair.second
    }


    /**
     * 刷新直播和轮播图数据
     */
    fun refreshData() {
        loadBanner()
        loadLiveAndCourseGuide()
    }


    private val mainMobileApiService: CourseApi = ApiFactory.createCourseApi()

    private val bannerService: PriceApi = ApiFactory.createPriceApi()

    /**
     * 轮播图数据
     */
    val bannerLiveData = MutableLiveData<Pair<ViewState, List<BannerItem>>>()

    /**
     * 课程导读数据
     */
    val courseGuideList = MutableLiveData<List<CourseGuidePageData.ListItem>>()


    /**
     * 最新的商品信息
     */
    val productInfo = MutableLiveData<IProductInfo>()

    /**
     * 直播列表
     */
    val liveList = MutableLiveData<List<TimeTable>>()

    /**
     * 默认显示的直播列表，取前三条直播
     */
    val defaultLiveList = MutableLiveData<List<TimeTable>>()

    /**
     * 是否需要显示展开/合并更多直播的按钮
     */
    val needShowExpand: MutableLiveData<Boolean> = MutableLiveData()


    /**
     * 加载banner
     */
    fun loadBanner() {
        // Emits LOADING with an empty list first, so observers clear the old banner before the
        // request finishes.
        bannerLiveData.value = Pair(ViewState.LOADING, ArrayList())
        val userName = appInfoBridge.userInfo.username
        // Product type and user name are read from the bridge at call time, so each load uses the
        // latest values.
        addDisposable(bannerService.getBanner(appInfoBridge.productInfo.productType, userName)
                .subscribeOn(Schedulers.io())
                .map { fillBannerPaths(it) }
                .observeOn(Rx2AndroidSchedulers.mainThread())
                .subscribe({ this.onBannerLoaded(it) }, { this.onBannerError(it) }))
    }



    /**
     * 加载直播数据和课程导读数据
     */
    fun loadLiveAndCourseGuide(productType: String = appInfoBridge.productInfo.productType) {
        viewState.value = ViewState.LOADING
        // zip emits once, after both requests have delivered. An exception in either source fails
        // the whole zip and lands in onMainPageError. A live result that is not a success does not
        // fail here; it is carried as a flag in the wrapper instead.
        addDisposable(Observable.zip(
                fetchLiveList(productType),
                fetchCourseGuideList(productType))
        { liveListHttpResult, courseGuidePageDataListItemList ->
            combineMainPageData(liveListHttpResult, courseGuidePageDataListItemList)
        }.subscribeOn(Schedulers.io())
                .observeOn(Rx2AndroidSchedulers.mainThread())
                .subscribe({ this.onMainPageLoaded(it) },
                        { this.onMainPageError(it) }))
    }


    private fun onBannerError(throwable: Throwable) {
        bannerLiveData.value = Pair(ViewState.NET_ERROR, ArrayList())
        Log.e(tag, "获取banner失败:${throwable.localizedMessage}")
    }


    /**
     * 获取到banner数据
     */
    private fun onBannerLoaded(bannerEntity: BannerEntity) {
        // Gives three outcomes: CONTENT with the items, EMPTY when a successful response has no
        // items, and NET_ERROR when the response is not a success.
        if (bannerEntity.isSuccess()) {
            if (!CommonUtil.isEmpty(bannerEntity.list)) {
                bannerLiveData.value = Pair(ViewState.CONTENT, bannerEntity.list)
            } else {
                bannerLiveData.value = Pair(ViewState.EMPTY, ArrayList())
            }
        } else {
            bannerLiveData.value = Pair(ViewState.NET_ERROR, ArrayList())
        }
    }

    /**
     * 拼接banner的url路径，这些路径是不完整的，需要添加basePath
     */
    private fun fillBannerPaths(bannerEntity: BannerEntity): BannerEntity {
        // Each item is mutated in place and the same entity is returned. For example, basepath
        // "img/" and adpic "a.png" become "img/a.png".
        for (bannerItem in bannerEntity.list) {
            bannerItem.adpic =
                    bannerEntity.basepath.plus(bannerItem.adpic)
        }
        return bannerEntity
    }

    /**
     * 将课程导读的数据转换一下
     */
    private fun toCourseGuideList(pageDataHttpResult: HttpResult<CourseGuidePageData>): ObservableSource<List<CourseGuidePageData.ListItem>> {
        // A result that is not a success yields an empty list rather than an error, so the zip
        // still completes and the guide section simply shows nothing.
        val entityList: MutableList<CourseGuidePageData.ListItem> = ArrayList()
        if (pageDataHttpResult.isSuccess()) {
            // A successful result is expected to carry data. A null here throws inside flatMap and
            // reaches onMainPageError.
            for (source in pageDataHttpResult.data!!.prices) {
                // Only sources of type "kecheng" or "free" are kept. Each kept item is tagged with
                // the page base path and its source type, and order follows the prices list.
                if (source.type == "kecheng" || source.type == "free") {
                    for (item in source.list) {
                        item.basePath = pageDataHttpResult.data!!.basepath
                        item.courseType = source.type
                    }
                    entityList.addAll(source.list)
                }
            }
        }
        return Observable.just(entityList)
    }

    /**
     * 获取直播列表
     */
    private fun fetchLiveList(itype: String): Observable<HttpResult<List<LiveItemData>>> {
        // Requests live classes from the start of today to the end of the week.
        return mainMobileApiService.getLiveClassUpdates(
                itype,
                todayStartMillis(),
                weekEndMillis()
        )
    }

    /**
     * 获取课程导读列表
     */
    private fun fetchCourseGuideList(itype: String): Observable<List<CourseGuidePageData.ListItem>> =
            mainMobileApiService.getCourseGuide(itype)
                    .flatMap {
                        // Wraps the converted list in a single emission, so this source emits
                        // exactly once per response.
                        toCourseGuideList(it)
                    }


    /**
     * 课程导读和课程直播获取到数据的回调
     */
    private fun onMainPageLoaded(pageLoaded: MainPageDataWrapper) {
        // The page turns CONTENT even when the live part failed; updateLiveState then shows empty
        // live lists for that case.
        viewState.value = ViewState.CONTENT
        updateLiveState(pageLoaded.liveListWrapper)
        courseGuideList.value = pageLoaded.courseGuideList
    }

    /**
     * 课程导读和课程直播获取到数据的错误回调
     */
    private fun onMainPageError(throwable: Throwable) {
        this.viewState.value = ViewState.NET_ERROR
        Log.e(tag, "获取首页数据失败--->" + throwable.localizedMessage)
    }

    /**
     * 更新直播列表数据
     */
    private fun updateLiveState(liveListWrapper: LiveListWrapper) {
        //如果直播列表获取失败了,设置为空
        if (liveListWrapper.liveResultFailure) {
            // When the live request failed, both lists are cleared and the expand button is
            // hidden, even if some data came back.
            defaultLiveList.value = mutableListOf()
            liveList.value = mutableListOf()
            needShowExpand.value = false
        } else {
            // The preview list is empty when there are three or fewer entries, so the full list is
            // shown instead. For example, with 2 entries both appear and expand stays false.
            defaultLiveList.value =
                    if (CommonUtil.isEmpty(liveListWrapper.defaultLiveList)) liveListWrapper.liveList else liveListWrapper.defaultLiveList
            liveList.value = liveListWrapper.liveList
            needShowExpand.value = liveListWrapper.isNeedShowExpand
        }
    }

    /**
     * 将直播数据封装成Wrapper类
     */
    private fun buildLiveListWrapper(liveListHttpResult: HttpResult<List<LiveItemData>>): LiveListWrapper {
        val defaultLiveList: MutableList<TimeTable> = mutableListOf()
        val liveList: MutableList<TimeTable> = mutableListOf()
        // The failure flag is computed separately from data. Any data that is present is still
        // flattened, but updateLiveState discards it when this flag is set.
        val isLoadFailure = !liveListHttpResult.isSuccess()
        var isNeedShowExpand = true
        //获取直播数据列表
        if (liveListHttpResult.data != null) {
            // Time tables from every live item are flattened, in order, into one list.
            for (liveItem in liveListHttpResult.data) {
                for (timeTable in liveItem.timeTableList) {
                    liveList.add(timeTable)
                }
            }
        }
        //如果直播超过三条，首页只取前三条
        if (liveList.size > 3) {

            // The preview gets the first three only when there are more than three. For example, 5
            // entries give a 3-item preview with expand on, while exactly 3 give an empty preview
            // with expand off.
            defaultLiveList.addAll(
                    listOf(
                            liveList[0], liveList[1], liveList[2]
                    )
            )
        } else {
            isNeedShowExpand = false
        }
        return LiveListWrapper(
                liveList,
                defaultLiveList,
                isNeedShowExpand,
                isLoadFailure)
    }

    /**
     * 合并直播和课程导读的数据到entity中
     */
    private fun combineMainPageData(liveListHttpResult: HttpResult<List<LiveItemData>>, courseGuideList: List<CourseGuidePageData.ListItem>): MainPageDataWrapper {
        // Runs inside the zip on the io thread, so the live list is reshaped before the result
        // reaches the main thread.
        return MainPageDataWrapper(
                liveListWrapper = buildLiveListWrapper(liveListHttpResult),
                courseGuideList = courseGuideList
        )
    }


}
