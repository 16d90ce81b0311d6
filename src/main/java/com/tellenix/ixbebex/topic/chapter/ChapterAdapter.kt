/*
 * Renders chapters as expandable groups and their units as child rows, all read from one
 * ChapterWrapper list that updateChapters replaces wholesale. Both counts and both bind methods
 * index into that list, so the positions the base expand adapter passes are only valid for the
 * list last supplied. Child rows show question totals and practice progress and open the practice
 * page on tap. Group rows flag the chapter that holds the most recent record.
 */
package com.tellenix.ixbebex.topic.chapter

import android.view.View
import androidx.core.text.buildSpannedString
import com.norrato.base.adapter.BaseExpandAdapter
import com.tellenix.ixbebex.topic.TopicInitializer
import com.tellenix.ixbebex.topic.TopicListStatistics
import com.tellenix.ixbebex.topic.databinding.TopicTabChapterChildItemBinding
import com.tellenix.ixbebex.topic.databinding.TopicTabChapterParentItemBinding
import oblelio.android.expandablerecyclerview.ExpandableAdapter

class ChapterAdapter :
    BaseExpandAdapter<TopicTabChapterParentItemBinding, TopicTabChapterChildItemBinding,
            ExpandableAdapter.ViewHolder>() {
    /**
     * Starts empty, so both counts are zero until the first update arrives.
     */
    private var chapters: List<ChapterWrapper> = emptyList()

    override fun getChildCount(groupPosition: Int): Int {
        return chapters[groupPosition].units.size
    }

    override fun onBindChildView(viewBinding: TopicTabChapterChildItemBinding, groupPosition: Int, childPosition: Int, payloads: List<Any>) {
        val chapterWrapper = chapters[groupPosition]
        val unitWrapper = chapterWrapper.units[childPosition]

        viewBinding.title.text = unitWrapper.unit.name
        viewBinding.tvTotal.text =
            buildSpannedString {
                append("共${unitWrapper.unit.questionCount}题  ")
                // A negative position means no saved record; otherwise position is zero-based, so
                // position 4 shows five practiced questions.
                if (unitWrapper.position >= 0) {
                    append("已练习${unitWrapper.position + 1}题 ")
                }
            }
        // Only the unit marked as holding the latest record gets the continue button, and its
        // chapter shows ivLastRecord in the group row.
        viewBinding.btnContinue.visibility = if (unitWrapper.isLastRecord) View.VISIBLE else View.GONE
        viewBinding.root.setOnClickListener {
            val chapter = chapterWrapper.chapter
            val unit = unitWrapper.unit
            TopicInitializer.startTopicPage(it.context, unit.id, unit.name, chapter.name)
            TopicListStatistics.logTopicListClick(it.context, "章节练习", chapter.name, unit.name)
        }
    }

    override fun onBindGroupView(viewBinding: TopicTabChapterParentItemBinding, groupPosition: Int, isExpanded: Boolean, payloads: List<Any>) {
        val wrapper = chapters[groupPosition]
        viewBinding.tvTopicUnitName.text = wrapper.chapter.name
        viewBinding.ivLastRecord.visibility = if (wrapper.hasLastRecord) View.VISIBLE else View.GONE
    }

    override fun getGroupCount(): Int {
        return chapters.size
    }

    fun updateChapters(chapters: List<ChapterWrapper>) {
        this.chapters =chapters
        notifyDataSetChanged()
    }

}
