/*
 * An overlay that a subclass fills with a content view pinned to the right edge at contentWidth
 * and full height. show() adds the overlay to a host FrameLayout and slides the content in from
 * the right. Clicking the overlay, or content inflated from a layout ID, calls dismiss().
 * dismiss() slides the content out to the right, then removes the overlay and notifies
 * onDismissListener. Subclasses must set content before show(). Without content, show() adds the
 * overlay with no animation and dismiss() does nothing.
 */
package oblelio.android.cvplayer.popup

import android.content.Context
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.PopupWindow
import androidx.annotation.LayoutRes
import androidx.core.view.ViewCompat
import com.tellenix.ui.Dp

abstract class BasePopup(context: Context) : FrameLayout(context) {


    private var contentView: View? = null

    /**
     * 内容视图的宽度(px)
     */
    private var contentWidth = Dp(300f).toPx()

    /**
     * 设置内容视图的宽度
     *
     * @param width 宽度
     */
    fun setWidth(width: Int) {
        // The width is kept so a later setContentView uses it, and content that already exists is
        // resized at once.
        contentWidth = width

        contentView?.let {
            // The cast holds because setContentView always gives the content FrameLayout
            // LayoutParams.
            val lp = it.layoutParams as LayoutParams
            lp.width = width
            it.layoutParams = lp
        }
    }

    var onDismissListener: PopupWindow.OnDismissListener? = null

    /**
     * 判断是否正在显示
     */
    val isShowing: Boolean
        get() = parent != null

    private fun dismissAfterAnimation() {
        this.removeSelf()
    }

    private fun onSelfClicked(v: View) {
        this.dismiss()
    }

    private fun removeSelf() {
        (parent as ViewGroup).removeView(this)
        // The listener runs only after the overlay has been removed from its host.
        onDismissListener?.onDismiss()
    }

    private fun onContentViewClicked(v: View) {
        this.dismiss()
    }

    /**
     * 取消显示
     */
    fun dismiss() {
        // Translating by the content's own width moves it fully past the right edge before the
        // overlay is removed.
        contentView?.let {
            it.animate()
                .translationX(it.width.toFloat())
                .withEndAction { dismissAfterAnimation() }
                .start()
        }
    }

    /**
     * 展示
     *
     * @param decorHost 添加到的ViewGroup
     */
    fun show(decorHost: FrameLayout) {
        decorHost.addView(this)
        contentView?.let {
            // If the content is already measured, it starts one width to the right and animates to
            // 0. Otherwise the start waits for its first layout.
            if (ViewCompat.isLaidOut(it) && !it.isLayoutRequested) {
                // 已经布局好了，获取宽度和高度
                it.translationX = it.width.toFloat()
                it.animate().translationX(0f).start()
            } else {
                it.addOnLayoutChangeListener(object : OnLayoutChangeListener {
                    override fun onLayoutChange(
                        v: View,
                        left: Int,
                        top: Int,
                        right: Int,
                        bottom: Int,
                        oldLeft: Int,
                        oldTop: Int,
                        oldRight: Int,
                        oldBottom: Int,
                    ) {
                        // The listener removes itself so the slide-in runs only on the first
                        // layout and not on later relayouts.
                        v.removeOnLayoutChangeListener(this)
                        it.translationX = it.width.toFloat()
                        it.animate().translationX(0f).start()
                    }
                })
            }
        }

    }

    override fun onAttachedToWindow() {
        // The click listener is set again on each attach, so taps on the area outside the content
        // close the popup.
        super.onAttachedToWindow()
        // 设置点击关闭
        this.setOnClickListener { v -> onSelfClicked(v) }
    }

    /**
     * 设置内容视图
     */
    protected fun setContentView(@LayoutRes layoutId: Int) {
        val contentView = inflate(this.context, layoutId, null)
        // Only content inflated here closes on click. A view passed straight to
        // setContentView(View) gets no click listener.
        contentView.setOnClickListener { v -> onContentViewClicked(v) }
        setContentView(contentView)
    }

    /**
     * 设置内容视图
     */
    protected fun setContentView(contentView: View) {
        this.contentView = contentView
        // Gravity.END keeps the content on the right edge, the side it slides in from and out to.
        val lp = LayoutParams(contentWidth, LayoutParams.MATCH_PARENT, Gravity.END)
        contentView.layoutParams = lp

        this.addView(contentView)
    }

}
