/*
 * Backs a course guide description screen through LiveData. loadGuide fetches the guide for a
 * price id and the current user's username on an IO thread, builds the description URL there, then
 * publishes on the main thread either the detail and video list or an error view state. openCourse
 * sends an open request and reports progress and outcome as a Pair in openResultLiveData. Each
 * subscription is handed to addDisposable from BaseViewModel.
 */
package com.norrato.hukao.course.coursedesc

import android.app.Application

import androidx.lifecycle.MutableLiveData

import com.norrato.hukao.course.entity.CourseGuideEntity
import com.oblelio.views.StateFrameLayout
import com.tellenix.contract.AppComponent
import com.tellenix.contract.viewmodel.BaseViewModel

import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

import api.ApiProvider as ApiClient

class CourseGuideDescViewModel(val app: Application) : BaseViewModel(app) {


    val viewStateLiveData = MutableLiveData<StateFrameLayout.ViewState>()
    private val courseGuideRepository = ApiClient.courseGuideRepository()
    private val courseRepository = ApiClient.courseApiService()
    /**
     * The bridge is resolved from AppComponent only on first use, which is the first loadGuide
     * call.
     */
    private val appInfoBridgeLazy = lazy {
        AppComponent.obtain(app).appInfoBridge
    }

    val courseGuideDetailLiveData = MutableLiveData<CourseGuideEntity.Detail>()
    val videosLiveData = MutableLiveData<List<CourseGuideEntity.Video>>()
    val openResultLiveData = MutableLiveData<Pair<Boolean, String>>()

    private fun getAppInfoBridge() = appInfoBridgeLazy.value


    fun loadGuide(priceId: String) {
        // Setting value directly means loadGuide must be called on the main thread, as LiveData
        // requires.
        viewStateLiveData.value = StateFrameLayout.ViewState.LOADING
        addDisposable(courseGuideRepository.getCourseGuide(priceId, getAppInfoBridge().userInfo.username)
            .subscribeOn(Schedulers.io())
            .map { guideEntity ->
                // The description URL is the base path followed by the course's relative URL
                guideEntity.apply {
                    // This runs on the IO thread before observeOn and changes the detail in place;
                    // for example, basepath "a/" and url "b" give "a/b".
                    detail.courseDescUrl = basepath  + course.url
                }
            }
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({
                // Only code 1 counts as success; any other code shows OTHER_ERROR and leaves the
                // detail and videos LiveData unchanged.
                if (it.code == 1) {
                    viewStateLiveData.value = StateFrameLayout.ViewState.CONTENT
                    courseGuideDetailLiveData.value = it.detail
                    videosLiveData.value = it.videos
                } else viewStateLiveData.value = StateFrameLayout.ViewState.OTHER_ERROR
            }, {
                // Any error in the stream, including one thrown by the map step, is shown as
                // NET_ERROR.
                viewStateLiveData.value = StateFrameLayout.ViewState.NET_ERROR
            })
        )

    }

    fun openCourse(courseType: String, productType: String) {
        // A first value of true marks the request as in progress, with an empty message; every
        // outcome below sets it back to false.
        openResultLiveData.value = Pair(true, "")
        addDisposable(courseRepository.openCourse(productType, courseType)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({ httpResult ->
                if (httpResult.isSuccess) {
                    openResultLiveData.value = Pair(false, "开通成功")
                } else {
                    // Codes 319 and 320 pass the server's own message through; any other failing
                    // code gets the fixed failure text.
                    when (httpResult.code) {
                        319, 320 -> openResultLiveData.value = Pair(
                            false,
                            httpResult.msg
                        )
                        else -> openResultLiveData.value = Pair(false, "开通失败")
                    }

                }
            }, {

                // Stream errors report the same fixed failure text as unrecognised codes.
                openResultLiveData.value = Pair(false, "开通失败")
            })
        )
    }

}
