/*
 * A view that sets its own height to the height reported by a KeyboardHeightProvider and publishes
 * whether that height is positive as LiveData; the provider runs only while the view is attached
 * to a window.
 */
package com.tellenix.ixbebex.live.live

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.tellenix.util.findActivity
import timber.log.Timber

class KeyBoardPlaceHolder @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0)
    : View(context, attrs, defStyleAttr) {
    private val keyboardHeightProvider: KeyboardHeightProvider

    /**
     * 键盘是否显示
     */
    private val keyboardShowState = MutableLiveData(false)
    val keyboardShow: LiveData<Boolean> = keyboardShowState

    var keyboardHeight = 0

    init {
        val activity = context.findActivity()
        // The context must resolve to an Activity, otherwise construction throws.
        keyboardHeightProvider = KeyboardHeightProvider(activity!!)
        keyboardHeightProvider.setOnKeyboardHeightChangeListener { height: Int, orientation: Int ->
            Timber.d("键盘高度:$height")
            keyboardHeight = height
            // LiveData.setValue may only be called on the main thread.
            keyboardShowState.setValue(height > 0)
            // A height of 0 marks the keyboard hidden but keeps the view's last height.
            if (height > 0) {
                val params = layoutParams as ViewGroup.LayoutParams
                params.height = height
                layoutParams = params
            }
        }
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        keyboardHeightProvider.start()
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        keyboardHeightProvider.stop()
    }
}
