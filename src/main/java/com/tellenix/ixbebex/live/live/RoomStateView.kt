/*
 * Draws a live room's state over the content, either as a subscribe view before the live starts or
 * as a state text once it is in range or over. It also forwards back-button taps to eventListener.
 * updateTimeRange picks which panel is visible, and show/hide toggle the whole overlay.
 */
package com.tellenix.ixbebex.live.live

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.FrameLayout
import androidx.core.view.isVisible
import com.tellenix.ixbebex.live.databinding.LiveRoomStateViewBinding
import com.tellenix.ixbebex.live.live.LiveActivityVM.LiveTimeRange

class RoomStateView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : FrameLayout(context, attrs) {

    interface OnEventListener {
        fun onBackClicked()
    }

    /**
     * Inflated straight into this FrameLayout.
     */
    private val binding = LiveRoomStateViewBinding.inflate(
        inflater(),
        this, true
    )

    /**
     * A null listener makes back taps do nothing.
     */
    var eventListener: OnEventListener? = null

    init {
        // 消费点击事件
        setOnClickListener {  }

        binding.backButton.setOnClickListener {
            eventListener?.onBackClicked()
        }
    }


    private fun setStateText(text:String){
        binding.stateText.text = text
    }

    /**
     * Passes the config and the click callback on to the subscribe view, and should be called
     * before it is shown for Before.
     */
    fun setupSubscribe(liveRoomConfig: LiveRoomConfig, onSubscribeClick: () -> Unit) {
        binding.subscribeView.bind(liveRoomConfig,onSubscribeClick)
    }

    // 直播状态
    fun updateTimeRange(timeRange: LiveTimeRange) {
        // Both panels are hidden first, so only the branch chosen below ends up visible.
        binding.subscribeView.isVisible = false
        binding.stateContainer.isVisible = false
        // 如果直播尚未开始
        when {
            // Identity comparison: Before shows the subscribe view, InRange shows "待直播", and any
            // other value shows "直播已结束".
            timeRange === LiveTimeRange.Before -> {
                // 请预约
                binding.subscribeView.visibility = VISIBLE
            }
            timeRange === LiveTimeRange.InRange -> {
                // 待直播
                binding.stateContainer.visibility = View.VISIBLE
                setStateText("待直播")
            }
            else -> {
                binding.stateContainer.visibility = View.VISIBLE
                setStateText("直播已结束")
            }
        }
    }

    // region 显示与隐藏
    fun show() {
        visibility = View.VISIBLE
    }

    fun hide() {
        visibility = View.GONE
    }


    // endregion

}
