/*
 * Backs a single topic page by loading one TopicEntity through the injected TopicLoader and
 * publishing it with a PageState, and separately looks up a feed id for a question. Work is
 * launched in viewModelScope, so it is cancelled when the ViewModel is cleared. Observers should
 * watch pageState together with topicLiveData, because a failed load changes only pageState. A
 * Retrofit client for AccurateRepository is also available, built on demand from the app's shared
 * OkHttp client.
 */
package com.tellenix.ixbebex.topic.topic

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewModelScope
import api.ApiUrls
import appcontext.AppContextHolder
import com.norrato.global.AppProductManager
import com.norrato.topic.TopicDesc
import com.norrato.topic.TopicEntity
import com.norrato.util.NetUtil
import com.tellenix.contract.AppComponent
import com.tellenix.framework.net.HostManager
import com.tellenix.view.pagestate.PageState
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import org.json.JSONObject
import retrofit2.Retrofit
import retrofit2.converter.moshi.MoshiConverterFactory
import api.AccurateRepository
import timber.log.Timber

class TopicCellViewModel(
    val topicLoader: TopicLoader,
    application: Application
) : AndroidViewModel(application) {
    /**
     * The factory holds the loader and application itself, so the ViewModel can receive a
     * TopicLoader through its constructor.
     */
    class TopicCellViewModelFactory(
        val topicLoader: TopicLoader,
        val application: Application
    ) : ViewModelProvider.Factory {
        @Suppress("UNCHECKED_CAST")
        override fun <T : ViewModel> create(
            modelClass: Class<T>
        ): T {
            // modelClass is not consulted: every request yields a TopicCellViewModel built from
            // the stored loader and application.
            return TopicCellViewModel(topicLoader, application) as T
        }
    }

    /**
     * Built on first access, so HostManager.baseUrl is read once at that moment; a base URL
     * changed afterwards is not seen by this instance.
     */
    private val apiService: AccurateRepository by lazy {
        val baseUrl = HostManager.baseUrl
        val retrofit = Retrofit.Builder()
            .addConverterFactory(MoshiConverterFactory.create())
            .client(AppComponent.obtain(AppContextHolder.getContext()).okHttpClient).baseUrl(baseUrl)
            .build()
        retrofit.create(AccurateRepository::class.java)
    }

    val pageState = MutableLiveData<PageState>()

    val topicLiveData = MutableLiveData<TopicEntity>()

    /**
     * Returns a fresh LiveData per call that starts empty and receives exactly one value: the
     * feedId, or null if the request, JSON parsing or a missing "feedId" key throws.
     */
    fun getFeedId(questionId: String): LiveData<String?> {
        return MutableLiveData<String?>().also {
            viewModelScope.launch {
                val feedId: String? = try {
                    // The network request and JSON parsing run on the IO dispatcher; execution
                    // returns to viewModelScope's main dispatcher before the LiveData value is
                    // set.
                    withContext(Dispatchers.IO) {
                        val url = ApiUrls.getFeedIdUrl(
                            questionId,
                            AppProductManager.getCurrentProduct().productServerPort
                        )
                        val json = NetUtil.getInstance().request(NetUtil.CacheType.NetFirst, url)
                        JSONObject(json).getString("feedId")
                    }
                } catch (e: Exception) {
                    Timber.tag(TAG).e(e, "获取feedId失败")
                    null
                }
                it.value = feedId
            }
        }
    }

    /**
     * Each call launches its own coroutine, so overlapping calls may finish in any order and the
     * last one to complete decides the shown topic and state.
     */
    fun loadTopic(topicDesc: TopicDesc, topicAnswerType: String) {
        Timber.tag(TAG).i("加载题目" + topicDesc + ",topicAnswerType--->" + topicAnswerType)
        viewModelScope.launch {
            pageState.value = PageState.LoadingState()
            // Any exception from the loader, not only a network failure, is reported as
            // NetworkErrorState; on failure topicLiveData keeps whatever topic it held before.
            pageState.value = try {
                val topic = topicLoader.getTopic(topicDesc, topicAnswerType)
                topicLiveData.value = topic
                PageState.SuccessState
            } catch (e: Exception) {
                Timber.tag(TAG).e(e, "题目加载失败")
                PageState.NetworkErrorState()
            }
        }
    }

    companion object {
        private const val TAG = "题目子页面"
    }
}
