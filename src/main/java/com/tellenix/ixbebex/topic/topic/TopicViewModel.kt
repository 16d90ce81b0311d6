/*
 * Drives a page of topics to answer. loadPageData fetches the topic summaries from the network,
 * either by chapter or by question ids, and loads the saved progress record from the local
 * database. It then hands the list to TopicLoader and publishes it through LiveData together with
 * a PageState. As the user answers, updateAnswer copies each answer into the summary list and
 * uploads it, updatePosition tracks the current index, and saveDoTopicInfo writes the counts, end
 * time and position back to the database. TopicModePerformer chooses the query, the storage keys,
 * whether progress is saved and how answers are tagged, and restartTest clears the cached topics
 * and stored record before reloading.
 */
package com.tellenix.ixbebex.topic.topic

import android.app.Application
import android.content.Intent
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewModelScope
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import api.AccurateRepository
import com.norrato.DBdefine.AppDatabaseHelper
import com.norrato.DBdefine.DoTopicInfo
import com.norrato.enumerate.DoTopicInfoSerializeType
import com.norrato.enumerate.TopicAnswerSerializeType
import com.norrato.global.UserInfoManager
import com.norrato.topic.TopicDesc
import com.norrato.topic.TopicDescResponse
import com.norrato.topic.TopicEntity
import com.google.gson.Gson
import com.tellenix.contract.util.AppExecutors
import com.tellenix.entity.HttpResult
import com.tellenix.view.pagestate.PageState
import com.tellenix.ixbebex.topic.entity.TopicWrongJson
import com.tellenix.ixbebex.topic.modes.TopicModePerformer
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import timber.log.Timber

/**
 * Built through Factory, which passes its modePerformer and topicLoader here by position in the
 * opposite order of its own parameters.
 */
