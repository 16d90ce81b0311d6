package com.tellenix.ixbebex.live.replay.chat

import android.content.Context
import android.widget.FrameLayout
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.bokecc.sdk.mobile.live.replay.DWLiveReplay
import com.tellenix.ixbebex.live.live.portrait.chat.ChatAdapter
import com.tellenix.ixbebex.live.replay.ReplayCoreHandler

/**
 * 回放的聊天列表
 */
class ChatFragment(context: Context, private val player: ReplayCoreHandler) : FrameLayout(context) {

    private val adapter = ChatAdapter("")

    private val recyclerView = RecyclerView(context).also {
        it.layoutManager = LinearLayoutManager(context)
        it.adapter = adapter
        addView(it, LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT))
    }

    /**
     * 每秒按播放进度列出直播时到此刻已说过的聊天（时间是回放中的秒数），按时间排序
     */
    private val refresh = object : Runnable {
        override fun run() {
            val seconds = player.getCurrentPosition() / 1000
            val said = DWLiveReplay.getInstance().chatMessages
                .filter { it.time.toLong() <= seconds }.sortedBy { it.time.toLong() }
            if (said != adapter.items) {
                adapter.items.clear()
                adapter.items.addAll(said)
                adapter.notifyDataSetChanged()
                recyclerView.scrollToPosition((adapter.itemCount - 1).coerceAtLeast(0))
            }
            postDelayed(this, 1000)
        }
    }

    init {
        post(refresh)
    }

    fun release() {
        removeCallbacks(refresh)
        recyclerView.adapter = null
        removeAllViews()
    }
}
