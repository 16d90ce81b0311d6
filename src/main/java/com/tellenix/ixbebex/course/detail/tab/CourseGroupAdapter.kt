/*
 * Renders courses as expandable groups: each course is a parent row and each entry in its
 * chapterList is a child row. Counts and binding read from courseGroups, which setCourseList
 * replaces as a whole before rebinding everything. Parent rows show the title, total duration, a
 * continue marker when the course has a last chapter, and an indicator, arrow, divider and
 * background that depend on the expanded state. Child rows show a title, a duration and progress
 * line, and a marker for the final chapter. Tapping a child row opens VideoChapterActivity for
 * that chapter.
 */
package com.tellenix.ixbebex.course.detail.tab

import android.annotation.SuppressLint
import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.view.isGone
import com.norrato.view.LoadingSpinnerDrawable
import com.tellenix.ixbebex.course.R
import com.tellenix.ixbebex.course.databinding.CourseGroupChildBinding
import com.tellenix.ixbebex.course.databinding.CourseGroupParentBinding
import com.tellenix.ixbebex.course.detail.CourseList.Chapter2
import com.tellenix.ixbebex.course.detail.CourseList.Course
import com.tellenix.ixbebex.course.videochapter.VideoChapterActivity
import oblelio.android.expandablerecyclerview.ExpandableAdapter
import oblelio.android.expandablerecyclerview.ExpandableAdapter.ViewHolder

class CourseGroupAdapter : ExpandableAdapter<ViewHolder>() {
    /**
     * Starts empty, so the group count is zero until setCourseList is called.
     */
    private var courseGroups = listOf<Course>()

    override fun getGroupCount(): Int {
        return courseGroups.size
    }

    override fun getChildCount(groupPosition: Int): Int {
        // groupPosition must be a valid index into courseGroups.
        return courseGroups[groupPosition].chapterList.size
    }

    override fun onCreateGroupViewHolder(viewGroup: ViewGroup, viewType: Int): ViewHolder {
        val binding = CourseGroupParentBinding.inflate(
            LayoutInflater.from(viewGroup.context),
            viewGroup, false
        )
        return ParentViewHolder(binding)
    }

    override fun onCreateChildViewHolder(viewGroup: ViewGroup, viewType: Int): ViewHolder {
        val binding = CourseGroupChildBinding.inflate(
            LayoutInflater.from(viewGroup.context),
            viewGroup, false
        )
        return ChildViewHolder(binding)
    }

    override fun onBindGroupViewHolder(
        holder: ViewHolder,
        groupPosition: Int,
        expanded: Boolean,
        payloads: List<Any>,
    ) {
        // The cast holds because onCreateGroupViewHolder only creates ParentViewHolder; the child
        // path relies on the same pairing.
        bindParent(holder as ParentViewHolder, courseGroups[groupPosition], expanded)
    }

    override fun onBindChildViewHolder(
        holder: ViewHolder,
        groupPosition: Int,
        childPosition: Int,
        payloads: List<Any>,
    ) {
        val chapter = courseGroups[groupPosition].chapterList[childPosition]
        // The last flag is true only for the final child, e.g. with 4 chapters only childPosition
        // 3; that row hides its bottom line and uses the bg3 background.
        bindChild(holder as ChildViewHolder,
            courseGroups[groupPosition],
            chapter,
            childPosition == getChildCount(groupPosition) - 1
        )
    }

    @SuppressLint("SetTextI18n")
    private fun bindChild(
        holder: ChildViewHolder,
        course: Course,
        chapter: Chapter2,
        lastChild: Boolean,
    ): CourseGroupChildBinding {
        val binding = holder.binding
        binding.bottomLine.visibility = if (lastChild) View.GONE else View.VISIBLE
        binding.title.text = chapter.chapterTitle
        binding.root.setBackgroundResource(
            if (lastChild) {
                R.drawable.course_group_item_bg3
            } else {
                R.drawable.course_group_item_bg4
            }
        )

        // E.g. duration 3 and progressPercent 40 give the duration text followed by the 40%
        // studied label; with 0 percent only the duration part is shown.
        binding.tvStudyProgress.text = buildString {
            append("${chapter.duration} 课时  ")
            if (chapter.progressPercent > 0) {
                append("已学 ${chapter.progressPercent}%")
            }
        }

        // The continue marker is visible only when isFinalChapter is true.
        binding.continueLast.isGone = chapter.isFinalChapter.not()

        // Set on every bind so a recycled row opens the chapter it now shows, not the one it
        // showed before.
        binding.root.setOnClickListener {
            openChapter(it.context, course, chapter)
        }
        return binding
    }

    private fun openChapter(context: Context, course: Course, chapter: Chapter2) {
        // The course class id is passed as a string, together with the chapter's key.
        VideoChapterActivity.start(context, course.courseClassId.toString(), chapter.chapterKey)
    }

    @SuppressLint("SetTextI18n")
    private fun bindParent(
        holder: ParentViewHolder,
        course: Course,
        expanded: Boolean,
    ): CourseGroupParentBinding {
        val binding = holder.binding
        binding.tvContinue.visibility =
            if (course.hasLastChapter()) View.VISIBLE else View.GONE

        binding.title.text = course.title
        binding.total.text = "${course.duration} 课时"
        // A fresh drawable is made on every bind; its progress is 0 when expanded and 1 when
        // collapsed.
        val drawable = LoadingSpinnerDrawable(holder.itemView.context)
        drawable.progress = if (expanded) 0f else 1f
        binding.indicator.setImageDrawable(drawable)
        binding.bottomLine.visibility = if (expanded) View.VISIBLE else View.GONE
        // The arrow sits at 0 degrees when expanded and turns -90 degrees when collapsed.
        binding.arrow.rotation = if (expanded) 0f else -90f
        binding.card.setBackgroundResource(
            if (expanded) {
                R.drawable.course_group_item_bg1
            } else {
                R.drawable.course_group_item_bg2
            }
        )
        return binding
    }

    @SuppressLint("NotifyDataSetChanged")
    @Suppress("NotifyDataSetChanged")
    fun setCourseList(courseList: List<Course>) {
        // The given list is stored as is, and notifyDataSetChanged rebinds every group and child.
        this.courseGroups = courseList
        notifyDataSetChanged()
    }

    private class ParentViewHolder(val binding: CourseGroupParentBinding) :
        ViewHolder(binding.root)

    private class ChildViewHolder(val binding: CourseGroupChildBinding) :
        ViewHolder(binding.root)

    override fun onGroupViewHolderExpandChange(
        holder: ViewHolder,
        groupPosition: Int,
        id: Long,
        isExpand: Boolean,
    ) {

    }

}
