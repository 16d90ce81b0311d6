package com.tellenix.ixbebex.live.live.emoji

import android.content.Context
import android.view.View
import android.view.ViewGroup
import android.widget.AbsListView
import android.widget.BaseAdapter
import android.widget.ImageView
import tellenix.bokercc.FaceEmojiParser

/**
 * The emoji grid of the chat input: one cell per face, the last cell is the delete key.
 */
class EmojiAdapter(private val context: Context) : BaseAdapter() {
    override fun getCount(): Int = FaceEmojiParser.faces.size

    override fun getItem(position: Int): Any = FaceEmojiParser.faces[position]

    override fun getItemId(position: Int): Long = position.toLong()

    override fun getView(position: Int, convertView: View?, parent: ViewGroup?): View {
        val size = (context.resources.displayMetrics.density * 32).toInt()
        val view = convertView as? ImageView ?: ImageView(context).apply {
            layoutParams = AbsListView.LayoutParams(size, size)
        }
        view.setImageResource(FaceEmojiParser.faceImage(position))
        view.setImageLevel(position + 1)
        return view
    }
}
