/*
 * Builds the chat input row in code: a grey pill holding the text field and an expression icon,
 * followed by a send button in the theme color. Rounding the corners waits for the first layout,
 * because each radius is half of a height that is only known then. Callers reach the text field,
 * icon and send button directly and set the row's tap handling with setInputEnabled. Calling
 * lockInput makes the row take every touch, so only its own click listener reacts.
 */
package com.tellenix.ixbebex.live.live.portrait

import android.content.Context
import android.graphics.Color
import android.util.AttributeSet
import android.util.TypedValue
import android.view.Gravity
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.appcompat.widget.AppCompatEditText
import androidx.core.view.ViewCompat
import com.tellenix.contract.util.ToastUtil
import com.tellenix.ui.Dp
import com.tellenix.ui.RoundRectDrawable
import com.tellenix.ui.ThemeColors
import com.tellenix.view.setRadius2
import com.tellenix.ixbebex.live.R

class PortraitInputView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    LinearLayout(context, attrs) {
    /**
     * Only lockInput sets this, and nothing in this class clears it; onInterceptTouchEvent reads
     * it.
     */
    private var inputLocked = false
    val editText = AppCompatEditText(context)
    val expression = ImageView(context).apply {
        setImageResource(R.drawable.live_portrait_expression)
    }
    private val sendButton = TextView(context)

    init {
        setPadding(
            Dp(15f).toPx().toInt(), Dp(10f).toPx().toInt(),
            Dp(15f).toPx().toInt(), Dp(10f).toPx().toInt()
        )
        setBackgroundColor(Color.WHITE)
        orientation = HORIZONTAL
        gravity = Gravity.CENTER_VERTICAL

        val inputLayout = LinearLayout(context).apply {
            setBackgroundColor(Color.parseColor("#FFF2F2F2"))
            orientation = HORIZONTAL
            gravity = Gravity.CENTER_VERTICAL
            // Round the corners once the height is known
            if (!ViewCompat.isLaidOut(this) || this.isLayoutRequested) {
                addOnLayoutChangeListener(object : View.OnLayoutChangeListener {
                    override fun onLayoutChange(
                        view: View, left: Int, top: Int, right: Int, bottom: Int,
                        oldLeft: Int, oldTop: Int, oldRight: Int, oldBottom: Int
                    ) {
                        view.removeOnLayoutChangeListener(this)
                        this@apply.setRadius2(RoundRectDrawable(this@apply.height * 0.5f))
                    }
                })
            } else {
                this.setRadius2(RoundRectDrawable(height * 0.5f))
            }
        }
        editText.hint = "和老师说点什么吧..."
        editText.setBackgroundDrawable(null)
        editText.setHintTextColor(Color.parseColor("#FFA9A9A9"))
        editText.setTextColor(Color.BLACK)
        editText.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 14f)
        editText.setPadding(
            Dp(0f).toPx().toInt(), Dp(10f).toPx().toInt(),
            Dp(0f).toPx().toInt(), Dp(10f).toPx().toInt()
        )
        // Zero width with weight 1 lets the text field take all the width left after the icon and
        // its margin.
        inputLayout.addView(editText, LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT).apply {
            weight = 1f
            leftMargin = Dp(13f).toPx().toInt()
        })
        inputLayout.addView(expression, LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT).apply {
            rightMargin = Dp(9f).toPx().toInt()
        })
        // The row does the same thing: the pill fills whatever width the send button leaves.
        addView(inputLayout, generateDefaultLayoutParams().apply {
            width = 0
            weight = 1f
        })

        sendButton.text = "发送"
        sendButton.setBackgroundColor(ThemeColors.primaryColor)
        sendButton.setTextColor(Color.WHITE)
        sendButton.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 14f)
        sendButton.setPadding(
            Dp(14f).toPx().toInt(), Dp(6f).toPx().toInt(),
            Dp(14f).toPx().toInt(), Dp(6f).toPx().toInt()
        )
        // Uses the same half-height rounding as the pill, giving the button round ends once its
        // height is known.
        if (!ViewCompat.isLaidOut(sendButton) || sendButton.isLayoutRequested) {
            sendButton.addOnLayoutChangeListener(object : View.OnLayoutChangeListener {
                override fun onLayoutChange(
                    view: View, left: Int, top: Int, right: Int, bottom: Int,
                    oldLeft: Int, oldTop: Int, oldRight: Int, oldBottom: Int
                ) {
                    view.removeOnLayoutChangeListener(this)
                    sendButton.setRadius2(RoundRectDrawable(sendButton.height * 0.5f))
                }
            })
        } else {
            sendButton.setRadius2(RoundRectDrawable(sendButton.height * 0.5f))
        }
        addView(sendButton, generateDefaultLayoutParams().apply {
            leftMargin = Dp(15f).toPx().toInt()
        })
    }

    fun getButton(): TextView {
        return sendButton
    }

    /**
     * Installs a click listener on the whole row, not on the text field. When enabled, a tap runs
     * onclick; when disabled, the hint changes and each tap shows a toast. Children that handle
     * touches themselves get them first unless lockInput was called.
     */
    fun setInputEnabled(enable: Boolean, onclick: () -> Unit) {
        editText.hint = if (enable) "和老师说点什么吧..." else "直播间已禁言"
        setOnClickListener(if (enable) View.OnClickListener { onclick() } else OnClickListener { ToastUtil.show(it.context, "直播间已禁言") })
    }

    fun lockInput() {
        // With this off, a touch on the text field cannot give it focus.
        editText.isFocusableInTouchMode = false
        inputLocked = true
    }

    override fun onInterceptTouchEvent(ev: MotionEvent?): Boolean {
        // While locked, the row takes every touch before the text field, icon or send button sees
        // it, so the click listener from setInputEnabled handles taps.
        return if (inputLocked) {
            true
        } else {
            super.onInterceptTouchEvent(ev)
        }
    }
}
