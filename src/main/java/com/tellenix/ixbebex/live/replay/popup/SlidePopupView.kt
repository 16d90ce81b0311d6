/*
 * An overlay that is added to a given FrameLayout and slides its content in from the right edge,
 * then slides it back out before removing itself. Subclasses supply the content through
 * setContentView, which pins it to the end edge at popupWidth and full height. show adds the popup
 * and animates translationX from the content width to 0, waiting for a layout pass if the content
 * has no size yet. dismiss runs the reverse animation, and its end action removes the popup and
 * calls onDismissListener. Clicks on the backdrop, clicks on inflated content, and Back while
 * attached all lead to dismiss.
 */
package com.tellenix.ixbebex.live.replay.popup

import android.content.Context
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.PopupWindow
import androidx.activity.OnBackPressedCallback
import androidx.core.view.ViewCompat
import androidx.annotation.LayoutRes
import com.tellenix.ui.Dp
import com.tellenix.util.findFragmentActivity

/**
 * 从右侧平滑滑出的PopupView,其动画统一处理,只需要处理自身的内容即可
 */
abstract class SlidePopupView(context: Context) : FrameLayout(context) {
    /**
     * Null until a subclass sets content; while null, show only adds the view and dismiss returns
     * at once.
     */
    private var contentView: View? = null
    /**
     * Called after the slide-out ends and the popup is removed, not when dismiss is called.
     */
    var onDismissListener: PopupWindow.OnDismissListener? = null
    /**
     * Used as the content width when content is set, and changed by setWidth.
     */
    private var popupWidth: Int = Dp(300F).toPx()

    /**
     * Starts disabled, and attach and detach toggle it, so Back only dismisses while the popup is
     * on screen.
     */
    private val backPressCallback = object : OnBackPressedCallback(false) {
        override fun handleOnBackPressed() {
            dismiss()
        }
    }

    init {
        // Needs a context that leads to a FragmentActivity, or construction throws. The callback
        // is added here, added again on each attach and removed on each detach.
        requireNotNull(context.findFragmentActivity())
            .onBackPressedDispatcher
            .addCallback(backPressCallback)
    }

    /**
     * End action of the slide-out animation started in dismiss.
     */
    private fun onAnimationEndRemove() {
        removeFromParent()
    }

    private fun onDismissClick(v: View) {
        dismiss()
    }

    /**
     * Used when the content has no size yet: on the first layout change it unregisters itself, so
     * the slide-in runs only once, then moves the target off by its own width and animates it back
     * to 0.
     */
    private class TranslateOnLayoutListener(private val target: View) : View.OnLayoutChangeListener {
        override fun onLayoutChange(
            v: View,
            left: Int,
            top: Int,
            right: Int,
            bottom: Int,
            oldLeft: Int,
            oldTop: Int,
            oldRight: Int,
            oldBottom: Int
        ) {
            v.removeOnLayoutChangeListener(this)
            target.translationX = target.width.toFloat()
            target.animate().translationX(0F).start()
        }
    }

    /**
     * The cast requires the popup to still have a parent.
     */
    private fun removeFromParent() {
        val parent = parent as ViewGroup
        parent.removeView(this)
        onDismissListener?.onDismiss()
    }

    private fun onCloseClick(v: View) {
        dismiss()
    }


    /**
     * For content 300 px wide, this animates translationX to 300, moving it fully off the right
     * edge.
     */
    fun dismiss() {
        val contentView = contentView ?: return
        contentView.animate()
            .translationX(contentView.width.toFloat())
            .withEndAction(this::onAnimationEndRemove)
            .start()
    }

    val isShowing: Boolean
        /**
         * 当该view的parent非空时,认为是已经展示
         */
        get() = parent != null

    /**
     * 展示SlidePopupView
     *
     * @param parent parent容器
     */
    fun show(parent: FrameLayout) {
        // Added before the content check, so a popup without content is still attached.
        parent.addView(this)
        val contentView = contentView ?: return
        //此处通过addOnLayoutChangeListener是由于该contentView的尺寸只有在show之后才能被赋予值
        if (ViewCompat.isLaidOut(contentView) && !contentView.isLayoutRequested) {
            // Already measured, so start fully off-screen and slide in now.
            contentView.translationX = contentView.width.toFloat()
            contentView.animate().translationX(0f).start()
        } else {
            contentView.addOnLayoutChangeListener(TranslateOnLayoutListener(contentView))
        }
    }

    /**
     * Removing before adding keeps one registration and makes it the most recently added, which
     * the dispatcher tries first.
     */
    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        // A click on the backdrop outside the content dismisses.
        setOnClickListener(this::onDismissClick)
        backPressCallback.remove()
        requireNotNull(context.findFragmentActivity())
            .onBackPressedDispatcher
            .addCallback(backPressCallback)
        backPressCallback.isEnabled = true
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        // Once detached, Back reaches other handlers again.
        backPressCallback.isEnabled = false
        backPressCallback.remove()
    }


    /**
     * Inflated without a parent; the other overload replaces its layout params, and tapping the
     * content also dismisses.
     */
    protected fun setContentView(@LayoutRes layoutId: Int) {
        val inflatedContentView = inflate(context, layoutId, null)
        inflatedContentView.setOnClickListener(this::onCloseClick)
        setContentView(inflatedContentView)
    }

    /**
     * At translationX 0 the content rests against the right edge, which the slide animations use
     * as home.
     */
    protected fun setContentView(contentView: View) {
        this.contentView = contentView
        contentView.layoutParams = LayoutParams(
            popupWidth, ViewGroup.LayoutParams.MATCH_PARENT, Gravity.END
        )
        this.addView(contentView)
    }


    /**
     * Reassigning the layout params makes existing content re-layout at the new width; later
     * content picks it up from popupWidth.
     */
    fun setWidth(width: Int) {
        this.popupWidth = width
        val contentView = contentView
        if (contentView != null) {
            val layoutParams = contentView.layoutParams as LayoutParams
            layoutParams.width = width
            contentView.layoutParams = layoutParams
        }
    }
}
