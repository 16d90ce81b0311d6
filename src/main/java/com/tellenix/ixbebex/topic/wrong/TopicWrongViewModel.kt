/*
 * Loads the user's wrong-answer questions for the current product from the server and publishes
 * them to the UI through three LiveData fields: page state, the processed data and one-off
 * operation messages. The raw response is walked on the IO dispatcher to attach per-unit and
 * per-chapter counts and to build one count entry per category. A local broadcast triggers a
 * reload. Deleting everything reloads the list afterwards when the server reports success.
 */
package com.tellenix.ixbebex.topic.wrong

import android.app.Application
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import api.AccurateRepository
import appcontext.AppContextHolder
import model.TopicTypeCategory
import com.norrato.global.AppProductManager
import com.tellenix.contract.AppComponent
import com.tellenix.framework.net.HostManager
import com.tellenix.view.pagestate.PageState
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import title.TitleProvider
import retrofit2.Retrofit
import retrofit2.converter.moshi.MoshiConverterFactory
import timber.log.Timber

/**
 * 我的错题ViewModel
 */
class TopicWrongViewModel(private val app: Application) : AndroidViewModel(app) {
    /**
     * Built on first access, so the base URL is read once at that moment and kept for the life of
     * this view model.
     */
    private val apiService: AccurateRepository by lazy {
        val baseUrl = HostManager.baseUrl
        Retrofit.Builder()
            .addConverterFactory(MoshiConverterFactory.create())
            .client(AppComponent.obtain(AppContextHolder.get()).okHttpClient)
            .baseUrl(baseUrl)
            .build()
            .create(AccurateRepository::class.java)
    }

    val pageStateLiveData: MutableLiveData<PageState?> = MutableLiveData<PageState?>()

    val wrongWrapperLiveData: MutableLiveData<TopicWrongWrapper?> = MutableLiveData<TopicWrongWrapper?>()

    /**
     * The first value is a busy flag: TRUE with empty text while a delete runs, then FALSE with
     * the result text.
     */
    val messageLiveData: MutableLiveData<Pair<Boolean?, String?>?> = MutableLiveData<Pair<Boolean?, String?>?>()

    /**
     * Runs on every "topic_page_destroy" local broadcast and reloads the list.
     */
    private val localBroadcastReceiver: BroadcastReceiver = object : BroadcastReceiver() {
        override fun onReceive(context: Context, intent: Intent) {
            this@TopicWrongViewModel.loadWrongTopic()
        }
    }

    init {
        // This registration is paired with the unregister call in onCleared.
        LocalBroadcastManager.getInstance(app).registerReceiver(localBroadcastReceiver, IntentFilter("topic_page_destroy"))
    }

    /**
     * 对大key进行分组，并计算每组的题目总数.
     *
     * @param originData wrong的客户端返回数据
     */
    private suspend fun handleDataSuspend(originData: TopicWrong): TopicWrongWrapper {
        // The loops set the count fields on originData's own unit and chapter objects. The
        // returned wrapper reuses originData.dataList, so its topicList carries those counts.
        return withContext(Dispatchers.IO) {
            val categoryList: MutableList<TopicTypeCategory> = ArrayList<TopicTypeCategory>()
            val allCountMap: Map<String, Int> = originData.allCount
            val topicCategories: List<TopicWrong.TopicCategory> = originData.dataList

            for (topicCategory in topicCategories) {
                val topicUnits: List<TopicWrong.TopicUnit> = topicCategory.topicUnitList
                // 每个单元的数量
                for (topicUnit in topicUnits) {
                    val chapters: List<TopicWrong.TopicChapter> = topicUnit.topicChapterList
                    // The unit count comes from allCount, keyed by the unit's charpterId as a
                    // string. A missing key gives 0: with allCount {"12": 5}, id 12 gets 5 and id
                    // 13 gets 0.
                    topicUnit.count = allCountMap[topicUnit.charpterId.toString()]
                        ?: 0

                    // 每个单元下的每个章节的数量
                    for (chapterWrapper in chapters) {
                        val questions = chapterWrapper.questionList
                        // Unlike units, a chapter's count is just its question list size and is
                        // never read from allCount.
                        chapterWrapper.count = questions.size
                    }
                }

                //每个小类的错题数
                var typeCategoryName: String = topicCategory.typeCategoryName
                // The name is trimmed before comparing, so padded names still match. Only the
                // displayed name is replaced; the count key below still comes from charpterId.
                if (typeCategoryName.trim() == "历年真题") {
                    typeCategoryName = TitleProvider.getTitle()
                }
                val key = topicCategory.charpterId.toString()

                val category = TopicTypeCategory(
                    typeCategoryName, allCountMap
                        .get(key) ?: 0
                )
                categoryList.add(category)
            }

            // Callers receive a copy of categoryList.
            TopicWrongWrapper(ArrayList<TopicTypeCategory>(categoryList), originData.dataList)
        }
    }

