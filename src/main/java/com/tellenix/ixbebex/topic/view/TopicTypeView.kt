/*
 * Shows one topic category as a label with a count. The layout is inflated into this frame on
 * construction, its two text views are looked up once, and bind fills them.
 */
package com.tellenix.ixbebex.topic.view

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.FrameLayout
import android.widget.TextView
import com.tellenix.ixbebex.topic.R

/**
 * 科目分类
 */
class TopicTypeView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {

    private val titleView: TextView
    private val totalView: TextView

    init {
        // Because this frame is passed as the root, the layout is attached to it and the returned
        // view is the frame itself.
        val itemView: View = inflate(context, R.layout.tiku_view_topic_type, this)
        titleView = itemView.findViewById(R.id.tv_topic_type)
        totalView = itemView.findViewById(R.id.tv_topic_total)
    }

    fun bind(topicType: String, total: Int) {
        titleView.text = topicType
        totalView.text = total.toString()
    }
}
