/*
 * Lists chat messages with two view types, chosen per message by whether ChatTextFormatter treats
 * its text as an image. Image messages get an inflated image holder and all others a ChatCell
 * wrapped in ChatCellViewHolder; both are bound with the viewer's userId. items exposes the
 * backing list itself, so callers change it and notify the adapter; isAppendOnly tells them
 * whether a new list only extends the current one.
 */
package com.tellenix.ixbebex.live.live.portrait.chat

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.bokecc.sdk.mobile.live.pojo.ChatMessage
import com.tellenix.ui.Dp
import com.tellenix.ixbebex.live.ChatTextFormatter
import com.tellenix.ixbebex.live.databinding.LiveItemChatImageBinding

class ChatAdapter(private val userId: String) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    private val messages: MutableList<ChatMessage> = ArrayList()

    val items get() = messages

    /**
     * True only when newList is strictly longer and matches every current item at the same index.
     * Example: current [a, b] with new [a, b, c] gives true, [a, c, d] gives false, and a list of
     * equal size gives false; an empty current list with any non-empty new list gives true.
     */
    fun isAppendOnly(newList: List<ChatMessage>): Boolean {
        if (newList.isEmpty() || newList.size <= messages.size) return false
        for (i in messages.indices) {
            if (messages[i] != newList[i]) return false
        }
        return true
    }

    override fun getItemCount() = messages.size

    override fun getItemViewType(position: Int): Int {
        return if (ChatTextFormatter.isImage(messages[position].message)) TYPE_IMAGE else TYPE_TEXT
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        with(messages[position]) {
            // The holder classes match the view types made in onCreateViewHolder, so one of the
            // two branches applies.
            if (holder is ChatCellViewHolder) {
                holder.cell?.bind(this, this@ChatAdapter.userId)
                return
            }
            if (holder is ChatImageViewHolder) {
                holder.bind(this, this@ChatAdapter.userId)
                return
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        return if (viewType == TYPE_IMAGE) {
            ChatImageViewHolder(LiveItemChatImageBinding.inflate(inflater, parent, false))
        } else {
            ChatCellViewHolder(ChatCell(parent.context).apply {
                layoutParams = ViewGroup.MarginLayoutParams(
                    ViewGroup.LayoutParams.WRAP_CONTENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT
                ).apply {
                    // The 60 dp end margin keeps text bubbles from spanning the full width.
                    marginEnd = Dp(60f).pixels.toInt()
                }
            })
        }
    }

    companion object {
        private const val TYPE_TEXT = 10
        private const val TYPE_IMAGE = 11
    }
}
