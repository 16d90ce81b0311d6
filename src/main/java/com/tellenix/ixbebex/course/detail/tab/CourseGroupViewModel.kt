/*
 * Loads one tab's course list in viewModelScope and exposes it through LiveData. Because the scope
 * belongs to the view model, a load that finishes while the fragment's view is gone still stores
 * its result for the next observer.
 */
package com.tellenix.ixbebex.course.detail.tab

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.tellenix.ixbebex.course.detail.CourseDetailDataHandler
import com.tellenix.ixbebex.course.detail.CourseList
import kotlinx.coroutines.launch
import timber.log.Timber

class CourseGroupViewModel : ViewModel() {
    private val data = MutableLiveData<CourseList>()

    /**
     * Returns the mutable LiveData itself, not a read-only view of it.
     */
    fun getData(): MutableLiveData<CourseList> {
        return data
    }

    fun loadData(dataHandler: CourseDetailDataHandler, index: Int) {
        viewModelScope.launch {
            try {
                // viewModelScope runs on the main dispatcher, so setting value directly is allowed
                // here.
                data.value = dataHandler.getCourseList(index)
                Timber.tag(TAG).i("加载数据成功，tab:${index}")
            } catch (e: Exception) {
                // A failure is only logged; data keeps its previous value, so the list on screen
                // stays unchanged.
                Timber.tag(TAG).e(e, "加载失败,tab:${index}")
            }
        }
    }

    companion object {
        private const val TAG = "课程详情-tab页"
    }
}
