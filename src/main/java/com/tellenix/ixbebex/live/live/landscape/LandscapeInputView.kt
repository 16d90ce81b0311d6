/*
 * Builds a horizontal input bar in code: a rounded container holding a text field and an
 * expression icon, followed by a send label on the right. All children are created and styled in
 * the init block. The text field, icon and label are public properties, so callers can attach
 * listeners and read the text. The rounded corners of the container and of the send label depend
 * on their measured height, so each one gets a one-shot layout listener that applies a half-height
 * radius once a height is known.
 */
package com.tellenix.ixbebex.live.live.landscape

import android.content.Context
import android.graphics.Color
import android.util.AttributeSet
import android.util.TypedValue
import android.view.Gravity
import android.view.View
import android.view.inputmethod.EditorInfo
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.appcompat.widget.AppCompatEditText
import androidx.core.view.ViewCompat
import com.tellenix.ui.Dp
import com.tellenix.ui.RoundRectDrawable
import com.tellenix.view.setRadius2
import com.tellenix.ixbebex.live.R

class LandscapeInputView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : LinearLayout(context, attrs) {

    val editText = AppCompatEditText(context)
    val expression = ImageView(context)
    val button = TextView(context)

    init {
        // The same padding on the left and right keeps the content centered, with a large side
        // inset of 150 dp each way.
        setPadding(
            Dp(150f).toPx().toInt(),
            Dp(14f).toPx().toInt(),
            Dp(150f).toPx().toInt(),
            Dp(14f).toPx().toInt(),
        )
        setBackgroundColor(Color.parseColor("#FF221815"))
        orientation = HORIZONTAL
        gravity = Gravity.CENTER_VERTICAL

        val layout1 = LinearLayout(context)
        layout1.setBackgroundColor(Color.parseColor("#19F2F2F2"))
        layout1.orientation = HORIZONTAL
        layout1.gravity = Gravity.CENTER_VERTICAL
        // 已完成布局时直接按半高设置圆角，否则等下一次布局后再设置
        if (ViewCompat.isLaidOut(layout1) && !layout1.isLayoutRequested) {
            layout1.setRadius2(RoundRectDrawable(layout1.height * 0.5f))
        } else {
            // The listener removes itself on its first call, so the radius is taken once from that
            // layout's height, and later height changes do not update it.
            layout1.addOnLayoutChangeListener(HalfHeightCornerListener(layout1))
        }

        // This flag keeps the keyboard from switching to its fullscreen extract editor, which it
        // otherwise tends to do in landscape.
        editText.imeOptions = EditorInfo.IME_FLAG_NO_EXTRACT_UI
        editText.hint = "和老师说点什么吧..."
        editText.background = null
        editText.setHintTextColor(Color.parseColor("#FF7A7A7A"))
        editText.setTextColor(Color.WHITE)
        editText.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 15f)
        editText.setPadding(
            Dp(0f).toPx().toInt(),
            Dp(10f).toPx().toInt(),
            Dp(0f).toPx().toInt(),
            Dp(10f).toPx().toInt(),
        )
        // Zero width with weight 1 lets the text field take all the width in the container that
        // the expression icon and the margins leave over.
        layout1.addView(
            editText,
            LayoutParams(0, LayoutParams.WRAP_CONTENT).apply {
                weight = 1f
                leftMargin = Dp(13f).toPx().toInt()
            }
        )

        expression.setImageResource(R.drawable.live_landscape_expression)
        layout1.addView(
            expression,
            LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT).apply {
                rightMargin = Dp(9f).toPx().toInt()
            }
        )

        // Width 0 with weight 1 gives the container whatever width remains after the send label
        // and its 15 dp margin, so the label keeps its natural width.
        addView(layout1, generateDefaultLayoutParams().apply {
            width = 0
            weight = 1f
        })

        button.text = "发送"
        button.setBackgroundColor(Color.parseColor("#297be8"))
        button.setTextColor(Color.parseColor("#FF221815"))
        button.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 15f)
        button.setPadding(
            Dp(14f).toPx().toInt(),
            Dp(6f).toPx().toInt(),
            Dp(14f).toPx().toInt(),
            Dp(6f).toPx().toInt(),
        )
        if (ViewCompat.isLaidOut(button) && !button.isLayoutRequested) {
            button.setRadius2(RoundRectDrawable(button.height * 0.5f))
        } else {
            // This works the same way as the container: the radius is applied once, after the
            // label's first layout.
            button.addOnLayoutChangeListener(ButtonCornerListener(button))
        }
        addView(
            button,
            generateDefaultLayoutParams().apply {
                leftMargin = Dp(15f).toPx().toInt()
            }
        )
    }

    /**
     * Sets a radius of half the target's height on the first layout callback, then unregisters.
     * For example, a container 40 px tall gets a 20 px radius, which gives fully round ends.
     */
    private class HalfHeightCornerListener(private val target: LinearLayout) : View.OnLayoutChangeListener {
        override fun onLayoutChange(
            v: View,
            left: Int,
            top: Int,
            right: Int,
            bottom: Int,
            oldLeft: Int,
            oldTop: Int,
            oldRight: Int,
            oldBottom: Int
        ) {
            v.removeOnLayoutChangeListener(this)
            target.setRadius2(RoundRectDrawable(target.height * 0.5f))
        }
    }

    /**
     * Gives the send label the same one-shot half-height radius as HalfHeightCornerListener.
     */
    private class ButtonCornerListener(private val target: TextView) : View.OnLayoutChangeListener {
        override fun onLayoutChange(
            v: View,
            left: Int,
            top: Int,
            right: Int,
            bottom: Int,
            oldLeft: Int,
            oldTop: Int,
            oldRight: Int,
            oldBottom: Int
        ) {
            v.removeOnLayoutChangeListener(this)
            target.setRadius2(RoundRectDrawable(target.height * 0.5f))
        }
    }
}
