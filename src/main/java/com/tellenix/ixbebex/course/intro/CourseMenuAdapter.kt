/*
 * Shows the courses of one group as an expandable list, with each course as a group row and its
 * chapters as child rows. setCourses replaces the list, collapses every group and refreshes
 * everything. The bind methods read courses by group and child index, so they rely on that list.
 * Study units per chapter come from the shared StudyTimeCache and are summed on each course row.
 * Chapters with study records become clickable and open an AuditionDialog with those records, and
 * a private item decoration spaces group rows apart.
 */
package com.tellenix.ixbebex.course.intro

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Rect
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.view.isVisible
import androidx.recyclerview.widget.RecyclerView
import com.norrato.view.LoadingSpinnerDrawable
import com.tellenix.ui.Dp
import com.tellenix.ixbebex.course.R
import com.tellenix.ixbebex.course.databinding.CourseMenuChildItemBinding
import com.tellenix.ixbebex.course.databinding.CourseMenuParentItemBinding
import com.tellenix.ixbebex.course.detail.StudyTimeCache
import com.tellenix.ixbebex.course.intro.CourseIntroDTO.Chapter
import com.tellenix.ixbebex.course.intro.CourseIntroDTO.Course
import com.tellenix.ixbebex.course.intro.audition.AuditionDialog
import oblelio.android.expandablerecyclerview.ExpandableAdapter

/**
 * Holds no data until setCourses is called, so until then both counts are zero and nothing is
 * drawn.
 */
