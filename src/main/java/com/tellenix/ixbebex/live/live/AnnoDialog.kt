/*
 * Shows a non-cancelable dialog that displays one announcement text and closes only when its
 * button is tapped. onCreate rounds the container and the button, makes the window background
 * transparent, drops the title and then sets the content. The button's corner radius is half its
 * height, so it waits for a layout pass when the height is not yet known. onStart then stretches
 * the window to full width with a height that wraps its content.
 */
package com.tellenix.ixbebex.live.live

import android.content.Context
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.View
import android.view.Window
import androidx.appcompat.app.AppCompatDialog
import androidx.core.view.ViewCompat
import com.tellenix.ui.Dp
import com.tellenix.view.roundCornersDp
import com.tellenix.view.setRadius2
import com.tellenix.ixbebex.live.databinding.LiveAnnoDialogBinding

class AnnoDialog(context: Context, private val content: String) : AppCompatDialog(context) {
    private val binding by lazy { LiveAnnoDialogBinding.inflate(layoutInflater) }

    /**
     * Rounds the view once, using the height it gets from its first layout, then detaches itself.
     * For example, a height of 40 gives a radius of 20.
     */
    class ButtonRadiusListener : View.OnLayoutChangeListener {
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
            // Removing the listener first stops later layouts from rounding the view again.
            v.removeOnLayoutChangeListener(this)
            v.roundCornersDp(v.height / 2)
        }

    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Back presses and touches outside are ignored, so the button is the only way to close the
        // dialog.
        setCancelable(false)
        binding.container.setRadius2(Dp(10f))
        binding.button.apply {
            // The height is only valid after layout, so rounding is deferred to
            // ButtonRadiusListener until the view has been laid out.
            if (ViewCompat.isLaidOut(this) && !isLayoutRequested) {
                roundCornersDp(height / 2)
            } else {
                addOnLayoutChangeListener(ButtonRadiusListener())
            }
        }
        window?.let {
            // A transparent window background lets the container's rounded corners show through.
            it.setBackgroundDrawable(ColorDrawable(0x00000000))
            // requestWindowFeature must come before setContentView, or the framework throws.
            requestWindowFeature(Window.FEATURE_NO_TITLE)
        }
        setContentView(binding.root)

        binding.content.text = content

        binding.button.setOnClickListener {
            dismiss()
        }
    }

    override fun onStart() {
        super.onStart()
        // -1 and -2 are MATCH_PARENT width and WRAP_CONTENT height, applied once the window exists
        // at start.
        window?.setLayout(-1, -2)
    }
}
