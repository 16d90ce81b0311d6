package oblelio.android.expandablerecyclerview

import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView

/**
 * Lays groups out as flat rows: each group row is followed by its child rows while the group is
 * expanded. A click on a group row expands or collapses it.
 */
abstract class ExpandableAdapter<VH : ExpandableAdapter.ViewHolder> : RecyclerView.Adapter<VH>() {

    abstract class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView)

    /** A row's place: its group, and its child index or null for the group row itself. */
    data class ItemPosition(val groupPosition: Int, val childPosition: Int?)

    private val expandedGroups = mutableSetOf<Int>()
    private var onlyOneGroupExpand = false
    private var recyclerView: RecyclerView? = null

    abstract fun getGroupCount(): Int

    abstract fun getChildCount(groupPosition: Int): Int

    abstract fun onCreateGroupViewHolder(viewGroup: ViewGroup, viewType: Int): VH

    abstract fun onCreateChildViewHolder(viewGroup: ViewGroup, viewType: Int): VH

    abstract fun onBindGroupViewHolder(holder: VH, groupPosition: Int, expand: Boolean, payloads: List<Any>)

    abstract fun onBindChildViewHolder(holder: VH, groupPosition: Int, childPosition: Int, payloads: List<Any>)

    /** Called on an attached group row when its group expands or collapses. */
    abstract fun onGroupViewHolderExpandChange(holder: VH, groupPosition: Int, animDuration: Long, expand: Boolean)

    /** With true, expanding a group collapses every other one. */
    fun setOnlyOneGroupExpand(onlyOne: Boolean) {
        onlyOneGroupExpand = onlyOne
    }

    private fun isExpand(groupPosition: Int): Boolean = groupPosition in expandedGroups

    /** Forgets every expanded group without notifying; callers follow with their own refresh. */
    fun collapseAllGroups() {
        expandedGroups.clear()
    }

    fun isGroup(viewType: Int): Boolean = viewType == GROUP_VIEW_TYPE

    /** Where the group row of groupPosition stands among the flat rows. */
    private fun getGroupAdapterPosition(groupPosition: Int): Int {
        var position = 0
        for (group in 0 until groupPosition) {
            position += 1 + if (isExpand(group)) getChildCount(group) else 0
        }
        return position
    }

    private fun getItemPosition(adapterPosition: Int): ItemPosition {
        var position = adapterPosition
        for (group in 0 until getGroupCount()) {
            if (position == 0) return ItemPosition(group, null)
            position--
            val childCount = if (isExpand(group)) getChildCount(group) else 0
            if (position < childCount) return ItemPosition(group, position)
            position -= childCount
        }
        throw IndexOutOfBoundsException("No row at $adapterPosition")
    }

    /** The place of the row the holder shows in the last layout, as item decorations see it. */
    fun getItemLayoutPosition(holder: RecyclerView.ViewHolder): ItemPosition = getItemPosition(holder.layoutPosition)

    override fun getItemCount(): Int = getGroupAdapterPosition(getGroupCount())

    override fun getItemViewType(position: Int): Int =
        if (getItemPosition(position).childPosition == null) GROUP_VIEW_TYPE else CHILD_VIEW_TYPE

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): VH {
        if (!isGroup(viewType)) return onCreateChildViewHolder(parent, viewType)
        val holder = onCreateGroupViewHolder(parent, viewType)
        holder.itemView.setOnClickListener {
            val position = holder.bindingAdapterPosition
            if (position != RecyclerView.NO_POSITION) {
                val groupPosition = getItemPosition(position).groupPosition
                setExpand(groupPosition, !isExpand(groupPosition))
            }
        }
        return holder
    }

    override fun onBindViewHolder(holder: VH, position: Int) = onBindViewHolder(holder, position, emptyList())

    override fun onBindViewHolder(holder: VH, position: Int, payloads: List<Any>) {
        val (groupPosition, childPosition) = getItemPosition(position)
        if (childPosition == null) {
            onBindGroupViewHolder(holder, groupPosition, isExpand(groupPosition), payloads)
        } else {
            onBindChildViewHolder(holder, groupPosition, childPosition, payloads)
        }
    }

    override fun onAttachedToRecyclerView(recyclerView: RecyclerView) {
        super.onAttachedToRecyclerView(recyclerView)
        this.recyclerView = recyclerView
    }

    override fun onDetachedFromRecyclerView(recyclerView: RecyclerView) {
        super.onDetachedFromRecyclerView(recyclerView)
        this.recyclerView = null
    }

    private fun setExpand(groupPosition: Int, expand: Boolean) {
        if (isExpand(groupPosition) == expand) return
        if (expand && onlyOneGroupExpand) {
            expandedGroups.toList().forEach { setExpand(it, false) }
        }
        val position = getGroupAdapterPosition(groupPosition)
        val childCount = getChildCount(groupPosition)
        if (expand) {
            expandedGroups.add(groupPosition)
            notifyItemRangeInserted(position + 1, childCount)
        } else {
            expandedGroups.remove(groupPosition)
            notifyItemRangeRemoved(position + 1, childCount)
        }
        val animator = recyclerView?.itemAnimator
        val duration = if (animator == null) 0L else if (expand) animator.addDuration else animator.removeDuration
        @Suppress("UNCHECKED_CAST")
        val holder = recyclerView?.findViewHolderForAdapterPosition(position) as VH?
        if (holder != null) onGroupViewHolderExpandChange(holder, groupPosition, duration, expand)
        notifyItemChanged(position, EXPAND_CHANGE_PAYLOAD)
    }

    companion object {
        private const val GROUP_VIEW_TYPE = 1
        private const val CHILD_VIEW_TYPE = 2
        private const val EXPAND_CHANGE_PAYLOAD = "expand_change"
    }
}