class TopicViewModel(
    private val app: Application,
    private val modePerformer: TopicModePerformer,
    private val topicLoader: TopicLoader,
    private val topicSessionId: Long = 0
) : AndroidViewModel(app) {

    /**
     * Holds the summaries in display order; updateAnswer and uploadWrongTopics change these
     * objects in place without posting a new value.
     */
    @JvmField
    val topicDescs = MutableLiveData<List<TopicDesc>>()

    /**
     * Stays null until the first loadPageData reaches the database step, so updatePosition and
     * saveDoTopicInfo do nothing before then.
     */
    @Volatile
    @JvmField
    var doTopicInfo: DoTopicInfo? = null


    @JvmField
    val pageState = MutableLiveData<PageState>()

    private val isRedoWrong: Boolean
        get() = modePerformer.topicAnswerSerializeType == TopicAnswerSerializeType.REDO_WRONG

    /**
     * Lazy, so the Retrofit client is built once per view model and only when the first request
     * needs it.
     */
    private val apiService: AccurateRepository by lazy { ApiServiceSupplier() }

    private val dbManager: AppDatabaseHelper by lazy { AppDatabaseHelper.getInstance(app) }

    private val productType: String by lazy { ProductTypeSupplier() }

    private fun uploadAnswer(topic: TopicEntity) {
        // No upload happens in redo-wrong mode or for topics whose chapter id is 0.
        if (isRedoWrong) return
        if (topic.chapterId == 0) return
        if (topic.uiType == 2) {// 分析题答案不上传
            Timber.tag(LOG_TAG).d("分析题不上传答案")
            return
        }
        viewModelScope.launch {
            // Up to four attempts, with a 300 ms pause after each failed one, so a request that
            // fails every time adds about 1200 ms of waiting.
            repeat(4) { _ ->
                try {
                    val httpResult = apiService.uploadAnswer(
                        productType,
                        topic.questionId.toString(),
                        topic.chapterId.toString(),
                        topic.userAnswer,
                        modePerformer.topicAnswerSerializeType.localId.toString(),
                        topic.testId
                    )

                    if (httpResult.isSuccess) {
                        Timber.tag(LOG_TAG).d("上传用户答案---->成功")
                        // Leaves the whole coroutine, which ends the remaining retries.
                        return@launch
                    } else {
                        Timber.tag(LOG_TAG).d("上传用户答案---->失败:" + httpResult.msg)
                    }

                } catch (e: Exception) {
                    Timber.tag(LOG_TAG).e(e, "上传用户答案失败--->")
                }
                delay(300)
            }
        }

    }

    /**
     * 重新测试逻辑，配合[modePerformer] 才能做到真正的重新测试
     */
    private suspend fun clearAnswer() {
        // The mode's own reset runs first, then the stored record for this user, serialize type
        // and id is deleted, all off the main thread.
        withContext(Dispatchers.IO) {
            modePerformer.doRestartOnIoThread()
            dbManager.topicInfoStore.deleteTopicInfo(
                UserInfoManager.getInstance(app).username,
                modePerformer.doTopicInfoSerializeType,
                modePerformer.serializeId
            )
        }
    }

    private suspend fun loadDoTopicInfo(): DoTopicInfo {
        return withContext(Dispatchers.IO) {
            // When nothing is stored, a new record keyed by the serialize id is used, so callers
            // always receive a non-null value.
            AppDatabaseHelper.getInstance(app).topicInfoStore.getTopicInfo(
                UserInfoManager.getInstance(app).username,
                modePerformer.doTopicInfoSerializeType,
                modePerformer.serializeId
            ) ?: DoTopicInfo(modePerformer.serializeId)
        }
    }

    private suspend fun loadTopicDescs(): List<TopicDesc> =
        withContext(Dispatchers.IO) {
            apiService.run {
                val result: HttpResult<TopicDescResponse> =
                    if (modePerformer.findType == 1) {
                        getTopicDescsByChapter(
                            productType,
                            chapterId = modePerformer.charpterId,
                            answerType = modePerformer.topicAnswerSerializeType.localId.toString()
                        )
                    } else {
                        getTopicDescsByIds(
                            productType,
                            questionIds = modePerformer.questionIds,
                            answerType = modePerformer.topicAnswerSerializeType.localId.toString()
                        )
                    }

                // A missing data or list yields an empty list, which loadPageData shows as the
                // empty state.
                result.data?.quesAbbList ?: emptyList()
            }.apply { forEachIndexed { index, topicDesc -> topicDesc.index = index } }
        }

    fun restartTest() {
        // The loader cache is cleared synchronously, before the coroutine clears the stored
        // answers.
        resetLoader()
        viewModelScope.launch {
            pageState.value = PageState.LoadingState()
            // A failure while clearing is ignored, so the page still reloads.
            try {
                clearAnswer()
            } catch (e: Exception) {
            }
            // Passing true makes the reload finish with onAfterRestart instead of
            // onFinishLoadData.
            loadPageData(true)
        }
    }

    fun updateAnswer(topic: TopicEntity, postion: Int) {
        // An out-of-range position throws here; the summary is updated in place before the answer
        // is uploaded.
        topicDescs.value?.get(postion)?.let { topicDesc ->
            topicDesc.ansow = topic.userAnswer
            topicDesc.isHasModify = topic.isHasModify
        }
        uploadAnswer(topic)
    }

    fun saveDoTopicInfo() {
        val doTopicInfo = doTopicInfo ?: return
        if (topicDescs.value.isNullOrEmpty()) return
        // The counts and end time are updated in memory even when the mode does not persist them.
        doTopicInfo.calcTopicCountInfo(topicDescs.value ?: emptyList())
        doTopicInfo.endTime = System.currentTimeMillis()
        if (modePerformer.doTopicInfoSerializeType == DoTopicInfoSerializeType.NOT_SAVE) {
            // 不需要保存用户数据
            return
        }
        // The database write runs on the IO dispatcher and uses the default helper instance.
        viewModelScope.launch(context = Dispatchers.IO) {
            AppDatabaseHelper.getDefault().topicInfoStore.saveTopicInfo(
                UserInfoManager.getInstance(app).username,
                modePerformer.serializeId,
                modePerformer.doTopicInfoSerializeType,
                doTopicInfo
            )
        }
    }


    /**
     * 只提交修改过的错题
     */
    fun uploadWrongTopics() {
        if (isRedoWrong) {
            return
        }
        viewModelScope.launch {
            // Only summaries the user changed and answered wrongly are sent; an absent list sends
            // an empty JSON array.
            val wrongTopicJsonList = topicDescs.value
                ?.filter { it.isHasModify && !it.isAnswerCorrect(true) }
                ?.run {
                    map { topicDesc ->
                        TopicWrongJson(
                            topicDesc.questionId.toIntOrNull() ?: 0,
                            0
                        )
                    }
                } ?: emptyList()
            Timber.tag(LOG_TAG).d("提交错题的数量--->" + wrongTopicJsonList.size)
            try {
                apiService.uploadWrongTopics(
                    UserInfoManager.getInstance(app).username,
                    productType,
                    Gson().toJson(wrongTopicJsonList)
                ).apply {
                    // After a 200 response the modify flags are cleared, so the next call sends
                    // only topics changed since then.
                    if (code == 200) {
                        //上传成功，重置错题上传状态，防止重复上传
                        topicDescs.value?.forEach { it.isHasModify = false }
                    }
                }
            } catch (e: Exception) {
                Timber.tag(LOG_TAG).e(e, "提交错题失败--->")
            }

        }
    }



    override fun onCleared() {
        super.onCleared()
        // Data is synced first, and the destroy broadcast is posted to the main handler 200 ms
        // later.
        DataSyncHelper.syncData(app)

        AppExecutors.mainHandler().postDelayed({
            sendDestroyBroadcast(this)
        }, 200)
    }

    fun resetLoader() = topicLoader.clearCache()

    fun loadPageData(justReloadTopic: Boolean = false) {
        viewModelScope.launch {
            val startTime = System.currentTimeMillis()
            pageState.value = PageState.LoadingState()
            try {
                // Summaries are fetched before the progress record, so a network failure skips the
                // database read and shows the network error state.
                val topicDescList = loadTopicDescs()

                doTopicInfo = loadDoTopicInfo().also { topicInfo ->
                    Timber.tag(LOG_TAG).d("获取到的做题记录--->$topicInfo")
                }


                if (topicDescList.isEmpty()) {
                    Timber.tag(LOG_TAG).d("获取到的topicDescList 为空")
                    pageState.value = PageState.EmptyState()
                } else {
                    // The loader receives the list before preloading from the saved position, or
                    // from 0 when no record is present.
                    topicLoader.setTopicDescs(topicDescList)
                    topicLoader.preLoad(
                        doTopicInfo?.position ?: 0,
                        modePerformer.topicAnswerSerializeType.id.toString()
                    )

                    // LiveData is published only after the loader is ready, so observers can
                    // request topics right away.
                    topicDescs.value = topicDescList
                    pageState.value = PageState.SuccessState

                    if (! justReloadTopic) {
                        modePerformer.onFinishLoadData()
                    } else {
                        modePerformer.onAfterRestart()
                    }
                }
                Timber.tag(LOG_TAG).d("获取题目缩略信息成功，共:" + topicDescList.size + "条")

            } catch (e: Exception) {
                Timber.tag(LOG_TAG).e(e, "获取题目缩略失败")
                pageState.value = PageState.NetworkErrorState()
            }

            Timber.tag(LOG_TAG).d("获取题目缩略信息耗时:" + (System.currentTimeMillis() - startTime) + "ms")
        }
    }

    /**
     * Changes only the in-memory record; saveDoTopicInfo must run for the position to be stored.
     */
    fun updatePosition(position: Int) {
        doTopicInfo?.position = position
    }

    private fun sendDestroyBroadcast(viewModel: TopicViewModel) {
        viewModel.apply {
            // The broadcast uses LocalBroadcastManager, so it stays inside this process.
            LocalBroadcastManager.getInstance(app).sendBroadcast(Intent("topic_page_destroy"))
        }
    }


    class Factory(
        val application: Application,
        val topicLoader: TopicLoader,
        val modePerformer: TopicModePerformer,
        private val topicSessionId: Long = 0
    ) : ViewModelProvider.Factory {
        /**
         * Returns a TopicViewModel whatever modelClass is requested; the unchecked cast assumes
         * the caller asked for this class.
         */
        override fun <T : ViewModel> create(modelClass: Class<T>): T {
            return TopicViewModel(
                application,
                modePerformer,
                topicLoader,
                topicSessionId,
            ) as T
        }

    }

    companion object {
        private const val LOG_TAG = "做题页面"
    }
}
