/*
 * Shows a booking card for an upcoming live session: a title, a time range with the teacher, the
 * number of bookings and a booking button. The layout is inflated once and added in init; bind
 * then fills it from a LiveRoomConfig and hands clicks on the button to the caller's callback.
 */
package com.tellenix.ixbebex.live.live

import android.content.Context
import android.util.AttributeSet
import android.view.Gravity
import android.view.LayoutInflater
import android.widget.FrameLayout
import com.tellenix.ixbebex.live.databinding.LiveSubscribeViewBinding
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import kotlin.jvm.JvmOverloads

class LiveSubscribeView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
) : FrameLayout(context, attrs) {

    /**
     * Inflated without a parent, so the layout params are supplied in init when the root is added.
     */
    private val binding by lazy {
        LiveSubscribeViewBinding.inflate(LayoutInflater.from(context))
    }

    init {
        addView(binding.root, LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT).apply {
            gravity = Gravity.CENTER
        })
    }

    fun bind(config: LiveRoomConfig, onSubscribeClick: () -> Unit) {
        val liveDetail = config.liveDetail
        binding.run {
            title.text = config.roomTitle
            // Shows the date and start time, then only the end time, then the teacher; a null
            // teacher prints as "null".
            this.time.text = formatStartTime(liveDetail.startTime) +
                "-" + formatEndTime(liveDetail.endTime) +
                " " + liveDetail.teacher
            this.count.text = buildString {
                append(liveDetail.subscribeCount)
                append("人已预约")
            }
            // Labels read "booked" when subscribed and "book now" otherwise.
            button.text = if (liveDetail.isSubscribed) "已预约" else "立即预约"
            button.setOnClickListener {
                onSubscribeClick.invoke()
            }
            // Must follow setOnClickListener, which makes the button clickable again; placed after
            // it, a booked session's button stays unclickable.
            button.isClickable = !liveDetail.isSubscribed
        }
    }

    companion object {
        /**
         * endTime is in seconds, multiplied by 1000 for Date's milliseconds, and is formatted in
         * the device's default time zone.
         */
        private fun formatEndTime(endTime: Long): String = SimpleDateFormat("HH:mm", Locale.CHINA)
            .format(Date(endTime * 1000))

        private fun formatStartTime(startTime: Long): String =
            SimpleDateFormat("MM月dd日 HH:mm", Locale.CHINA)
                .format(Date(startTime * 1000))
    }
}
