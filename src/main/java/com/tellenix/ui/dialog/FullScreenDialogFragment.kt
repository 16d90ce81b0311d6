/*
 * Hosts dialog content in a full-screen window whose content can be turned 90 degrees to look
 * landscape without changing the activity orientation. onCreateDialog returns a RotatableDialog,
 * which wraps whatever content view is set in a RotatableFrameLayout. setLandscape and isLandscape
 * work through that container, so they only take effect once the dialog exists; before that they
 * do nothing or report false. The window is stretched to the full screen in onStart, and its
 * background is made transparent after the view is created.
 */
package com.tellenix.ui.dialog

import android.app.Dialog
import android.content.Context
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import android.view.ViewGroup.LayoutParams.MATCH_PARENT
import android.widget.FrameLayout
import androidx.annotation.ColorInt
import androidx.core.os.bundleOf
import androidx.fragment.app.DialogFragment
import com.tellenix.util.setLightStateBar
import com.sytatia.escode.R
import kotlin.math.abs

/**
 * 支持全屏显示的Dialog
 *
 */
open class FullScreenDialogFragment : DialogFragment() {

    private val rotatableDialog: RotatableDialog?
        get() = dialog as? RotatableDialog

    /**
     * Routing every dismiss through dismissAllowingStateLoss avoids an exception when it is called
     * after the host state is saved, at the cost of that dismissal possibly being lost.
     */
    override fun dismiss() {
        dismissAllowingStateLoss()
    }

    val isLandscape: Boolean
        get() = rotatableDialog?.container?.isRotated ?: false

    open fun dismissSafely() {
        dismissAllowingStateLoss()
    }

    /**
     * When arguments are null, the result is a new empty Bundle that is not stored, so values
     * written into it are not kept.
     */
    fun getArgumentsOrEmpty(): Bundle {
        return arguments ?: bundleOf()
    }

    fun setLandscape(isLandscape: Boolean) {
        rotatableDialog?.container?.let {
            it.isRotated = isLandscape
        }
    }

    fun setStatusBarColor(@ColorInt color: Int, isLightContent: Boolean) {
        dialog?.window?.let { window ->
            window.statusBarColor = color
            window.setLightStateBar(isLightContent)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // R.style.Dialog_FullScreen becomes the theme that onCreateDialog passes to
        // RotatableDialog.
        setStyle(DialogFragment.STYLE_NO_TITLE, R.style.Dialog_FullScreen)
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        return RotatableDialog(requireContext(), theme)
    }

    override fun onStart() {
        super.onStart()
        // Runs after super.onStart, so the full-screen size is applied again on every start.
        dialog?.window?.setLayout(MATCH_PARENT, MATCH_PARENT)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        dialog?.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
    }

    private class RotatableDialog(context: Context, theme: Int) : Dialog(context, theme) {
        val container = RotatableFrameLayout(context)
        override fun setContentView(view: View) {
            // The container is reused across calls: its old child is cleared, and the parent it
            // was attached to is emptied so it can be attached again without an "already has a
            // parent" error.
            container.removeAllViews()
            container.addView(view)
            (container.parent as? ViewGroup)?.removeAllViews()
            super.setContentView(container)
        }
    }

    private class RotatableFrameLayout(context: Context) : FrameLayout(context) {

        /**
         * Only a rotation of exactly 90f counts as rotated; any other rotation value reads as
         * false.
         */
        var isRotated: Boolean
            get() = rotation == 90f
            set(value) {
                rotation = if (value) 90f else 0f
                requestLayout()
            }

        /**
         * A view rotates around its center, so the rotated box must be shifted back onto the
         * screen. Example: on a 1080x1920 window, the swapped measure gives a 1920x1080 view, and
         * abs(1920-1080)*0.5 = 420. Shifting by -420 on x and +420 on y moves its center from
         * (960,540) to (540,960), the screen center.
         */
        override fun onLayout(changed: Boolean, left: Int, top: Int, right: Int, bottom: Int) {
            super.onLayout(changed, left, top, right, bottom)
            val translateDistance = if (isRotated) {
                abs(width - height) * 0.5f
            } else {
                0f
            }
            translationX = if (isRotated) {
                -translateDistance
            } else {
                0f
            }
            translationY = translateDistance
        }

        override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
            // 旋转后宽高互换测量
            if (isRotated) {
                super.onMeasure(heightMeasureSpec, widthMeasureSpec)
            } else {
                super.onMeasure(widthMeasureSpec, heightMeasureSpec)
            }
        }
    }
}
