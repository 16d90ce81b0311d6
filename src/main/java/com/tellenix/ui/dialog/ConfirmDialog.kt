/*
 * Shows a centered confirmation dialog with a title, a message and two buttons, filled in from a
 * DialogParams value. The view binding is inflated when the dialog is constructed, but it is only
 * attached and filled in onCreate. Each button runs its callback and then dismisses the dialog.
 */
package com.tellenix.ui.dialog

import android.content.Context
import android.os.Bundle
import android.text.method.LinkMovementMethod
import androidx.core.view.isVisible
import com.tellenix.ui.Dp
import com.tellenix.view.applyCircleOutline
import com.tellenix.view.setRadius2
import com.sytatia.escode.databinding.CommGeneralCenterDialogBinding

/**
 * 中间显示标题和消息
 * 下面两个按钮（取消、确定）
 */
class ConfirmDialog @JvmOverloads constructor(
    context: Context,
    private val params: DialogParams,
    private val onConfirm: () -> Unit = {},
    private val onCancel: () -> Unit = {},
) : BaseDialog(context, Dp(300f).toPx()) {

    // Inflated with the dialog's own layoutInflater at construction, so the views exist before
    // onCreate attaches them as content.
    private val binding = CommGeneralCenterDialogBinding.inflate(layoutInflater)

    data class DialogParams @JvmOverloads constructor(
        val title: String = "提示",
        val message: CharSequence,
        val confirmButton: String = "确定",
        val cancelButton: String = "取消",
    )

    private fun bindContent(binding: CommGeneralCenterDialogBinding) {
        binding.root.setRadius2(Dp(10f))
        binding.title.text = params.title
        // An empty title sets the view to GONE rather than INVISIBLE, so it takes no space in the
        // layout.
        binding.title.isVisible = params.title.isNotEmpty()
        binding.message.text = params.message
        binding.message.isVisible = params.message.isNotEmpty()
        // message is a CharSequence, so it may carry ClickableSpan links; this movement method is
        // what makes them respond to taps.
        binding.message.movementMethod = LinkMovementMethod.getInstance()
        binding.confirmButton.applyCircleOutline()
        binding.confirmButton.text = params.confirmButton
        // The callback runs before dismiss, so it sees the dialog still showing; if onConfirm
        // throws, dismiss is skipped.
        binding.confirmButton.setOnClickListener {
            onConfirm()
            dismiss()
        }
        binding.cancelButton.applyCircleOutline()
        binding.cancelButton.text = params.cancelButton
        binding.cancelButton.setOnClickListener {
            onCancel()
            dismiss()
        }

    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(binding.root)
        // Must follow setContentView, since the binding's root is now the dialog content.
        bindContent(binding)
    }
}
