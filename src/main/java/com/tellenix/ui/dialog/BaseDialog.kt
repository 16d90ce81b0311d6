package com.tellenix.ui.dialog

import android.app.Dialog
import android.content.Context
import android.os.Bundle
import android.view.ViewGroup

/**
 * A dialog whose window is the given width in pixels.
 */
abstract class BaseDialog(context: Context, private val widthPx: Int) : Dialog(context) {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        window?.setLayout(widthPx, ViewGroup.LayoutParams.WRAP_CONTENT)
    }
}
