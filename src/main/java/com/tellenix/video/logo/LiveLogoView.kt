/*
 * Stacks a logo image over a video container inside a black frame and pins the logo to the top end
 * corner. Callers place their video view with setChildView, which moves it into the container.
 * Logo size and margins depend on the orientation and are applied again on each configuration
 * change. A layout listener on the container shifts the logo to the corner of a 16:9 area centred
 * in the frame. For example, with a frame 2400 wide and a container 1080 high, the 16:9 width is
 * 1920, so the logo moves 240 to the left.
 */
package com.tellenix.video.logo

import android.content.Context
import android.content.res.Configuration
import android.graphics.Color
import android.util.AttributeSet
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.core.view.GravityCompat
import com.tellenix.ui.Dimension
import com.tellenix.ui.Dp
import kotlin.jvm.JvmOverloads

/**
 * 右上角logo视图封装
 */
class LiveLogoView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    FrameLayout(context, attrs) {

    //视频logo
    private val logoView = LogoView(context)

    //视频内容容器
    private val videoContainer = FrameLayout(context)

    init {
        setBackgroundColor(Color.BLACK)
        // The container is added first so the logo draws above it.
        addView(videoContainer, generateDefaultLayoutParams())
        addView(logoView, generateDefaultLayoutParams())
        // The logo only gets layout params when it is added, so this must come after addView, or
        // the cast in updateLogoLayout would fail.
        updateLogoSize()
        videoContainer.addOnLayoutChangeListener { v: View, _: Int, _: Int,
                                                   _: Int, _: Int, _: Int,
                                                   _: Int, _: Int, _: Int,
            ->
            val exoVideoWidth = v.height * (16 / 9.0f)
            logoView.translationX = -0.5f * (width - exoVideoWidth)
            logoView.translationY = 0.5f * (height - v.height)
        }
    }

    //设置logo放置在右上角
    private fun updateLogoLayout(
        widthSize: Dimension,
        heightSize: Dimension,
        topMargin: Dimension,
        rightMargin: Dimension,
    ) {
        // The cast holds because generateDefaultLayoutParams gave the logo FrameLayout params.
        // Assigning them back makes the new size and margins take effect.
        val params = logoView.layoutParams as LayoutParams
        params.width = widthSize.toPx().toInt()
        params.height = heightSize.toPx().toInt()
        params.gravity = Gravity.TOP or GravityCompat.END
        params.topMargin = topMargin.toPx().toInt()
        params.rightMargin = rightMargin.toPx().toInt()
        logoView.layoutParams = params
    }

    private fun updateLogoSize() {
        val orientation = resources.configuration.orientation
        val isLandscape = orientation == Configuration.ORIENTATION_LANDSCAPE
        val widthSize: Dimension
        val heightSize: Dimension
        val topMargin: Dimension
        val rightMargin: Dimension
        if (isLandscape) {
            widthSize = Dp(102f)
            heightSize = Dp(21f)
            topMargin = Dp(30f)
            rightMargin = Dp(20f)
        } else {
            widthSize = Dp(67f)
            heightSize = Dp(14f)
            topMargin = Dp(15f)
            rightMargin = Dp(10f)
        }
        updateLogoLayout(widthSize, heightSize, topMargin, rightMargin)
    }

    override fun onConfigurationChanged(newConfig: Configuration) {
        super.onConfigurationChanged(newConfig)
        updateLogoSize()
    }

    //始终将Logo放在最上层
    public override fun onViewAdded(child: View) {
        // Any later direct child of this frame still ends up below the logo.
        super.onViewAdded(child)
        logoView.bringToFront()
    }

    fun setChildView(view: View) {
        // Only one video view is kept. The new view is detached from its old parent first, because
        // a view with a parent cannot be added again.
        videoContainer.removeAllViews()
        val parent = view.parent

        (parent as? ViewGroup)?.removeView(view)
        videoContainer.addView(view)
    }

    fun setLogoVisible(visible: Boolean) {
        logoView.visibility = if (visible) View.VISIBLE else View.GONE
    }

    fun showLiveLogo(liveId: String) {
        logoView.showLiveLogo(liveId)
    }
}