internal class CourseMenuAdapter(
    private val calculator: StudyTimeCache
) : ExpandableAdapter<ExpandableAdapter.ViewHolder>() {

    /**
     * Replaced wholesale by setCourses; group and child positions index straight into this list
     * and into each course's chapters.
     */
    private var courses: List<Course> = emptyList()
    /**
     * One instance is kept for the adapter's lifetime so onAttachedToRecyclerView can remove it
     * before adding it again.
     */
    private val decoration = SpacingItemDecoration()

    init {
        // Set once at construction, before any data is set or any group can be expanded.
        setOnlyOneGroupExpand(true)
    }

    private class ParentViewHolder(val binding: CourseMenuParentItemBinding) : ExpandableAdapter.ViewHolder(binding.root)
    private class ChildViewHolder(val binding: CourseMenuChildItemBinding) : ExpandableAdapter.ViewHolder(binding.root)

    override fun getGroupCount(): Int = courses.size

    override fun getChildCount(groupPosition: Int): Int = courses[groupPosition].chapters.size

    override fun onCreateChildViewHolder(parent: ViewGroup, viewType: Int): ExpandableAdapter.ViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        return ChildViewHolder(CourseMenuChildItemBinding.inflate(inflater, parent, false))
    }

    override fun onCreateGroupViewHolder(parent: ViewGroup, viewType: Int): ExpandableAdapter.ViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        return ParentViewHolder(CourseMenuParentItemBinding.inflate(inflater, parent, false))
    }

    override fun onBindGroupViewHolder(holder: ExpandableAdapter.ViewHolder, groupPosition: Int, isExpand: Boolean, payloads: List<Any>) {
        bindParentItem(holder as ParentViewHolder, courses[groupPosition], isExpand)
    }

    override fun onBindChildViewHolder(holder: ExpandableAdapter.ViewHolder, groupPosition: Int, childPosition: Int, payloads: List<Any>) {
        // The last chapter of a course is flagged so bindChildItem hides its divider and uses the
        // closing background; for a course with 3 chapters only childPosition 2 gets true.
        bindChildItem(
            holder as ChildViewHolder,
            courses[groupPosition],
            courses[groupPosition].chapters[childPosition],
            childPosition == getChildCount(groupPosition) - 1
        )
    }

    override fun onGroupViewHolderExpandChange(holder: ExpandableAdapter.ViewHolder, groupPosition: Int, animDuration: Long, expand: Boolean) {
    }

    @SuppressLint("SetTextI18n")
    private fun bindParentItem(holder: ParentViewHolder, course: Course, isExpand: Boolean): CourseMenuParentItemBinding {
        val binding = holder.binding
        // The continue label shows when at least one chapter has study records; a course with no
        // chapters yields false.
        val hasStudyRecord = course.chapters.any { it.studyRecordList.isNotEmpty() }
        binding.tvContinue.isVisible = hasStudyRecord

        binding.title.text = course.title
        // Sums the cached units of every chapter, so chapters worth 3 and 2 units show "5 课时"; a
        // course with no chapters shows 0.
        val total = course.chapters.sumOf { calculator.getChapterUnits(it.chapterId) }
        binding.total.text = "$total 课时"

        val drawable = LoadingSpinnerDrawable(holder.itemView.context)
        // A new drawable is made on every bind, with progress 0 when expanded and 1 when
        // collapsed; the collapsed state also hides the divider and turns the arrow -90 degrees.
        drawable.progress = if (isExpand) 0F else 1F
        binding.indicator.setImageDrawable(drawable)
        binding.bottomLine.isVisible = isExpand
        binding.arrow.rotation = if (isExpand) 0F else -90F
        binding.card.setBackgroundResource(if (isExpand) R.drawable.course_group_item_bg1 else R.drawable.course_group_item_bg2)
        return binding
    }

    @SuppressLint("SetTextI18n")
    private fun bindChildItem(
        holder: ChildViewHolder,
        course: Course,
        page: Chapter,
        isLastChild: Boolean,
    ): CourseMenuChildItemBinding {
        val binding = holder.binding
        binding.bottomLine.isVisible = !isLastChild
        binding.title.text = page.title
        val backgroundId =
            if (isLastChild) R.drawable.course_group_item_bg3 else R.drawable.course_group_item_bg4
        binding.root.setBackgroundResource(backgroundId)
        val pageCourseUnit = calculator.getChapterUnits(page.chapterId)
        binding.tvStudyProgress.text = "$pageCourseUnit 课时"
        // Only chapters with study records are clickable and show the continue marker, since the
        // dialog opened on click lists exactly those records.
        val clickable = page.studyRecordList.isNotEmpty()
        binding.continueLast.isVisible = clickable

        if (clickable) {
            binding.root.setOnClickListener { view ->
                onChildItemClick(this, page, view)
            }
        } else {
            // Holders are recycled, so the listener must be cleared here; otherwise a row reused
            // from a clickable chapter would still open that chapter's dialog.
            binding.root.setOnClickListener(null)
        }
        return binding
    }

    private fun onChildItemClick(
        adapter: CourseMenuAdapter,
        page: Chapter,
        view: View,
    ) {
        adapter.startAudition(view.context, page)
    }

    @SuppressLint("NotifyDataSetChanged")
    fun setCourses(courses: List<Course>) {
        this.courses = courses
        // Collapsing before the refresh keeps the expansion state of the previous list from
        // landing on whatever course now sits at the same group index.
        collapseAllGroups()
        notifyDataSetChanged()
    }

    private fun startAudition(context: Context, page: Chapter) {
        AuditionDialog(page.studyRecordList).show(context)
    }

    override fun onAttachedToRecyclerView(recyclerView: RecyclerView) {
        super.onAttachedToRecyclerView(recyclerView)
        // Removing first keeps a repeated attach from adding the same decoration twice, which
        // would double the offsets.
        recyclerView.removeItemDecoration(decoration)
        recyclerView.addItemDecoration(decoration)
    }

    // Spaces groups apart (not above the first one) and pads below the last item.
    private class SpacingItemDecoration : RecyclerView.ItemDecoration() {
        private val spacing: Int = Dp(14F).intPixels
        override fun getItemOffsets(
            outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State
        ) {
            super.getItemOffsets(outRect, view, parent, state)
            val viewHolder = parent.getChildViewHolder(view)
            val position = parent.getChildAdapterPosition(view)
            // With no adapter, the offsets stay as the superclass left them.
            val count = parent.adapter?.itemCount ?: return
            if (viewHolder is ParentViewHolder) {
                // Positions count group and child rows in one flat list; a group row at position 0
                // gets no top gap, and any later group row gets 14 dp.
                outRect.top = if (position == 0) 0 else spacing
            }
            // Only the final flat row gets bottom padding: with 5 rows, position 4 gets 14 dp and
            // every other row gets 0, which also resets reused rows.
            outRect.bottom = if (position == count - 1) spacing else 0
        }
    }
}
