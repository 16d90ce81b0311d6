/*
 * Binds each enrolled course to its title, description and course-type icons. Taps on either the
 * card or its enter button send that course to the itemClick callback.
 */
package com.norrato.main.classcourse.adapter

import android.view.View

import com.norrato.base.BaseViewBindingAdapter
import com.norrato.base.VBViewHolder
import com.norrato.main.classcourse.entity.MyCourseItemData
import com.norrato.main.databinding.HomeItemMyCourseBinding

internal class MyCourseAdapter(
    private val itemClick: (MyCourseItemData) -> Unit
) : BaseViewBindingAdapter<HomeItemMyCourseBinding, MyCourseItemData>() {

    private fun handleCardClick(item: MyCourseItemData, view: View) {
        itemClick.invoke(item)
    }

    private fun handleIntoClick(item: MyCourseItemData, view: View) {
        itemClick.invoke(item)
    }

    override fun convert(holder: VBViewHolder<HomeItemMyCourseBinding>, item: MyCourseItemData) {
        holder.viewBinding.let {
            it.tvTitle.text = item.name
            it.tvDesc.text = item.memo
            // Only a non-empty live_and_record changes the icons: "1" shows just the live icon,
            // "2" shows just the video icon, and any other value shows both. An empty value leaves
            // both icons' visibility as it was.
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
            // The card and the button run separate handlers, and both invoke itemClick with the
            // same item.
            it.itemMyCourse.setOnClickListener { view -> handleCardClick(item, view) }
            it.btnInto.setOnClickListener { view -> handleIntoClick(item, view) }
        }
    }
}
