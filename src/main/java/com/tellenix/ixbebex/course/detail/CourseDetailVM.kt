/*
 * Loads one course's details through the video API and exposes them to the screen as LiveData.
 * getDetail runs its request inside loadDataToUpdateState, which updates pageState. The response
 * first fills the data handler, and detailLiveData then receives what the handler returns.
 */
package com.tellenix.ixbebex.course.detail

import android.annotation.SuppressLint
import android.app.Application
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.tellenix.view.pagestate.PageState
import com.tellenix.view.pagestate.loadDataToUpdateState
import api.ApiServiceProvider
import api.VideoApi

class CourseDetailVM(val app: Application) : AndroidViewModel(app) {
    private val repository: VideoApi by lazy { ApiServiceProvider.get() }
    val pageState = MutableLiveData<PageState>()

    val detailLiveData = MutableLiveData<CourseDetail>()

    val loading=MutableLiveData(false)
    val priceId= MutableLiveData<String?>(null)

    @SuppressLint("CheckResult")
    fun reset(){
    }

    @SuppressLint("CheckResult")
    fun buy(priceId: String) {
    }


    fun getDetail(priceId: String, dataHandler: CourseDetailDataHandler) {
        // The block ends with a Boolean that loadDataToUpdateState receives; following the comment
        // below, an empty group list gives true and marks the course as still being updated.
        viewModelScope.loadDataToUpdateState(
            COURSE_DETAIL_TITLE,
            "加载课程详情",
            pageState = pageState,
            "课程正在更新中"
        ) {
            repository.getCourseDetail(priceId).run {
                this.throwOnFail("加载课程详情")
                // requireNotNull throws IllegalArgumentException when data is null, so the handler
                // never receives null.
                val detail = requireNotNull(this.data)

                // The handler is filled first and then read back, so detailLiveData carries the
                // handler's version of the data rather than the raw response.
                dataHandler.initData(detail)
                detailLiveData.value = dataHandler.getCourseDetail()

                // 没有分组时视为课程正在更新中
                detail.list.isEmpty()
            }
        }
    }

    companion object {
        private const val COURSE_DETAIL_TITLE = "课程详情"
    }
}
