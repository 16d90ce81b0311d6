/*
 * Title bar view for bottom dialogs that inflates its layout into itself, spans its parent's width
 * and gives the close button a circular outline. bind sets the title text and makes the close
 * button dismiss the given dialog.
 */
package com.tellenix.ui.dialog

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.TextView
import com.tellenix.view.applyCircleOutline
import com.tellenix.view.inflater
import com.sytatia.escode.databinding.CommBottomDialogTitleBarBinding

class BottomDialogTitleBar @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    FrameLayout(context, attrs) {
    private val binding = CommBottomDialogTitleBarBinding.inflate(inflater, this, true)

    init {
        // When this view is inflated from XML, the inflater applies the XML layout params
        // afterwards, so these only stand for views created in code.
        layoutParams = FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)

        binding.closeButton.applyCircleOutline()
    }

    fun bind(title: String, dialog: BaseBottomDialog) {
        this.title.text = title
        // Each bind replaces the previous click listener, so the close button dismisses only the
        // dialog from the latest call.
        closeButton.setOnClickListener { dialog.dismiss() }
    }

    val title: TextView get() = binding.title
    val closeButton: View get() = binding.closeButton

}
