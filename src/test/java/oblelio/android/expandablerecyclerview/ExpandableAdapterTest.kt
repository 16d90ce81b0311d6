package oblelio.android.expandablerecyclerview

import android.app.Application
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config

// The chapter, exam, wrong-question and course lists rest on this: a tap on a group row shows its
// children right under it, and a second tap (or opening another group in one-group mode) hides them.
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class ExpandableAdapterTest {
    private class Holder(itemView: View) : ExpandableAdapter.ViewHolder(itemView)

    private class LabelAdapter(private val childCounts: List<Int>) : ExpandableAdapter<Holder>() {
        override fun getGroupCount() = childCounts.size
        override fun getChildCount(groupPosition: Int) = childCounts[groupPosition]
        override fun onCreateGroupViewHolder(viewGroup: ViewGroup, viewType: Int) = Holder(TextView(viewGroup.context))
        override fun onCreateChildViewHolder(viewGroup: ViewGroup, viewType: Int) = Holder(TextView(viewGroup.context))
        override fun onBindGroupViewHolder(holder: Holder, groupPosition: Int, expand: Boolean, payloads: List<Any>) {
            (holder.itemView as TextView).text = "G$groupPosition" + if (expand) "+" else "-"
        }
        override fun onBindChildViewHolder(holder: Holder, groupPosition: Int, childPosition: Int, payloads: List<Any>) {
            (holder.itemView as TextView).text = "C$groupPosition.$childPosition"
        }
        override fun onGroupViewHolderExpandChange(holder: Holder, groupPosition: Int, animDuration: Long, expand: Boolean) {}
    }

    private val recyclerView = ExpandableRecyclerView(RuntimeEnvironment.getApplication()).apply {
        layoutManager = LinearLayoutManager(context)
        itemAnimator = null
    }

    private fun rows(): List<String> {
        recyclerView.measure(View.MeasureSpec.makeMeasureSpec(500, View.MeasureSpec.EXACTLY),
            View.MeasureSpec.makeMeasureSpec(2000, View.MeasureSpec.EXACTLY))
        recyclerView.layout(0, 0, 500, 2000)
        return (0 until recyclerView.childCount).map { (recyclerView.getChildAt(it) as TextView).text.toString() }
    }

    private fun tapGroup(groupPosition: Int) {
        val adapter = recyclerView.requireAdapter()
        val holder = (0 until recyclerView.childCount).map { recyclerView.getChildViewHolder(recyclerView.getChildAt(it)) }
            .first { adapter.isGroup(it.itemViewType) && adapter.getItemLayoutPosition(it).groupPosition == groupPosition }
        holder.itemView.performClick()
    }

    @Test
    fun tappingAGroupInsertsItsChildrenUnderItAndTappingAgainRemovesThem() {
        recyclerView.adapter = LabelAdapter(listOf(2, 3, 1))
        assertEquals(listOf("G0-", "G1-", "G2-"), rows())
        tapGroup(1)
        assertEquals(listOf("G0-", "G1+", "C1.0", "C1.1", "C1.2", "G2-"), rows())
        tapGroup(0)
        assertEquals(listOf("G0+", "C0.0", "C0.1", "G1+", "C1.0", "C1.1", "C1.2", "G2-"), rows())
        assertEquals(ExpandableAdapter.ItemPosition(1, 2), recyclerView.requireAdapter()
            .getItemLayoutPosition(recyclerView.getChildViewHolder(recyclerView.getChildAt(6))))
        tapGroup(1)
        assertEquals(listOf("G0+", "C0.0", "C0.1", "G1-", "G2-"), rows())
    }

    @Test
    fun inOneGroupModeOpeningAGroupClosesTheOpenOne() {
        val adapter = LabelAdapter(listOf(2, 1))
        adapter.setOnlyOneGroupExpand(true)
        recyclerView.adapter = adapter
        rows()
        tapGroup(0)
        assertEquals(listOf("G0+", "C0.0", "C0.1", "G1-"), rows())
        tapGroup(1)
        assertEquals(listOf("G0-", "G1+", "C1.0"), rows())
    }
}
