/*
 * Shows a bottom-anchored dialog with three actions: the practice and preview buttons run their
 * lambdas and then dismiss, while cancel only dismisses. The binding is inflated lazily and
 * attached in onCreate, which also wires the listeners. Callers are expected to use showAtBottom,
 * which shows the dialog and then stretches its window across the bottom of the screen, returning
 * the dialog for chaining.
 */
package com.tellenix.ixbebex.topic.dialog

import android.content.Context
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.WindowManager
import androidx.appcompat.app.AppCompatDialog
import com.tellenix.ixbebex.topic.R
import com.tellenix.ixbebex.topic.databinding.TikuDialogWrongBottomBinding

class WrongBottomDialog(
    context: Context,
    private val practiceClick: () -> Unit,
    private val preViewClick: () -> Unit
) :
    AppCompatDialog(context, R.style.Style_CustomDialog) {

    /**
     * Inflated on first access, which happens in onCreate, so the views exist before the listeners
     * are bound.
     */
    private val binding by lazy {
        TikuDialogWrongBottomBinding.inflate(LayoutInflater.from(context))
    }

    private fun bindListeners(binding: TikuDialogWrongBottomBinding) {
        binding.startPractice.setOnClickListener(::onStartPracticeClick)
        binding.lookOver.setOnClickListener(::onPreViewClick)
        binding.cancel.setOnClickListener(::onCancelClick)
    }

    /**
     * The callback runs before dismiss, so it still executes while the dialog is showing.
     */
    private fun onStartPracticeClick(view: View) {
        practiceClick()
        dismiss()
    }

    private fun onPreViewClick(view: View) {
        preViewClick()
        dismiss()
    }

    private fun onCancelClick(view: View) {
        dismiss()
    }

    /**
     * The window animation is set before show so that it applies to the entrance; the layout
     * changes are applied after show.
     */
    fun showAtBottom(): WrongBottomDialog {
        window?.setWindowAnimations(R.style.Bottom_Dialog_Anim)
        super.show()
        // Clears the window's default decor padding so that MATCH_PARENT really spans the full
        // screen width.
        window?.decorView?.setPadding(0, 0, 0, 0)
        window?.setBackgroundDrawableResource(android.R.color.transparent)
        val params = window?.attributes
        params?.let {
            params.width = WindowManager.LayoutParams.MATCH_PARENT
            params.height = WindowManager.LayoutParams.WRAP_CONTENT
            params.gravity = Gravity.BOTTOM
            // Writing the attributes back is what applies the full-width, wrap-height,
            // bottom-gravity layout to the window.
            window?.attributes = params
        }
        return this
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(binding.root)
        bindListeners(binding)
    }

}
