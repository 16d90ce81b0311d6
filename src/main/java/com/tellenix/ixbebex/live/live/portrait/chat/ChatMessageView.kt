/*
 * Hosts the chat list and a floating new-message hint, and after each update decides whether to
 * follow the newest row or leave the list where the user put it. setMessages loads the list into
 * the adapter either as an append reported as an insert or as a full refresh, and both paths end
 * in onMessagesUpdated. The shared autoScroll flag picks the outcome there. Dragging clears it,
 * and coming to rest on the last row, tapping the hint or hiding the hint sets it again. The hint
 * slides in when an update arrives while autoScroll is off, and slides out once the last row is
 * fully visible.
 */
package com.tellenix.ixbebex.live.live.portrait.chat

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Color
import android.graphics.Rect
import android.util.TypedValue
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.bokecc.sdk.mobile.live.pojo.ChatMessage
import com.tellenix.ui.Dp
import com.tellenix.ixbebex.live.R
import timber.log.Timber

/**
 * 聊天区域的面板
 */
@SuppressLint("ViewConstructor")
internal class ChatMessageView(context: Context, private val userId: String) : FrameLayout(context) {

    private val adapter = ChatAdapter(userId)

    private val layoutManager = ChatLayoutManager(context)

    private val recyclerView: RecyclerView = RecyclerView(context).apply {
        layoutManager = this@ChatMessageView.layoutManager
        adapter = this@ChatMessageView.adapter
    }

    private var autoScroll = true

    private val newMessageView: TextView = TextView(context).apply {
        setBackgroundResource(R.drawable.live_chat_new_message_bg)
        setCompoundDrawablesRelativeWithIntrinsicBounds(
            0,
            0,
            R.drawable.live_chat_new_message_arrow, 0
        )
        gravity = Gravity.CENTER_VERTICAL
        text = "底部有新消息"
        setTextColor(Color.parseColor("#FF297BE8"))
        setTextSize(TypedValue.COMPLEX_UNIT_DIP, 13f)
        setPadding(
            Dp(18f).toPx().toInt(),
            Dp(13.5f).toPx().toInt(), Dp(18f).toPx().toInt(), Dp(13.5f).toPx().toInt()
        )
    }

    private val hintOffset = Dp(70f).toPxFloat()   // 显示新消息提示框的向下偏移量

