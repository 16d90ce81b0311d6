/*
 * Lists units as expandable groups with their chapters as children, each row titled by its name
 * followed by a smaller, tinted count. setUnits swaps in a whole new list and redraws every row.
 * The group arrow is set directly on bind and animated on expand changes, using the same angles, 0
 * for expanded and -90 for collapsed, so both paths agree. A tap on a chapter row goes through
 * onChapterClicked to whatever listener setOnChapterClickListener stored, read at tap time, so the
 * listener may be registered after rows are bound.
 */
package com.tellenix.ixbebex.topic.wrong.category

import android.graphics.Color
import android.text.style.AbsoluteSizeSpan
import android.text.style.ForegroundColorSpan
import android.view.View
import androidx.core.text.buildSpannedString
import androidx.core.text.inSpans
import com.norrato.base.adapter.BaseExpandAdapter
import com.norrato.base.adapter.GroupViewHolder
import com.tellenix.ixbebex.topic.databinding.TikuItemCollNoteChildrenBinding
import com.tellenix.ixbebex.topic.databinding.TikuItemCollNoteParentBinding
import com.tellenix.ixbebex.topic.wrong.TopicWrong.TopicChapter
import com.tellenix.ixbebex.topic.wrong.TopicWrong.TopicUnit
import oblelio.android.expandablerecyclerview.ExpandableAdapter

class WrongCategoryExpandableAdapter : BaseExpandAdapter<TikuItemCollNoteParentBinding, TikuItemCollNoteChildrenBinding, ExpandableAdapter.ViewHolder>() {
    private var units: List<TopicUnit> = emptyList()
    private var clickListener: ((TopicChapter) -> Unit)? = null
    override fun getGroupCount(): Int {
        return units.size
    }

    override fun getChildCount(groupPosition: Int): Int {
        // Indexes the current units directly, so groupPosition must lie within the list given to
        // setUnits.
        return units[groupPosition].topicChapterList.size
    }

    override fun onBindGroupView(viewBinding: TikuItemCollNoteParentBinding, groupPosition: Int, expanded: Boolean, payloads: List<Any>) {
        // A bind that carries payloads leaves the title and arrow untouched; only a full bind
        // redraws them.
        if (payloads.isEmpty()) {
            val unit = units[groupPosition]
            // Snaps to the end angle without animating, so a recycled holder shows the right state
            // before any expand animation runs.
            viewBinding.arrow.rotation = if (expanded) 0f else -90f
            viewBinding.title.text = buildSpannedString {
                append(unit.charpterName)
                // The size is 12 dip because the second argument is true; for a unit named "A"
                // with count 5 the text reads "A 5", with " 5" smaller and tinted.
                inSpans(AbsoluteSizeSpan(12, true), ForegroundColorSpan(Color.parseColor("#7A7A7A"))) {
                    append(" ${unit.count}")
                }
            }
        }

    }

    override fun onGroupViewHolderExpandChange(holder: ExpandableAdapter.ViewHolder, groupPosition: Int, duration: Long, expanded: Boolean) {
        super.onGroupViewHolderExpandChange(holder, groupPosition, duration, expanded)
        // A holder that is not a GroupViewHolder returns here, and its arrow is not animated.
        val gh = holder as? GroupViewHolder<TikuItemCollNoteParentBinding> ?: return
        gh.viewBinding.arrow.animate().rotation(if (expanded) 0f else -90f)
                .setDuration(duration)
                .start()
    }

    /**
     * Unlike the group bind, payloads are ignored and the row is always fully rebound.
     */
    override fun onBindChildView(viewBinding: TikuItemCollNoteChildrenBinding, groupPosition: Int, childPosition: Int, payloads: List<Any>) {
        val chapter = units[groupPosition].topicChapterList[childPosition]
        viewBinding.title.text = buildSpannedString {
            append(chapter.charpterName)
            inSpans(AbsoluteSizeSpan(12, true), ForegroundColorSpan(Color.parseColor("#7A7A7A"))) {
                append(" ${chapter.count}")
            }
        }
        // The click listener is replaced on every bind, so a recycled row reports the chapter it
        // shows now.
        viewBinding.root.setOnClickListener {
            onChapterClicked(chapter, it)
        }
    }

    private fun onChapterClicked(chapter: TopicChapter, view: View) {
        // Does nothing when no listener has been set.
        clickListener?.invoke(chapter)
    }

    fun setUnits(newData: List<TopicUnit>) {
        this.units = newData
        // No diff is computed; every visible row is rebound.
        notifyDataSetChanged()
    }
    fun setOnChapterClickListener(click: (TopicChapter) -> Unit) {
        this.clickListener = click
    }
}
