/*
 * Binds course guide entries into view-binding rows: title, memo, click count shown as heat, and a
 * price. Each row also gets a cover image clipped to 5dp rounded corners. Tapping the row forwards
 * the item to the callback given in the constructor, so the caller decides what a selection does.
 */
package com.norrato.main.home

import android.annotation.SuppressLint
import android.view.View
import com.norrato.base.BaseViewBindingAdapter
import com.norrato.base.VBViewHolder
import com.norrato.main.R
import com.norrato.main.databinding.HomeCourseGuideItemBinding
import com.norrato.main.entity.CourseGuidePageData
import com.squareup.picasso.Picasso
import com.tellenix.contract.util.DeviceUtil
import com.tellenix.contract.util.RoundRectOutlineProvider

class CourseGuideAdapter(private val itemClickListener: (CourseGuidePageData.ListItem) -> Unit): BaseViewBindingAdapter<HomeCourseGuideItemBinding, CourseGuidePageData.ListItem>() {

    @SuppressLint("SetTextI18n")
    override fun convert(holder: VBViewHolder<HomeCourseGuideItemBinding>, item: CourseGuidePageData.ListItem) {
        val viewBinding = holder.viewBinding
        viewBinding.tvCourseTitle.text = item.name
        viewBinding.tvDesc.text = item.memo
        viewBinding.tvHot.text = "热度:" + item.clickNum
        //免费
        viewBinding.tvPrice.text = if ("free" == item.courseType) "免费" else "￥${item.price}"
        // The outline provider and clipToOutline together round the corners. The 5dp radius is
        // converted to pixels for the device density.
        viewBinding.iv.outlineProvider = RoundRectOutlineProvider(DeviceUtil.dpToPx(context, 5))
        viewBinding.iv.clipToOutline = true
        // The URL is basePath and adpic joined with no separator added. fit() scales the picture
        // to the view's measured size.
        Picasso.with(context).load(item.basePath + item.adpic)
            .placeholder(R.drawable.home_main_place_holder)
            .error(R.drawable.home_main_place_holder)
            .fit()
            .into(viewBinding.iv)
        // The click target is the whole row layout, not just the image.
        viewBinding.clItem.setOnClickListener { view ->
            onItemClick(item, view)
        }
    }

    private fun onItemClick(item: CourseGuidePageData.ListItem, view: View) {
        itemClickListener(item)
    }
}
