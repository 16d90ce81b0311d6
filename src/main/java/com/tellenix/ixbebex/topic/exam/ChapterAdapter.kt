/*
 * Binds mock-exam data to an expandable list whose groups are paper groups and whose children are
 * the papers inside each group. The list is held as one snapshot that setChapters replaces
 * wholesale, so every count and bind reads from that same snapshot. Binding a paper shows its
 * question total, its practice progress and a continue marker, and a tap opens the exam mode for
 * that paper under this adapter's topic type.
 */
package com.tellenix.ixbebex.topic.exam

import android.view.View
import androidx.core.text.buildSpannedString
import com.norrato.base.adapter.BaseExpandAdapter
import com.tellenix.ixbebex.topic.ExamWrapper
import com.tellenix.ixbebex.topic.TopicType
import com.tellenix.ixbebex.topic.databinding.TopicTabChapterChildItemBinding
import com.tellenix.ixbebex.topic.databinding.TopicTabChapterParentItemBinding
import com.tellenix.ixbebex.topic.modes.ExamModePerformer
import oblelio.android.expandablerecyclerview.ExpandableAdapter.ViewHolder

class ChapterAdapter(private val topicType: TopicType) :
    BaseExpandAdapter<TopicTabChapterParentItemBinding, TopicTabChapterChildItemBinding, ViewHolder>() {


    private var chapters: List<ExamWrapper> = emptyList()

    /**
     * Passes the paper id and name, the enclosing group's name and the topic type given at
     * construction.
     */
    private fun onUnitClicked(chapter: ExamWrapper, unit: ExamWrapper.PaperWrapper, adapter: ChapterAdapter, it: View) {
        ExamModePerformer.start(it.context,
            unit.paper.id,
            unit.paper.name,
            chapter.paperGroup.name,
            adapter.topicType
        )
    }

    override fun getChildCount(groupPosition: Int): Int {
        // groupPosition indexes the current snapshot, so it must be below getGroupCount.
        return chapters[groupPosition].papers.size
    }

    override fun onBindChildView(viewBinding: TopicTabChapterChildItemBinding, groupPosition: Int, childPosition: Int, payloads: List<Any>) {
        val chapter = chapters[groupPosition]
        val unit = chapter.papers[childPosition]
        viewBinding.title.text = unit.paper.name
        viewBinding.tvTotal.text =
            buildSpannedString {
                append("共${unit.paper.questionCount}题  ")
                // A position of -1 means no saved record; otherwise it is a zero-based index, so
                // position 4 shows as 5 questions practised.
                if (unit.position >= 0) {
                    append("已练习${unit.position + 1}题 ")
                }
            }

        // lastOne is set only on the paper holding the most recent record, so at most one child
        // per snapshot shows the continue button.
        viewBinding.btnContinue.visibility = if (unit.lastOne) View.VISIBLE else View.GONE

        // The listener is set again on every bind so that a recycled row opens the paper it now
        // shows, not the paper it showed before.
        viewBinding.root.setOnClickListener {
            onUnitClicked(chapter, unit, this, it)
        }
    }

    override fun onBindGroupView(
        viewBinding: TopicTabChapterParentItemBinding,
        groupPosition: Int,
        isExpand: Boolean,
        payloads: List<Any>
    ) {
        val chapter = chapters[groupPosition]

        with(viewBinding.tvTopicUnitName) {
            text = chapter.paperGroup.name
        }

        // Marks the group that contains the most recently practised paper.
        viewBinding.ivLastRecord.visibility = if (chapter.lastOne) View.VISIBLE else View.GONE


    }

    fun setChapters(chapters: List<ExamWrapper>) {
        this.chapters = chapters
        // Refreshes the whole list because no diff against the old snapshot is done.
        notifyDataSetChanged()
    }

    override fun getGroupCount(): Int {
        return chapters.size
    }


}
