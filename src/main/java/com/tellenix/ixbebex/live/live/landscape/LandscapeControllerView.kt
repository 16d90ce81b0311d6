/*
 * Draws the landscape overlay of a live room, with a top bar and a bottom bar inflated into this
 * view over the player. It does no work of its own on clicks: each button only forwards to
 * eventListener. The host pushes state back through the public setters for title, user count,
 * barrage icon, chat and video/doc mode. As a TimedVisibilityView it slides the two bars out of
 * view in onKeepVisible and back in onShow.
 */
package com.tellenix.ixbebex.live.live.landscape

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.LinearLayout
import com.tellenix.ixbebex.live.R
import com.tellenix.ixbebex.live.databinding.LiveLandscapeControllerViewBinding
import com.tellenix.ixbebex.live.live.BarrageType
import com.tellenix.ixbebex.live.live.TimedVisibilityView
import com.tellenix.ixbebex.live.live.VideoDocType
import com.tellenix.ixbebex.live.live.inflater

internal class LandscapeControllerView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null
) : TimedVisibilityView(context, attrs) {

    /**
     * Inflated with attach set to true, so the layout's root becomes a child of this view.
     */
    private val binding =
        LiveLandscapeControllerViewBinding.inflate(inflater(), this, true)

    private val topController: LinearLayout = binding.topController
    private val bottomController: LinearLayout = binding.bottomController
    /**
     * Nullable; while no listener is set, every button click is ignored.
     */
    var eventListener: EventListener? = null

    init {
        binding.backButton.setOnClickListener { onBackClick(it) }
        binding.moreButton.setOnClickListener { onMoreClick(it) }
        binding.videoDocSwitch.setOnClickListener { onVideoDocSwitchClick(it) }
        binding.videoSwitch.setOnClickListener { onVideoSwitchClick(it) }
        binding.barrageType.setOnClickListener { onBarrageTypeClick(it) }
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

    private fun onBarrageTypeClick(v: View) {
        eventListener?.onBarrageType()
    }


    /**
     * Changes only the icon; the click itself is still forwarded through onVideoSwitch.
     */
    private fun setVideoSwitchEnable(enable: Boolean) {
        binding.videoSwitch.setImageResource(
            if (enable) {
                R.drawable.live_video_on
            } else {
                R.drawable.live_video_off
            }
        )
    }

    override fun onKeepVisible() {
        // Moves each bar by its own height, the top one up and the bottom one down, so both end
        // just past their edges; heights are read at call time, so before layout the bars do not
        // move.
        topController.animate().withLayer().translationY(-topController.height.toFloat()).start()
        bottomController.animate().withLayer().translationY(bottomController.height.toFloat())
            .start()
    }

    override fun onShow() {
        // Zero translation returns both bars to their laid-out positions.
        topController.animate().withLayer().translationY(0.toFloat()).start()
        bottomController.animate().withLayer().translationY(0.toFloat()).start()
    }

    fun setBarrageType(type: BarrageType) {
        binding.barrageType.setImageResource(
            when (type) {
                BarrageType.On -> R.drawable.live_barrage_on
                BarrageType.Off -> R.drawable.live_barrage_off
                BarrageType.OnlyTeacher -> R.drawable.live_barrage_only_teacher
            }
        )
    }

    fun setEnableChat(enabled: Boolean) {
        // When chat is disabled, the placeholder shows a muted toast instead, so onChat is not
        // called.
        binding.inputPlaceHolder.setChatEnabled(enabled) {
            eventListener?.onChat()
        }
    }

    fun setTitle(title: String) {
        binding.title.text = title
    }

    fun setUserCount(count: Int) {
        binding.userCount.text = count.toString()
    }

    /**
     * VideoOnly hides both switches; DocMain and VideoMain show both with the video-on icon;
     * VideoOff hides only the video/doc switch and keeps the video switch with the off icon.
     */
    fun setVideoDocType(videoDocType: VideoDocType) {
        when (videoDocType) {
            VideoDocType.VideoOnly -> {
                binding.videoDocSwitch.visibility = View.GONE
                binding.videoSwitch.visibility = View.GONE
            }
            VideoDocType.DocMain -> {
                binding.videoDocSwitch.visibility = View.VISIBLE
                binding.videoSwitch.visibility = View.VISIBLE
                setVideoSwitchEnable(true)
            }
            VideoDocType.VideoMain -> {
                binding.videoDocSwitch.visibility = View.VISIBLE
                binding.videoSwitch.visibility = View.VISIBLE
                setVideoSwitchEnable(true)
            }
            VideoDocType.VideoOff -> {
                binding.videoDocSwitch.visibility = View.GONE
                binding.videoSwitch.visibility = View.VISIBLE
                setVideoSwitchEnable(false)
            }
        }
    }

    interface EventListener {
        fun onBack()
        fun onVideoDocSwitch()
        fun onVideoSwitch()
        fun onMore()
        fun onChat()
        fun onBarrageType()
    }
}
