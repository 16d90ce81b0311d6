/*
 * A view whose height equals the status bar's, and which sets the host window's status bar style:
 * light or dark, shown or hidden. The style is held in fields read from XML attributes. It is
 * pushed to the window immediately only while the lifecycle owner is resumed, and again on every
 * ON_RESUME, so returning to the screen restores it. The owner is a fragment given through
 * bindFragment or, failing that, the activity found on attach. When the bar is meant to be hidden
 * and the system shows it again, it is hidden once more after two seconds.
 */
package com.tellenix.view

import android.annotation.SuppressLint
import android.content.Context
import android.util.AttributeSet
import android.view.View
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner
import com.sytatia.escode.R
import com.tellenix.util.findActivity
import com.tellenix.util.getStatusBarHeight
import com.tellenix.util.makeStatusBarTransparent
import com.tellenix.util.setLightStateBar
import com.tellenix.util.setStatusBarVisible

/**
 * 状态栏同高度的占位 View，同时设置状态栏样式
 */
class StateBar @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
    defStyleRes: Int = 0,
) : View(context, attrs, defStyleAttr) {

    companion object {
        private const val TAG = "StateBar"
        private const val DEBUG = false
    }

    private var lifecycleOwner: LifecycleOwner? = null

    private val lifecycleObserver = LifecycleEventObserver { _, event ->
        if (event == Lifecycle.Event.ON_RESUME) {
            applyStatusBarStyle()
        }
    }

    /**
     * 状态栏背景色是否亮色
     */
    private var lightStatusBar: Boolean = true

    /**
     * 是否显示状态栏
     */
    private var visibleStatusBar: Boolean = true
    /**
     * Each of these fields is written together with its counterpart above, so each pair always
     * holds the same value.
     */
    private var lightStateBar: Boolean = true
    private var stateBarVisible: Boolean = true
    private var statusBarHeight = 0

    init {
        // A delivered top inset replaces the height that onMeasure would otherwise look up.
        setOnApplyWindowInsetsListener { _, insets ->
            // 获取状态栏高度
            statusBarHeight = insets.systemWindowInsetTop
            insets
        }

        val attributes = context.obtainStyledAttributes(attrs, R.styleable.StateBar, defStyleAttr, 0)
        // No lifecycle owner exists yet at this point, so these calls only store values; the
        // window changes on the first ON_RESUME.
        setLightStateBar(attributes.getBoolean(R.styleable.StateBar_lightStateBar, true))
        setStateBarVisible(attributes.getBoolean(R.styleable.StateBar_stateBarVisible, true))
        attributes.recycle()

        context.findActivity()?.window?.makeStatusBarTransparent()
        this.setOnSystemUiVisibilityChangeListener { visibility ->
            if (!stateBarVisible) {
                // A clear SYSTEM_UI_FLAG_FULLSCREEN bit means the status bar has become visible
                // again.
                if ((visibility and View.SYSTEM_UI_FLAG_FULLSCREEN) == 0) {
                    // 延时隐藏状态栏
                    this.postDelayed({
                        setStateBarVisible(false)
                    }, 2000)

                }
            }
        }
    }

    @SuppressLint("LogNotTimber")
    private fun applyStatusBarStyle() {
        context.findActivity()?.window?.setLightStateBar(lightStatusBar)
        context.findActivity()?.window?.setStatusBarVisible(visibleStatusBar)
    }

    /**
     * Returns false when no owner is set.
     */
    private fun isLifecycleResumed(): Boolean {
        return lifecycleOwner?.lifecycle?.currentState?.isAtLeast(Lifecycle.State.RESUMED) == true
    }

    fun setLightStateBar(lightStateBar: Boolean) {
        this.lightStateBar = lightStateBar
        this.lightStatusBar = lightStateBar

        if (isLifecycleResumed())
            applyStatusBarStyle()
    }

    private fun setStateBarVisible(visible: Boolean) {
        this.stateBarVisible = visible
        this.visibleStatusBar = visible

        if (isLifecycleResumed())
            applyStatusBarStyle()
    }

    fun bindFragment(fragment: Fragment) {
        // The observer leaves the previous owner before moving to the fragment, and the extra
        // removal on the fragment keeps it from being registered there twice.
        lifecycleOwner?.lifecycle?.removeObserver(lifecycleObserver)
        lifecycleOwner = fragment
        fragment.lifecycle.removeObserver(lifecycleObserver)
        lifecycleOwner?.lifecycle?.addObserver(lifecycleObserver)
    }

    fun getLightStateBar(): Boolean {
        return lightStateBar
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        //注册
        if (lifecycleOwner == null) {
            lifecycleOwner = context.findActivity() as? FragmentActivity
        }

        lifecycleOwner?.lifecycle?.removeObserver(lifecycleObserver)
        // Adding the observer to an already resumed lifecycle replays events up to ON_RESUME,
        // which applies the style at once. The removal beforehand keeps repeated attaches from
        // registering it twice.
        lifecycleOwner?.lifecycle?.addObserver(lifecycleObserver)
    }

    override fun onDetachedFromWindow() {
        lifecycleOwner?.lifecycle?.removeObserver(lifecycleObserver)
        super.onDetachedFromWindow()
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        // Zero means no inset has arrived, so the height is looked up instead. Either way, the
        // parent's height spec is replaced by this exact height.
        if (statusBarHeight == 0) {
            statusBarHeight = getStatusBarHeight()
        }
        super.onMeasure(
            widthMeasureSpec, MeasureSpec.makeMeasureSpec(
                statusBarHeight, MeasureSpec.EXACTLY
            )
        )
    }
}
