package com.tellenix.ixbebex.live.live.portrait.chat

import androidx.recyclerview.widget.RecyclerView

/**
 * 可复用的一条聊天消息的 ViewHolder
 */
class ChatCellViewHolder(val cell: ChatCell) : RecyclerView.ViewHolder(cell)
