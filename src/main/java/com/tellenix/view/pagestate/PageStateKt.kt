/*
 * Provides helpers around PageState: loading drawables through the application context,
 * classifying a state, and running a suspend fetch that drives a LiveData from loading to empty,
 * success or network error. The fetch helper launches on the main dispatcher, sets LoadingState
 * first, then picks the final state from the fetcher's outcome.
 */
@file:JvmName("PageStateKt")

package com.tellenix.view.pagestate

import android.annotation.SuppressLint
import android.graphics.drawable.Drawable
import androidx.annotation.DrawableRes
import androidx.core.content.res.ResourcesCompat
import androidx.lifecycle.MutableLiveData
import appcontext.AppContextHolder
import com.tellenix.view.pagestate.PageState.EmptyState
import com.tellenix.view.pagestate.PageState.LoadingState
import com.tellenix.view.pagestate.PageState.NetworkErrorState
import com.tellenix.view.pagestate.PageState.SuccessState
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import timber.log.Timber

fun drawableOf(@DrawableRes id: Int): Drawable? {
    return loadDrawable(id)
}

@SuppressLint("UseCompatLoadingForDrawables")
private fun loadDrawable(@DrawableRes id: Int): Drawable? {
    // Resources come from the application context with a null theme, so no activity theme styles
    // the drawable.
    val context = AppContextHolder.get()
    return ResourcesCompat.getDrawable(context.resources, id, null)
}

/**
 * 加载完毕，可能为成功，也可能为失败
 */
fun PageState.isLoadCompleted(): Boolean = this !is LoadingState

/**
 * 加载成功
 */
fun PageState.isSuccess(): Boolean = this is SuccessState

/**
 * 加载中
 */
fun PageState.isLoading(): Boolean = this is LoadingState

/**
 * 扩展函数
 *  根据 dataFetcher 的结果更新 [PageState] 的状态：抛出异常为 [NetworkErrorState]，
 *  返回 true 为 [EmptyState]，否则为 [SuccessState]。
 *
 *  @param logTag 方法日志使用的标签名称。
 *  @param name: 对本次加载更详细的描述，写入日志，方便定位问题。
 */
fun CoroutineScope.loadDataToUpdateState(
    logTag: String,
    name: String,
    pageState: MutableLiveData<PageState>,
    emptyMsg: String = "没有内容",
    dataFetcher: suspend () -> Boolean
): Job {

    // Main.immediate runs the body without a dispatch when already on the main thread, so
    // LoadingState is set before this call returns there; LiveData.value may only be set on the
    // main thread.
    return launch(Dispatchers.Main.immediate) {
        pageState.value = LoadingState()
        // Any exception from dataFetcher other than cancellation becomes NetworkErrorState instead
        // of escaping the job.
        val result: Result<Boolean> = runCatching {
            dataFetcher()
        }.onFailure { if (it is CancellationException) throw it }
        // The exception is checked first; a returned true means empty, so a fetcher returning
        // false ends in SuccessState. If the job is cancelled during the fetch, the rethrow leaves
        // the LiveData at LoadingState.
        pageState.value = if (result.exceptionOrNull() != null) {
            Timber.tag(logTag).e(result.exceptionOrNull(), "$name,失败")
            NetworkErrorState()
        } else if (result.getOrNull() == true) {
            Timber.tag(logTag).d("$name,为空")
            EmptyState(emptyMsg)
        } else {
            Timber.tag(logTag).d("$name,成功")
            SuccessState
        }
    }
}
