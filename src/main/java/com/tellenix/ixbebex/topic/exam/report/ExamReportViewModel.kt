/*
 * Loads a chapter's exam-mode topic list through a Retrofit service and reports progress through
 * pageState: loading first, then empty, success, error or network error. On a non-empty result,
 * each topic gets its list position as its index, and two comma-separated id strings are built,
 * one for all questions and one for the wrong ones. The id strings are plain vars that are only
 * written on that path, so callers should read them after pageState shows success.
 */
package com.tellenix.ixbebex.topic.exam.report

import android.app.Application
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import api.AccurateRepository
import appcontext.AppContextHolder
import com.norrato.enumerate.TopicAnswerSerializeType
import com.norrato.global.AppProductManager
import com.norrato.topic.TopicDesc
import com.tellenix.contract.AppComponent
import com.tellenix.contract.viewmodel.BaseViewModel
import com.tellenix.framework.net.HostManager
import com.tellenix.view.pagestate.PageState
import kotlinx.coroutines.launch
import retrofit2.Retrofit
import retrofit2.converter.moshi.MoshiConverterFactory
import timber.log.Timber

class ExamReportViewModel(private val app: Application) : BaseViewModel(app) {

    val pageState = MutableLiveData<PageState>()

    val topics = MutableLiveData<List<TopicDesc>>()
    /**
     * Not reset at the start of loadData, so an empty or failed later load leaves the values from
     * an earlier successful load in place.
     */
    var allQuestionIds: String = ""
    var wrongQuestionIds: String = ""

    fun loadData(chapterId: String) {
        viewModelScope.launch {
            pageState.setValue(
                PageState.LoadingState()
            )
            try {
                // A new service instance is built on each call, using the app's shared OkHttp
                // client and the current base URL. Any exception from building it or from the
                // request falls to the catch below.
                val topicServer = Retrofit.Builder()
                    .addConverterFactory(MoshiConverterFactory.create())
                    .client(AppComponent.obtain(AppContextHolder.getContext()).okHttpClient)
                    .baseUrl(HostManager.baseUrl)
                    .build()
                    .create(AccurateRepository::class.java)
                val result = topicServer.getTopicDescList(
                    AppProductManager.getCurrentProduct().productType,
                    chapterId = chapterId,
                    answerType = TopicAnswerSerializeType.EXAM.localId.toString()
                )
                if (result.isSuccess) {

                    // A null data object and a null list are both treated as an empty result.
                    val data = result.data?.quesAbbList ?: emptyList()

                    if (data.isEmpty()) {
                        pageState.value = PageState.EmptyState()
                        return@launch
                    }
                    //使用下标作为对应题目的index
                    data.forEachIndexed { i, topicDesc ->
                        topicDesc.index = i
                    }
                    // For example, topics with ids a, b and c give "a,b,c".
                    allQuestionIds = data.joinToString(",") { it.questionId }

                    // Unanswered topics and topics whose correctness cannot be judged are left
                    // out, so they never count as wrong. For example, if topic 1 is correct, topic
                    // 2 has no answer and topic 3 is incorrect, only topic 3's id is kept.
                    val wrongQuestions = data.filter { it.isEnableJudgeType
                            && !it.ansow.isNullOrEmpty()
                            && !it.isAnswerCorrect(true)
                    }
                    wrongQuestionIds = wrongQuestions.joinToString(",") { it.questionId }
                    Timber.tag(TAG).d("当前错题的QuestionIds->${wrongQuestionIds}")

                    // The list is published before SuccessState, so observers reacting to success
                    // can already read it.
                    topics.value = data
                    pageState.value = PageState.SuccessState
                } else
                    pageState.value = PageState.ErrorState()
            } catch (e: Exception) {
                // Any Exception thrown while the request runs or while the result is handled ends
                // here, not only network failures.
                pageState.value = PageState.NetworkErrorState()
            }
        }

    }

    companion object {
        private const val TAG = "考试模式练习报告--->"
    }
}
