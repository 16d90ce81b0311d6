/*
 * Keeps per-question favourite and note state in memory and pushes changes to registered
 * listeners. onTopicsLoaded seeds both maps from loaded topics. editLike calls the server inside
 * viewModelScope, records the resulting status and notifies like observers, while updateNote
 * changes memory only and notifies note observers. Observers are dropped when their lifecycle
 * owner reaches ON_DESTROY. isLiked and getNote read the maps only, so they reflect the last load
 * or edit rather than a fresh server query.
 */
package com.tellenix.ixbebex.topic.topic

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import api.AccurateRepository
import appcontext.AppContextHolder
import androidx.annotation.NonNull
import com.norrato.global.AppProductManager
import com.norrato.global.UserInfoManager
import com.norrato.topic.TopicDesc
import com.tellenix.contract.AppComponent
import com.tellenix.framework.net.HostManager
import com.tellenix.ixbebex.topic.entity.Topic
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.launch
import retrofit2.Retrofit
import retrofit2.converter.moshi.MoshiConverterFactory
import timber.log.Timber
import java.util.concurrent.ConcurrentHashMap

/**
 *  用户收藏或者笔记状态管理
 *
 **/

class UserTopicDataVM(application: Application) : AndroidViewModel(application),
    TopicLoader.TopicLoadListener {
    companion object {
        private const val LOG_TAG = "用户收藏笔记答案管理"
    }

    // 收藏
    private val likeStatusMap = ConcurrentHashMap<String, Boolean>()

    // 笔记
    private val noteMap = ConcurrentHashMap<String, String>()

    /**
     * 收藏观察者，
     * 参数分别是题目id，当前收藏，是否操作成功
     */
    private val likeObservers = ArrayList<(Int, Boolean, Boolean) -> Unit>()

    /**
     * 笔记观察者，
     * 参数分别是题目id，笔记内容
     */
    private val noteObservers = ArrayList<(Int, String) -> Unit>()

    /**
     * Built once on first access from HostManager.baseUrl and the app's shared OkHttpClient with a
     * Moshi converter, so the base URL is read only at that moment.
     */
    private val apiService: AccurateRepository by lazy {
        val baseUrl = HostManager.baseUrl
        val retrofit = Retrofit.Builder().addConverterFactory(MoshiConverterFactory.create())
            .client(
                AppComponent.obtain(AppContextHolder.get())
                    .okHttpClient
            )
            .baseUrl(baseUrl)
            .build()
        retrofit.create(AccurateRepository::class.java)
    }

    /**
     * A later load overwrites entries for the same ids and leaves entries for other ids untouched.
     */
    override fun onTopicsLoaded(topics: List<Topic>) {
        topics.forEach {
            likeStatusMap[it.questionId] = it.isFavorite
            noteMap[it.questionId] = it.noteContent
        }
    }


    /**
     * Each call returns a new LiveData that holds no value until the request ends, then true or
     * false for server success.
     */
    @NonNull
    fun editLike(topic: TopicDesc, like: Boolean): LiveData<Boolean> = MutableLiveData<Boolean>().also { liveData ->
        viewModelScope.launch {
            // Observers get an Int id: a non-numeric questionId maps to 0, while the map stays
            // keyed by the original string.
            val key = topic.questionId.toIntOrNull() ?: 0
            val operationSuccess = changeCollStatus(topic, like)
            var currentStatus = like
            if (!operationSuccess) {
                Timber.tag(LOG_TAG).d("收藏或者取消收藏失败")
                // On failure the stored status is set to the opposite of the request, e.g.
                // like=true failing records false.
                currentStatus = !like
            }

            // viewModelScope dispatches on the main thread, so value is assigned directly instead
            // of using postValue.
            liveData.value = operationSuccess
            likeStatusMap[topic.questionId] = currentStatus // 改这个状态，只提供给内存使用

            // 告诉观察者
            likeObservers.forEach { observer ->
                observer(key, currentStatus, operationSuccess)
            }
        }
    }

    /**
     * No server call is made; the note reaches observers with the same id-to-Int rule as editLike.
     */
    fun updateNote(questionId: String, note: String) {
        noteMap[questionId] = note // 改这个状态，只提供给内存使用

        // 告诉观察者
        noteObservers.forEach { observer ->
            observer(questionId.toIntOrNull() ?: 0, note)
        }
    }

    /**
     * 当前是否喜欢
     */
    @NonNull
    fun isLiked(topic: TopicDesc): Boolean = likeStatusMap[topic.questionId] ?: false


    /**
     * 当前笔记内容
     */
    fun getNote(topic: TopicDesc): String? = noteMap[topic.questionId] ?: null


    /**
     * 观察喜欢
     */
    fun observeLike(
        lifecycleOwner: LifecycleOwner,
        observer: (questionId: Int, isLike: Boolean, success: Boolean) -> Unit
    ) {
        // Removing first keeps the same lambda from being listed twice, though each call still
        // adds another lifecycle observer.
        likeObservers.remove(observer)
        likeObservers.add(observer)

        // 页面销毁的时候需要主动清除
        lifecycleOwner.lifecycle.addObserver(object : LifecycleEventObserver {
            override fun onStateChanged(source: LifecycleOwner, event: Lifecycle.Event) {
                // Removal ties the listener's lifetime to the owner's so a destroyed page is no
                // longer called.
                if (event == Lifecycle.Event.ON_DESTROY) {
                    likeObservers.remove(observer)
                }
            }
        })
    }

    /**
     * 观察笔记内容更改
     */
    fun observeNote(
        lifecycleOwner: LifecycleOwner,
        observer: (questionId: Int, note: String) -> Unit
    ) {
        // Same dedupe-then-add rule as observeLike.
        noteObservers.remove(observer)
        noteObservers.add(observer)
        // 页面销毁的时候需要主动清除
        lifecycleOwner.lifecycle.addObserver(object : LifecycleEventObserver {
            override fun onStateChanged(source: LifecycleOwner, event: Lifecycle.Event) {
                if (event == Lifecycle.Event.ON_DESTROY) {
                    noteObservers.remove(observer)
                }
            }
        })
    }


    /**
     * 更改收藏状态
     */
    private suspend fun changeCollStatus(topic: TopicDesc, isLike: Boolean): Boolean {
        // Any exception other than cancellation counts as failure. Success requires the response to
        // equal the string "200".
        return try {
            // Both requests send the current product type, the user name and the question id,
            // differing only in the endpoint.
            val response = if (isLike) {
                apiService.addLike(
                    productType = AppProductManager.getCurrentProduct().productType,
                    userName = UserInfoManager.getInstance(getApplication()).username,
                    questionId = topic.questionId
                )
            } else {
                apiService.removeLike(
                    productType = AppProductManager.getCurrentProduct().productType,
                    userName = UserInfoManager.getInstance(getApplication()).username,
                    questionId = topic.questionId
                )
            }
            response == "200"
        } catch (e: CancellationException) {
            // Rethrowing lets a cancelled scope stop editLike before it records a status or
            // notifies observers.
            throw e
        } catch (e: Exception) {
            false
        }
    }
}
