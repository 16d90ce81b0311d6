/*
 * Binds expired courses with the same title, description and icon layout as the enrolled-course
 * list, but tapping them opens nothing. The card and its enter button both show the "课程已过期"
 * (course expired) toast instead of calling back.
 */
package com.norrato.main.classcourse.adapter

import android.view.View

import com.norrato.base.BaseViewBindingAdapter
import com.norrato.base.VBViewHolder
import com.norrato.main.classcourse.entity.MyCourseItemData
import com.norrato.main.databinding.HomeItemMyOverdueCourseBinding
import com.tellenix.contract.util.ToastUtil

internal class OverdueCourseAdapter : BaseViewBindingAdapter<HomeItemMyOverdueCourseBinding, MyCourseItemData>()  {

    private fun showExpiredToastOnItem(view: View) {
        ToastUtil.show(context, "课程已过期")
    }

    private fun showExpiredToastOnButton(view: View) {
        ToastUtil.show(context, "课程已过期")
    }

    override fun convert(holder: VBViewHolder<HomeItemMyOverdueCourseBinding>, item: MyCourseItemData) {
        holder.viewBinding.let {
            it.tvTitle.text = item.name
            it.tvDesc.text = item.memo
            // Listeners are set on every bind, replacing any left on a reused view.
            it.itemMyOverdueCourse.setOnClickListener { view ->
                showExpiredToastOnItem(view)
            }
            it.btnInto.setOnClickListener { view ->
                showExpiredToastOnButton(view)
            }

            // Uses the same icon rule as MyCourseAdapter: "1" shows the live icon only, "2" the
            // video icon only, and any other non-empty value shows both. An empty value leaves
            // visibility unchanged.
            if (item.live_and_record.length > 0) {
                when (item.live_and_record) {
                    "1" -> {
                        it.ivVideo.setVisibility(View.GONE)
                        it.ivLive.setVisibility(View.VISIBLE)
                    }
                    "2" -> {
                        it.ivLive.setVisibility(View.GONE)
                        it.ivVideo.setVisibility(View.VISIBLE)
                    }
                    else -> {
                        it.ivVideo.setVisibility(View.VISIBLE)
                        it.ivLive.setVisibility(View.VISIBLE)
                    }
                }
            }
        }
    }
}
