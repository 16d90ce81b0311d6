package com.tellenix.ixbebex.live.replay.chat

import android.content.Context
import android.widget.FrameLayout
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.tellenix.ixbebex.live.replay.ReplayCoreHandler

/**
 * 回放的聊天列表
 */
class ChatFragment(context: Context, private val player: ReplayCoreHandler) : FrameLayout(context) {

    private val recyclerView = RecyclerView(context).also {
        it.layoutManager = LinearLayoutManager(context)
        addView(it, LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT))
    }

    fun release() {
        recyclerView.adapter = null
        removeAllViews()
    }
}
