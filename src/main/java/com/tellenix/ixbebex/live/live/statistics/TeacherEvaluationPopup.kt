package com.tellenix.ixbebex.live.live.statistics

import android.app.Activity
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.LinearLayout
import android.widget.PopupWindow
import android.widget.RatingBar
import android.widget.TextView

/**
 * The teacher rating popup: the teacher's name, a 1-5 star bar and a submit button.
 */
class TeacherEvaluationPopup(activity: Activity) {

    private val name = TextView(activity)
    private val rating = RatingBar(activity).apply {
        numStars = 5
        stepSize = 1f
        rating = 5f
    }
    private val submit = Button(activity).apply { text = "提交评价" }
    private var listener: ((star: Int) -> Unit)? = null

    private val popup = PopupWindow(
        LinearLayout(activity).apply {
            orientation = LinearLayout.VERTICAL
            gravity = Gravity.CENTER_HORIZONTAL
            setBackgroundColor(0xFFFFFFFF.toInt())
            addView(name)
            addView(rating, ViewGroup.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT))
            addView(submit)
        },
        ViewGroup.LayoutParams.MATCH_PARENT,
        ViewGroup.LayoutParams.WRAP_CONTENT,
        true
    )

    init {
        submit.setOnClickListener {
            val star = rating.rating.toInt()
            if (star >= 1) {
                listener?.invoke(star)
                popup.dismiss()
            }
        }
    }

    fun setTeacher(teacherName: String?, avatar: String?) {
        name.text = "请为${teacherName.orEmpty()}老师评分"
    }

    fun setOnEvaluateListener(listener: (star: Int) -> Unit) {
        this.listener = listener
    }

    fun showAt(parent: View) {
        popup.showAtLocation(parent, Gravity.BOTTOM, 0, 0)
    }
}
