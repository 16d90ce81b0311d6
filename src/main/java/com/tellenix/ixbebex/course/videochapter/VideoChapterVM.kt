/*
 * Loads the chapter list for a class through VideoApi and gives it to the screen as LiveData.
 * loadDataToUpdateState keeps pageStateLiveData updated with the loading state.
 */
package com.tellenix.ixbebex.course.videochapter

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.tellenix.view.pagestate.PageState
import com.tellenix.view.pagestate.loadDataToUpdateState
import api.ApiServiceProvider
import api.VideoApi

class VideoChapterVM(application: Application) : AndroidViewModel(application) {
    companion object {
        private const val courseTitle: String = "录播课"
    }

    /**
     * The service is looked up the first time it is used, which is the first loadData call.
     */
    private val service by lazy<VideoApi> {
        ApiServiceProvider.get()
    }

    /**
     * 自定义页面的加载状态信息（加载中，加载失败，加载成功）
     */
    val pageStateLiveData: MutableLiveData<PageState> = MutableLiveData<PageState>()

    /**
     * 章节数据
     */
    val chapterLiveData = MutableLiveData<VideoChapterBO>()

    /**
     * 加载章节列表，列表为空时返回 true
     */
    fun loadData(classId: String, chapterId: String) {
        val simplePage = "加载列表数据"
        viewModelScope.loadDataToUpdateState(
                courseTitle,
                simplePage,
                pageStateLiveData,
                "课程更新中") {

            val response = service.loadChapters(classId = classId, chapterId = chapterId)
            response.content.run {
                // chapterLiveData is set before the empty check, so observers receive the result
                // even when videos is empty.
                chapterLiveData.value = this
                videos.isEmpty()
            }
        }
    }
}
