/*
 * Builds a pill-shaped placeholder bar that looks like a chat input, laid out in code as a row
 * with a translucent background, an accent line, hint text and an expression icon. It accepts no
 * typing. setChatEnabled swaps both the hint and the click handler, so a tap either runs the
 * caller's callback or shows a muted toast.
 */
package com.tellenix.ixbebex.live.live.landscape

import android.content.Context
import android.graphics.Color
import android.util.AttributeSet
import android.util.TypedValue
import android.view.Gravity
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.core.graphics.toColorInt
import androidx.core.view.doOnLayout
import com.tellenix.contract.util.ToastUtil
import com.tellenix.ui.Dp
import com.tellenix.ui.ThemeColors
import com.tellenix.view.setRadius2
import com.tellenix.ui.RoundRectDrawable
import com.tellenix.ixbebex.live.R

internal class LandscapeInputPlaceHolder @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null
) : LinearLayout(context, attrs) {

    private val placeholderText: TextView = TextView(context)

    init {
        setBackgroundColor(("#33ffffff").toColorInt())
        // The radius waits for layout because it is half the measured height, which fully rounds
        // both ends.
        doOnLayout { setRadius2(RoundRectDrawable(height / 2f)) }
        orientation = HORIZONTAL
        gravity = Gravity.CENTER_VERTICAL

        // 布局: 横向
        // 竖线布局: 2dp x 14dp, 左间隔 14.5dp
        val verticalLine = View(context).also {
            it.setBackgroundColor(ThemeColors.primaryColor)
        }
        addView(
            verticalLine,
            LayoutParams(Dp(2f).px().toInt(), Dp(14f).px().toInt()).also {
                it.leftMargin = Dp(14.5f).px().toInt()
            }
        )
        // 输入框
        // 文案：和老师说点什么吧...
        // 字体：15sp 白色
        // 位置：左 6.5 右 0
        placeholderText.also {
            it.setText("和老师说点什么吧...")
            it.setTextColor(Color.WHITE)
            it.setTextSize(TypedValue.COMPLEX_UNIT_SP, 15f)
        }
        // Zero width with weight 1 lets the text take all the remaining space, pushing the icon to
        // the right end.
        addView(placeholderText, LayoutParams(0, LayoutParams.WRAP_CONTENT).also {
            it.weight = 1f
            it.leftMargin = Dp(6.5f).px().toInt()
        })
        // 表情图标 右间隔 5.5dp
        val indicator = ImageView(context).also {
            it.setImageResource(R.drawable.live_landscape_expression)
        }
        addView(indicator, LayoutParams(
            LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT
        ).also {
            it.rightMargin = Dp(5.5f).px().toInt()
        })
    }

    /**
     * Each call replaces the previous listener; until the first call, taps on the bar do nothing.
     */
    fun setChatEnabled(enabled: Boolean, onclick: () -> Unit) {
        placeholderText.text = if (enabled) "和老师说点什么吧..." else "直播间已禁言"
        setOnClickListener(
            if (enabled) {
                View.OnClickListener { view -> onPlaceholderClick(onclick, view) }
            } else {
                // Disabled taps never reach onclick; they only show the muted message using the
                // tapped view's context.
                View.OnClickListener(::showMutedToast)
            }
        )
    }

    private fun onPlaceholderClick(onclick: () -> Unit, view: View) {
        onclick()
    }

    private fun showMutedToast(view: View) {
        ToastUtil.show(view.context, "直播间已禁言")
    }
}
