package com.norrato.hukao.course.entity

import android.annotation.SuppressLint
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.view.isVisible
import com.tellenix.hukao.course.databinding.CourseItemMyCourseChildBinding
import com.tellenix.hukao.course.databinding.CourseItemMyCourseGroupBinding
import com.tellenix.ixbebex.course.videochapter.VideoChapterActivity
import oblelio.android.expandablerecyclerview.ExpandableAdapter

/**
 * A bought course's classes, each opening to its chapters; a chapter opens the chapter player.
 */
class MyCourseTableAdapter(private val productType: String) : ExpandableAdapter<ExpandableAdapter.ViewHolder>() {

    private var tables: List<MyCourseEntity.Table> = emptyList()

    private class GroupHolder(val binding: CourseItemMyCourseGroupBinding) : ExpandableAdapter.ViewHolder(binding.root)
    private class ChildHolder(val binding: CourseItemMyCourseChildBinding) : ExpandableAdapter.ViewHolder(binding.root)

    @SuppressLint("NotifyDataSetChanged")
    fun setNewInstance(list: List<MyCourseEntity.Table>) {
        tables = list
        collapseAllGroups()
        notifyDataSetChanged()
    }

    override fun getGroupCount(): Int = tables.size

    override fun getChildCount(groupPosition: Int): Int = tables[groupPosition].chapters.size

    override fun onCreateGroupViewHolder(parent: ViewGroup, viewType: Int): ExpandableAdapter.ViewHolder =
        GroupHolder(CourseItemMyCourseGroupBinding.inflate(LayoutInflater.from(parent.context), parent, false))

    override fun onCreateChildViewHolder(parent: ViewGroup, viewType: Int): ExpandableAdapter.ViewHolder =
        ChildHolder(CourseItemMyCourseChildBinding.inflate(LayoutInflater.from(parent.context), parent, false))

    override fun onBindGroupViewHolder(holder: ExpandableAdapter.ViewHolder, groupPosition: Int, isExpand: Boolean, payloads: List<Any>) {
        val binding = (holder as GroupHolder).binding
        binding.tvClassName.text = tables[groupPosition].className
        binding.tvLastRecord.isVisible = tables[groupPosition].isLast
    }

    override fun onBindChildViewHolder(holder: ExpandableAdapter.ViewHolder, groupPosition: Int, childPosition: Int, payloads: List<Any>) {
        val binding = (holder as ChildHolder).binding
        val table = tables[groupPosition]
        val chapter = table.chapters[childPosition]
        binding.tvChapterTitle.text = chapter.title
        binding.btnContinue.isVisible = chapter.isLast
        binding.root.setOnClickListener {
            VideoChapterActivity.start(it.context, table.classId.toString(), chapter.chapterId.toString())
        }
    }

    override fun onGroupViewHolderExpandChange(holder: ExpandableAdapter.ViewHolder, groupPosition: Int, animDuration: Long, expand: Boolean) {
    }
}
