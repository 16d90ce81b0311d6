package com.tellenix.view

import android.app.Activity
import android.content.Context
import android.util.AttributeSet
import android.view.Gravity
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView

/**
 * A page's title bar: a back arrow that finishes the activity and a centred title.
 */
class TitleBar @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
) : FrameLayout(context, attrs) {

    val titleTextView: TextView = AppCompatTextView(context).apply {
        gravity = Gravity.CENTER
        textSize = 17f
        maxLines = 1
    }

    private val backView: ImageView = AppCompatImageView(context).apply {
        setImageResource(androidx.appcompat.R.drawable.abc_ic_ab_back_material)
        setOnClickListener { (context as? Activity)?.onBackPressed() }
        contentDescription = "返回"
    }

    var title: CharSequence?
        get() = titleTextView.text
        @JvmName("setTitleText")
        set(value) {
            titleTextView.text = value
        }

    init {
        addView(backView, LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT, Gravity.START or Gravity.CENTER_VERTICAL))
        addView(titleTextView, LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.CENTER))
    }

    fun setTitle(title: CharSequence?) {
        this.title = title
    }
}
