/*
 * Full-area overlay for a failed live room, with a retry button and a back button that report to
 * an optional EventListener.
 */
package com.tellenix.ixbebex.live.live

import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout
import com.tellenix.ixbebex.live.databinding.LiveRoomErrorViewBinding
import kotlin.jvm.JvmOverloads

class RoomErrorView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : FrameLayout(context, attrs) {

    private val binding: LiveRoomErrorViewBinding by lazy {
        LiveRoomErrorViewBinding.inflate(inflater())
    }

    init {
        addView(binding.root)
        // eventListener is read at click time, so it may be set after construction; while it is
        // null, clicks do nothing.
        binding.button.setOnClickListener {
            eventListener?.onRetry()
        }
        binding.backButton.setOnClickListener {
            eventListener?.onBack()
        }
        // Consume clicks on the error overlay
        setOnClickListener {
        }
    }

    /**
     * Set by the host to receive onRetry and onBack; null means button clicks are ignored.
     */
    var eventListener: EventListener? = null

    interface EventListener {
        fun onRetry()
        fun onBack()
    }
}
