/*
 * Stacks a centered video surface under a logo overlay in a FrameLayout, and keeps the logo's
 * size, margins, visibility and opacity in step with the video state. Callers attach a Displayable
 * and then pass video sizes. The logo stays fully transparent until a nonzero size arrives. A
 * layout listener on the surface shifts the logo by half the gap between this frame and the
 * surface, so the logo tracks the surface's top-right corner rather than the frame's.
 */
package com.tellenix.video.logo

import android.annotation.SuppressLint
import android.content.Context
import android.content.res.Configuration
import android.view.Gravity
import android.view.View
import android.widget.FrameLayout
import com.tellenix.ui.Dimension
import com.tellenix.ui.Dp

/**
 * 用来显示视频和水印内容
 */
@SuppressLint("ViewConstructor")
class XHSurfaceView constructor(context: Context, useMixT: Boolean) : FrameLayout(context) {

    private val logoView = LogoView(context)
    private val surfaceViewWrapper = SurfaceViewWrapper(context, useMixT)

    init {
        addView(surfaceViewWrapper.view, generateDefaultLayoutParams().apply {
            gravity = Gravity.CENTER
        })
        addView(logoView, generateDefaultLayoutParams())

        // This must run after addView, because updateLogoLayout casts and edits the layoutParams
        // that addView gave the logo.
        setFullscreen(false)

        surfaceViewWrapper.view.addOnLayoutChangeListener { v, _, _, _, _, _, _, _, _ ->
            logoView.translationX = -0.5f * (width - v.width)
            logoView.translationY = 0.5f * (height - v.height)
        }

        logoView.alpha = 0f
    }

    private fun updateLogoLayout(width: Dimension, height: Dimension, topMargin: Dimension, rightMargin: Dimension) {
        (logoView.layoutParams as LayoutParams).let {
            it.width = width.toPx().toInt()
            it.height = height.toPx().toInt()
            it.gravity = Gravity.TOP or Gravity.END
            it.topMargin = topMargin.toPx().toInt()
            it.rightMargin = rightMargin.toPx().toInt()
            logoView.layoutParams = it
        }
    }

    fun attachToPlayer(displayable: Displayable) {
        surfaceViewWrapper.attach(displayable)
    }

    override fun onConfigurationChanged(newConfig: Configuration?) {
        super.onConfigurationChanged(newConfig)
    }

    fun setFullscreen(fullscreen: Boolean) {
        if (fullscreen) {
            updateLogoLayout(
                width = Dp(102f),
                height = Dp(21f),
                topMargin = Dp(30f),
                rightMargin = Dp(20f))
        } else {
            updateLogoLayout(
                width = Dp(67f),
                height = Dp(14f),
                topMargin = Dp(15f),
                rightMargin = Dp(10f)
            )
        }
    }

    fun setLogoVisible(visible: Boolean) {
        logoView.visibility = if (visible) View.VISIBLE else View.GONE
    }

    fun setVideoScaleType(scaleType: VideoScaleType) {
        surfaceViewWrapper.setScaleRadio(scaleType)
    }

    fun setVideoSize(width: Int, height: Int) {
        // Only a nonzero area reaches resetSize, but a zero dimension still reaches the alpha line
        // below.
        if (width * height != 0) {
            surfaceViewWrapper.resetSize(width, height)
        }
        // The area is clamped to 0..1, so any positive area gives full opacity and zero gives
        // none; for example, 1920 by 1080 gives 1.
        logoView.alpha = (width.toFloat() * height).coerceIn(0f, 1f)
    }

    fun setVisible(visible: Boolean) {
        this.visibility = if (visible) View.VISIBLE else View.GONE
        surfaceViewWrapper.setVisible(visible)
    }

    fun showVideoLogo(videoId: String) {
        logoView.showVideoLogo(videoId)
    }
}
