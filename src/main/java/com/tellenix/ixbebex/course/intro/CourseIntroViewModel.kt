/*
 * Backs the course intro screen. loadData fetches the intro, feeds its study times into the
 * caller's StudyTimeCache, publishes it to courseIntro and reports progress through pageState.
 * activeFeeCourse gives each call its own LiveData that tracks one activation request.
 */
package com.tellenix.ixbebex.course.intro

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.tellenix.entity.HttpResult
import com.tellenix.ui.Resource
import com.tellenix.view.pagestate.PageState
import com.tellenix.view.pagestate.loadDataToUpdateState
import com.tellenix.ixbebex.course.detail.StudyTimeCache
import kotlinx.coroutines.launch
import api.VideoApi
import api.ApiServiceProvider

/**
 * 课程详情 ViewModel
 */
class CourseIntroViewModel : ViewModel() {

  companion object {
    private const val PAGE_NAME = "课程介绍页"
  }

  private val repository: VideoApi by lazy {
    ApiServiceProvider.get()
  }

  /**
   * 页面状态
   */
  val pageState = MutableLiveData<PageState>()

  /**
   * 显示结果
   */
  val courseIntro = MutableLiveData<CourseIntroDTO>()


  fun activeFeeCourse(courseId: String): LiveData<Resource<Unit, String>> {
    // The first value has the flag set to true and no data. Once the request finishes, the
    // coroutine replaces it with a false flag plus either Unit or an error message.
    return MutableLiveData<Resource<Unit, String>>(Resource(true, null, null)).apply {
      viewModelScope.launch {
        value = try {
          repository.activeFee(courseId).throwOnFail("激活免费课")
          Resource<Unit, String>(false, Unit, null)
        } catch (e: Exception) {
          // Only an ApiException's message reaches the caller. Any other exception, or an
          // ApiException with a null message, yields the generic network-error text.
          Resource<Unit, String>(false, null, (e as? HttpResult.ApiException)?.message ?: "网络错误，请重试")
        }
      }
    }
  }

  fun loadData(courseId: String, calculator: StudyTimeCache) {
    viewModelScope.loadDataToUpdateState(
      PAGE_NAME,
      "加载页面数据",
      pageState,
      "课程正在更新中"
    ) {
      // If the response carries no data, requireNotNull throws here, so neither the cache nor
      // courseIntro is changed.
      val intro = requireNotNull(repository.loadCourseIntro(courseId).data)
      // Study times are stored before courseIntro is set, so anything reacting to the new intro
      // already finds them in the cache.
      calculator.setStudyTimes(intro.studyTimes)
      courseIntro.value = intro
      false
    }
  }
}
