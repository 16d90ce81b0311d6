/*
 * Shows a full-screen, non-cancelable confirmation after enrolling in a course. showSuccess calls
 * show() first, which runs onCreate and assigns binding, and only then styles the window and fills
 * in the course name. The close icon only dismisses the dialog, while the enter button dismisses
 * it and then invokes onDialogClick.
 */
package com.tellenix.ixbebex.course.intro

import android.content.Context
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.text.Spannable
import android.text.SpannableStringBuilder
import android.text.SpannedString
import android.text.style.ForegroundColorSpan
import android.view.ViewGroup
import android.view.Window
import androidx.appcompat.app.AppCompatDialog
import com.tellenix.ixbebex.course.R
import com.tellenix.ixbebex.course.databinding.CourseDialogGetSuccessBinding

class CourseSuccessDialog(context: Context, private val onDialogClick: () -> Unit) :
  AppCompatDialog(
    context,
    R.style.Style_First_Tips_Dialog
  ) {

  /**
   * lateinit: reading it before onCreate has run throws, so it is only touched after show().
   */
  private lateinit var binding: CourseDialogGetSuccessBinding

  fun showSuccess(courseName: String): CourseSuccessDialog {
    show()
    window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
    window?.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
    binding.tvCourseName.text = SpannableStringBuilder().run {
      append("成功报名：")
      val range = ForegroundColorSpan(Color.parseColor("#297be8"))
      // The prefix 成功报名：is 5 characters, so a 4-character name gets a span from 5 to 9, and only
      // the name is colored.
      val beforeLength = length
      append(courseName)
      setSpan(range, beforeLength, length, Spannable.SPAN_INCLUSIVE_EXCLUSIVE)

      // Copied into an immutable SpannedString before assignment.
      SpannedString(this)
    }
    return this
  }

  override fun onCreate(savedInstanceState: Bundle?) {
    super.onCreate(savedInstanceState)
    requestWindowFeature(Window.FEATURE_NO_TITLE)
    // With back press and outside touch both ignored, the two buttons are the only ways to close
    // the dialog.
    setCancelable(false)
    setCanceledOnTouchOutside(false)

    binding = CourseDialogGetSuccessBinding.inflate(layoutInflater)
    setContentView(binding.root)

    binding.ivClose.setOnClickListener {
      dismiss()
    }

    binding.btnInto.setOnClickListener {
      dismiss()
      onDialogClick.invoke()
    }
  }
}
