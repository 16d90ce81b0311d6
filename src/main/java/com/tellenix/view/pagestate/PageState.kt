/*
 * Models what a page cover shows: each state carries an optional message, an optional icon and
 * whether tapping it should retry. Only the two error states allow tap-to-retry, and SuccessState
 * alone has neither text nor icon.
 */
package com.tellenix.view.pagestate

import android.graphics.drawable.Drawable
import appcontext.AppContextHolder
import com.norrato.view.LoadingSpinnerDrawable
import com.sytatia.escode.R

/**
 * Default drawable expressions run again on each construction, so each new state instance loads
 * its own drawable.
 */
sealed class PageState(
    val message: String?,
    val drawable: Drawable?,
    val clickReload: Boolean
) {
    /**
     * 空数据状态
     */
    class EmptyState(
        message: String = "没有内容",
        drawable: Drawable? = drawableOf(R.drawable.cc_empty)
    ) : PageState(message, drawable, false)

    /**
     * 完成状态（成功）
     */
    object SuccessState : PageState(null, null, false)

    /**
     * 加载中...
     */
    class LoadingState(
        message: String? = "加载中...",
        drawable: Drawable? = LoadingSpinnerDrawable(AppContextHolder.get())
    ) : PageState(message, drawable, false)

    /**
     * 网络错误，点击重试
     */
    class NetworkErrorState(
        message: String = "网络错误，点击重试",
        drawable: Drawable? = drawableOf(R.drawable.page_state_error)
    ) : PageState(message, drawable, true)

    /**
     * 出错，点击重试
     */
    class ErrorState(
        message: String? = "出错了,点击重试",
        drawable: Drawable? = drawableOf(R.drawable.page_state_error)
    ) : PageState(message, drawable, true)
}