    fun deleteAllWrong() {
        viewModelScope.launch {
            // Marks the delete as in progress before the network call.
            messageLiveData.setValue(Pair<Boolean?, String?>(java.lang.Boolean.TRUE, ""))
            try {
                val productType = AppProductManager.getCurrentProduct().productType
                val wrong = apiService.deleteWrongTopics(productType)
                if (wrong.isSuccess) {
                    messageLiveData.setValue(Pair<Boolean?, String?>(java.lang.Boolean.FALSE, "删除全部错题成功"))
                    // Reloads the list only after a successful delete. A failure leaves the
                    // current list untouched.
                    loadWrongTopic()
                } else {
                    messageLiveData.setValue(Pair<Boolean?, String?>(java.lang.Boolean.FALSE, "删除全部错题失败"))
                }
            } catch (e: java.lang.Exception) {
                messageLiveData.setValue(Pair<Boolean?, String?>(java.lang.Boolean.FALSE, "删除全部错题失败"))
                Timber.tag(LOG_TAG).e(e, "删除错题失败")
            }
        }
    }

    fun loadWrongTopic() {
        viewModelScope.launch {
            // Each load begins in the loading state. The last wrapper stays in
            // wrongWrapperLiveData until a non-empty result replaces it.
            pageStateLiveData.setValue(PageState.LoadingState())
            try {
                val productType = AppProductManager.getCurrentProduct().productType
                val wrong =
                    apiService.getTopicWrong(productType)
                if (wrong.isSuccess) {
                    val dataListItems =
                        wrong.data?.dataList
                    // A null body and an empty list both lead to EmptyState without touching the
                    // wrapper.
                    if (dataListItems.isNullOrEmpty()) {
                        pageStateLiveData.setValue(PageState.EmptyState())
                    } else {
                        // data cannot be null here, because the non-empty list above was read from
                        // it.
                        val wrapper = handleDataSuspend(wrong.data!!)
                        Timber.tag(LOG_TAG).d("处理之后的笔记列表--->$wrapper")
                        wrongWrapperLiveData.setValue(wrapper)
                        pageStateLiveData.setValue(PageState.SuccessState)
                    }
                } else {
                    // A non-success response gives ErrorState, while a thrown exception gives
                    // NetworkErrorState below.
                    pageStateLiveData.setValue(PageState.ErrorState())
                }
                Timber.tag(LOG_TAG).d("获取笔记的数据:->$wrong")
            } catch (e: java.lang.Exception) {
                Timber.tag(LOG_TAG).e(e, "获取笔记数据失败")
                pageStateLiveData.setValue(PageState.NetworkErrorState())
            }
        }
    }

    override fun onCleared() {
        super.onCleared()
        // Removes the receiver registered in init.
        LocalBroadcastManager.getInstance(getApplication<Application>()).unregisterReceiver(localBroadcastReceiver)
    }

    companion object {
        private const val LOG_TAG: String = "我的错题-->"
    }
}
