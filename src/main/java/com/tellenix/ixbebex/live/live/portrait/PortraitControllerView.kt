/*
 * Draws the portrait player's overlay, a top bar and a bottom bar, and passes each button tap to
 * an optional ControllerEventListener. TimedVisibilityView drives the bars through two hooks:
 * onShow slides them back to where they rest, and onKeepVisible slides each one off its edge by
 * its own height. Callers fill in the title and viewer count and pass a VideoDocType, which picks
 * which switch buttons appear and which video icon shows.
 */
package com.tellenix.ixbebex.live.live.portrait

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.LinearLayout
import com.tellenix.ixbebex.live.R
import com.tellenix.ixbebex.live.databinding.LivePortraitControllerViewBinding
import com.tellenix.ixbebex.live.live.TimedVisibilityView
import com.tellenix.ixbebex.live.live.VideoDocType
import com.tellenix.ixbebex.live.live.inflater

class PortraitControllerView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    TimedVisibilityView(context, attrs) {
    private val binding = LivePortraitControllerViewBinding.inflate(this.inflater(), this, true)
    private val topController = binding.topController
    private val bottomController = binding.bottomController
    /**
     * While this is null, every button tap is ignored.
     */
    var eventListener: ControllerEventListener? = null

    init {
        binding.backButton.setOnClickListener(this::onBackClick)
        binding.moreButton.setOnClickListener(this::onMoreClick)
        binding.videoDocSwitch.setOnClickListener(this::onVideoDocSwitchClick)
        binding.videoSwitch.setOnClickListener(this::onVideoSwitchClick)
        binding.fullscreenButton.setOnClickListener(this::onFullscreenClick)
    }

    private fun onBackClick(v: View) {
        eventListener?.onBack()
    }

    private fun onMoreClick(v: View) {
        eventListener?.onMore()
    }

    private fun onVideoDocSwitchClick(v: View) {
        eventListener?.onVideoDocSwitch()
    }

    private fun onVideoSwitchClick(v: View) {
        eventListener?.onVideoSwitch()
    }

    private fun onFullscreenClick(v: View) {
        eventListener?.onFullscreen()
    }

    /**
     * Only the icon changes; the button stays clickable either way.
     */
    private fun setVideoSwitchEnable(enable: Boolean) {
        binding.videoSwitch.setImageResource(if (enable) R.drawable.live_video_on else R.drawable.live_video_off)
    }


    // Slides the top and bottom controllers out of view
    override fun onKeepVisible() {
        // Moving each bar by its own height puts it fully past the edge; before layout the height
        // is 0, so the bars do not move.
        topController.animate()
            .withLayer()
            .translationY(-topController.height.toFloat())
            .start()

        bottomController.animate()
            .withLayer()
            .translationY(bottomController.height.toFloat())
            .start()
    }

    override fun onShow() {
        // Zero translation undoes what onKeepVisible applied.
        topController.animate().withLayer().translationY(0f).start()
        bottomController.animate().withLayer().translationY(0f).start()
    }

    fun setTitle(title: String) {
        binding.title.text = title
    }

    fun setUserCount(count: Int) {
        // Shown as the plain decimal number, so 1200 becomes "1200".
        binding.userCount.text = "$count"
    }

    fun setVideoDocType(type: VideoDocType) {
        // VideoOnly hides both switches and leaves the icon as it was; VideoOff keeps only the
        // video switch and shows the off icon.
        when (type) {
            VideoDocType.DocMain, VideoDocType.VideoMain -> {
                binding.videoDocSwitch.visibility = View.VISIBLE
                binding.videoSwitch.visibility = View.VISIBLE
                setVideoSwitchEnable(true)
            }

            VideoDocType.VideoOff -> {
                binding.videoDocSwitch.visibility = View.GONE
                binding.videoSwitch.visibility = View.VISIBLE
                setVideoSwitchEnable(false)
            }

            VideoDocType.VideoOnly -> {
                binding.videoDocSwitch.visibility = View.GONE
                binding.videoSwitch.visibility = View.GONE
            }
        }
    }

    /**
     * Each method matches one button wired in the init block.
     */
    interface ControllerEventListener {
        fun onBack()
        fun onMore()
        fun onVideoDocSwitch()
        fun onVideoSwitch()
        fun onFullscreen()
    }
}
