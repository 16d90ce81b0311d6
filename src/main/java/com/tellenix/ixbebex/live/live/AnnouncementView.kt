/*
 * Builds a horizontal announcement strip of a leading icon, a one-line scrolling text and a
 * trailing arrow. setContent fills the text, hides the whole strip when there is nothing to show
 * and opens AnnoDialog with the full message on click.
 */
package com.tellenix.ixbebex.live.live

import android.content.Context
import android.graphics.Color
import android.text.TextUtils
import android.util.AttributeSet
import android.util.TypedValue
import android.view.Gravity
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import com.tellenix.ui.Dp
import com.tellenix.ixbebex.live.R

/**
 * 公告区域
 */
class AnnouncementView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    LinearLayout(context, attrs) {
    private val textView: TextView =
        TextView(context).apply {
            // A marquee only scrolls when the TextView is focused, which is why it is focusable in
            // touch mode and requests focus.
            setSingleLine(true)
            setTextSize(TypedValue.COMPLEX_UNIT_DIP, 14f)
            setTextColor(Color.parseColor("#FFED6D17"))
            ellipsize = TextUtils.TruncateAt.MARQUEE
            isFocusableInTouchMode = true
            requestFocus()
        }

    init {
        setBackgroundResource(R.drawable.live_announcement_view_bg)
        orientation = HORIZONTAL
        gravity = Gravity.CENTER_VERTICAL
        // 9.5 dp is converted to pixels and truncated to whole pixels for all four paddings.
        Dp(9.5f).toPx().also {
            setPadding(it.toInt(), it.toInt(), it.toInt(), it.toInt())
        }

        addView(ImageView(context).apply { setImageResource(R.drawable.live_anno_icon) })
        addView(
            textView,
            generateDefaultLayoutParams().apply {
                // A zero width with weight 1 makes the text fill whatever space the two icons
                // leave.
                width = 0
                weight = 1f
                leftMargin = Dp(4f).toPx().toInt()
                rightMargin = Dp(6f).toPx().toInt()
            },
        )
        addView(ImageView(context).apply { setImageResource(R.drawable.live_anno_arrow) })
    }

    fun setContent(messageText: String?) {
        textView.text = messageText
        // Both null and "" collapse the view with GONE, so it takes no space.
        visibility = if (messageText.isNullOrEmpty()) View.GONE else View.VISIBLE
        // The listener is replaced on every call, so the dialog always shows the latest message,
        // and null becomes "".
        setOnClickListener { AnnoDialog(it.context, messageText.orEmpty()).show() }
    }
}