    init {
        addView(recyclerView)
        addView(newMessageView, LayoutParams(
            ViewGroup.LayoutParams.WRAP_CONTENT,
            ViewGroup.LayoutParams.WRAP_CONTENT,
            Gravity.BOTTOM or Gravity.CENTER_HORIZONTAL
        ))
        newMessageView.visibility = View.GONE

        newMessageView.setOnClickListener {
            hideNewMessageHint()
            scrollToBottom()
        }

        recyclerView.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrollStateChanged(
                recyclerView: RecyclerView,
                newState: Int
            ) {
                super.onScrollStateChanged(recyclerView, newState)
                // A drag by the user stops following new messages. When scrolling settles with the
                // last row fully in view, following resumes; settling mid-list leaves it off.
                when (newState) {
                    RecyclerView.SCROLL_STATE_DRAGGING -> {
                        autoScroll = false
                    }
                    RecyclerView.SCROLL_STATE_IDLE -> {
                        if (isLastItemVisible()) {
                            autoScroll = true
                        }
                    }
                    else -> {
                        // 什么也不要做
                    }
                }
            }

            override fun onScrolled(
                recyclerView: RecyclerView,
                dx: Int,
                dy: Int
            ) {
                super.onScrolled(recyclerView, dx, dy)
                // Any scroll that brings the last row fully into view hides the hint, which also
                // turns autoScroll back on. This includes scrolls started in code.
                if (isLastItemVisible()) {
                    hideNewMessageHint()
                }
            }
        })
        // A resize or new rows can reveal the last row without a scroll event, so the same check
        // runs on layout changes.
        recyclerView.addOnLayoutChangeListener { v, left, top, right, bottom, oldLeft, oldTop, oldRight, oldBottom ->
            if (isLastItemVisible()) {
                hideNewMessageHint()
            }
        }
        recyclerView.addItemDecoration(ChatItemDecoration())
        // With no item animator, inserts and changes appear at once.
        recyclerView.itemAnimator = null

        adapter.registerAdapterDataObserver(object :
            RecyclerView.AdapterDataObserver() {
            override fun onChanged() {
                super.onChanged()
            }

            // notifyItemRangeInserted in setMessages comes back through here. The append path
            // therefore reaches onMessagesUpdated from this observer as well as from the call at
            // the end of setMessages.
            override fun onItemRangeInserted(positionStart: Int, itemCount: Int) {
                super.onItemRangeInserted(positionStart, itemCount)
                onMessagesUpdated()
            }
        })
    }

    fun setMessages(msgs: List<ChatMessage>) {

        log("setMessages:,oldList.size = ${adapter.itemCount},newList.size = ${msgs.size}")

        // 更新adapter里面的数据
        if (msgs.isNotEmpty() && adapter.isAppendOnly(msgs)) {
            // Example: 5 old items and 8 new ones report an insert at position 5 of 3 items. The
            // list is replaced wholesale, so the insert range is only right when isAppendOnly has
            // accepted the new list.
            val oldCount = adapter.items.size
            adapter.items.clear()
            adapter.items.addAll(msgs)
            val newCount = adapter.items.size
            adapter.notifyItemRangeInserted(oldCount.coerceAtLeast(0), newCount - oldCount)

            // 主动发言的人
            val lastMessage = msgs.last()
            // When the newest message comes from this user, the list jumps to the end without
            // animation, whatever autoScroll says.
            if (lastMessage.userId == userId) {
                scrollToBottom(false)
            }
        } else {
            adapter.items.clear()
            adapter.items.addAll(msgs)
            adapter.notifyDataSetChanged()
        }

        onMessagesUpdated()
    }

    /**
     * 消息有更新
     */
    private fun onMessagesUpdated() {
        if (autoScroll) {
            scrollToBottom()
        } else {
            showNewMessageHint()
        }
    }

    /**
     * @param smooth 是否平滑滚动
     */
    private fun scrollToBottom(smooth: Boolean = true) {
        if (adapter.itemCount == 0) {
            return
        }
        val targetPosition = adapter.itemCount - 1
        log("scrollToPosition $targetPosition")

        // Smooth scrolling is used only after the list has been laid out. Before that,
        // scrollToPosition records the target, and RecyclerView applies it on the first layout.
        if (recyclerView.isLaidOut && smooth) {
            recyclerView.smoothScrollToPosition(targetPosition)
        } else {
            recyclerView.scrollToPosition(targetPosition)
        }
    }

    /**
     * True only when the final adapter position is completely on screen. A partly visible last row
     * counts as not visible.
     */
    private fun isLastItemVisible() =
        layoutManager.findLastCompletelyVisibleItemPosition() == layoutManager.itemCount - 1

    private fun showNewMessageHint() {

        // The visibility check keeps repeated updates from restarting the animation. Example with
        // the 70dp offset: the hint starts 70dp below its bottom-centered spot and rises in 300 ms
        // to 35dp above it.
        if (newMessageView.visibility != View.VISIBLE) {
            newMessageView.visibility = View.VISIBLE
            newMessageView.translationY = hintOffset
            newMessageView.animate().cancel()
            newMessageView.animate().translationY(-hintOffset * 0.5f).setDuration(300).start()
        }
    }

    private fun hideNewMessageHint() {
        // autoScroll is restored even when the hint is already hidden. The view becomes GONE only
        // after the 300 ms slide back down to the 70dp offset.
        autoScroll = true
        if (newMessageView.visibility == View.VISIBLE) {
            newMessageView.animate().cancel()
            newMessageView.animate().translationY(hintOffset).setDuration(300)
                .withEndAction { newMessageView.visibility = View.GONE }
                .start()
        }
    }

    class ChatItemDecoration : RecyclerView.ItemDecoration() {

        override fun getItemOffsets(
            outRect: Rect,
            view: View,
            parent: RecyclerView,
            state: RecyclerView.State
        ) {
            // A view being removed has no adapter position (-1), and it gets no offsets. Every row
            // is inset 15dp left and right with 14dp below it. Only row 0 gets 10dp above, so the
            // gap between rows comes from the bottom inset alone.
            val pos = parent.getChildAdapterPosition(view)
            if (pos >= 0) {
                val parentOffset = Dp(15f).toPx().toInt()
                outRect.left = parentOffset
                outRect.right = parentOffset

                outRect.top = if (pos == 0) Dp(10f).toPx().toInt() else 0
                outRect.bottom = Dp(14f).toPx().toInt()
            }
        }
    }

    companion object LogHelper {
        /**
         * Because the flag is fixed at true, every log call goes to Timber under the chat layout
         * tag.
         */
        private const val DEBUG = true
        private fun log(message: String) {
            if (DEBUG) {
                Timber.tag("聊天布局").d(message)
            }
        }
    }
}
