package oblelio.android.expandablerecyclerview

import android.content.Context
import android.util.AttributeSet
import androidx.recyclerview.widget.RecyclerView

/**
 * A RecyclerView that holds an ExpandableAdapter, declared in layouts.
 */
class ExpandableRecyclerView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : RecyclerView(context, attrs, defStyleAttr) {

    fun requireAdapter(): ExpandableAdapter<*> = adapter as ExpandableAdapter<*>

    /** The attached group row of groupPosition, or null when it is not on screen. */
    fun findGroupViewHolder(groupPosition: Int): ExpandableAdapter.ViewHolder? {
        val adapter = requireAdapter()
        for (index in 0 until childCount) {
            val holder = getChildViewHolder(getChildAt(index))
            if (adapter.isGroup(holder.itemViewType) &&
                adapter.getItemLayoutPosition(holder).groupPosition == groupPosition
            ) return holder as ExpandableAdapter.ViewHolder
        }
        return null
    }
}
