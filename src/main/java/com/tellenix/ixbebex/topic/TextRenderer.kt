package com.tellenix.ixbebex.topic

import android.content.Context
import android.view.View
import android.widget.TextView

/**
 * 题干、选项、解析的文字；题干中的 <img src="..."> 以 [图片] 显示，点击打开图片
 */
class TextRenderer(private val context: Context) {
    interface OnImageClickListener {
        fun onImageClick(view: View, which: Int, allImages: List<String>)
    }

    private val imgPattern = Regex("<img[^>]*src=[\"']([^\"']+)[\"'][^>]*>", RegexOption.IGNORE_CASE)

    fun renderText(textView: TextView, text: String?, selectable: Boolean) {
        textView.setTextIsSelectable(selectable)
        textView.text = text ?: ""
    }

    fun renderRichText(textView: TextView, text: String?, completeParams: Boolean, listener: OnImageClickListener?) {
        val source = text ?: ""
        val images = imgPattern.findAll(source).map { it.groupValues[1] }.toList()
        textView.text = imgPattern.replace(source, "[图片]")
        if (images.isNotEmpty() && listener != null) {
            textView.setOnClickListener { listener.onImageClick(it, 0, images) }
        }
    }

    fun release() {
    }
}
