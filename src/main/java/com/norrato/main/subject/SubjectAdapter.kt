/*
 * Shows SubjectBO items as fixed-width cells whose selected look follows isSelected. Clicking a
 * cell clears every other flag and redraws, and getSelected reads the flags back for the activity.
 * The nested decoration spaces the two-column grid.
 */
package com.norrato.main.subject

import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.norrato.base.BaseViewBindingAdapter
import com.norrato.base.VBViewHolder
import com.norrato.main.databinding.HomeItemSubjectBinding
import com.tellenix.contract.util.DeviceUtil

class SubjectAdapter : BaseViewBindingAdapter<HomeItemSubjectBinding, SubjectBO>() {
    /**
     * Sets isSelected true only on the clicked item, then redraws every row because any row may
     * have changed.
     */
    private fun selectOnly(subjectBO: SubjectBO) {
        for (subjectBO1 in data) {
            subjectBO1.isSelected = subjectBO1 == subjectBO
        }
        notifyDataSetChanged()
    }

    override fun convert(
        holder: VBViewHolder<HomeItemSubjectBinding>, item: SubjectBO
    ) {
        holder.viewBinding.apply {
            val lp = root.layoutParams
            // Every cell is forced to 150dp wide, whatever width the layout gives it.
            lp.width = DeviceUtil.dpToPx(root.context, 150)
            root.layoutParams = lp

            tvProductType.text = item.productEntity.productName
            tvProductType.isSelected = item.isSelected
            root.setOnClickListener { selectOnly(item) }
        }
    }

    class SubjectItemDecoration : RecyclerView.ItemDecoration() {
        override fun getItemOffsets(
            outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State
        ) {
            super.getItemOffsets(outRect, view, parent, state)

            val position = parent.getChildAdapterPosition(view)
            outRect.top = DeviceUtil.dpToPx(view.context, 20)
            // Even positions sit in the left column and get 8dp on the right, odd ones 8dp on the
            // left, leaving 16dp between columns; NO_POSITION (-1) gives -1 % 2 = -1 and takes the
            // odd branch.
            if (position % 2 == 0) {
                outRect.right = DeviceUtil.dpToPx(view.context, 8)
            } else {
                outRect.left = DeviceUtil.dpToPx(view.context, 8)
            }
        }
    }

    fun getSelected(): SubjectBO?  {
        val selected = data.filter { it.isSelected }
        return if (selected.size == 1) selected[0] else null
    }

    val itemDecoration: RecyclerView.ItemDecoration = SubjectItemDecoration() //GridLayoutManager 定义间距
}
