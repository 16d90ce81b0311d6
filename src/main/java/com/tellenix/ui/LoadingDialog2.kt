/*
 * Wraps a non-cancelable, untitled Dialog that shows a loading layout with a message, and shows or
 * hides it to match an ActionState. The constructor builds the dialog and finds the message view
 * before it applies the initial message. Without that order, setMessage would read the lateinit
 * field before it is assigned.
 */
package com.tellenix.ui

import android.app.Dialog
import android.content.Context
import android.view.Window
import android.widget.TextView
import com.sytatia.escode.R

class LoadingDialog2 constructor(context: Context, message: CharSequence? = null) {

    private lateinit var messageView: TextView
    private val dialog = Dialog(context)

    init {
        setUpDialog(dialog)
        setMessage(message)
    }


    /**
     * A processing state shows the dialog; any other state hides it.
     */
    fun updateState(actionState: ActionState) {
        if (actionState.isProcessing) {
            show()
        } else {
            hide()
        }
    }

    fun hide() {
        // The isShowing check makes a repeated hide call do nothing. Exceptions from dismiss are
        // printed, not thrown.
        if (dialog.isShowing) {
            try {
                dialog.dismiss()
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
    }

    fun setMessage(message: CharSequence?) {
        // A null message keeps the current text, so constructing with null leaves the layout's own
        // text.
        if (message == null) {
            return
        }
        messageView.text = message
    }

    fun show() {
        // The check makes repeated show calls harmless, and a failing show only prints its
        // exception.
        if (!dialog.isShowing) {
            try {
                dialog.show()
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
    }

    private fun setUpDialog(dialog: Dialog) {
        dialog.setCancelable(false)
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE)
        dialog.window?.setBackgroundDrawableResource(R.color.transparent)
        dialog.setContentView(R.layout.loading_dialog)

        messageView = dialog.findViewById(R.id.cc_loading_message)
    }

}
