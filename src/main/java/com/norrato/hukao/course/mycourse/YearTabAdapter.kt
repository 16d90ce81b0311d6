package com.norrato.hukao.course.mycourse

import android.annotation.SuppressLint
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.norrato.hukao.course.entity.MyCourseEntity
import com.tellenix.hukao.course.databinding.CourseItemYearBinding

/**
 * The year tabs of a bought course; a tap selects the tab and tells its index.
 */
class YearTabAdapter(private val onTabClick: (Int) -> Unit) : RecyclerView.Adapter<YearTabAdapter.Holder>() {

    private var tabs: MutableList<MyCourseEntity.TableMap> = mutableListOf()
    private var selected = 0

    class Holder(val binding: CourseItemYearBinding) : RecyclerView.ViewHolder(binding.root)

    @SuppressLint("NotifyDataSetChanged")
    fun setNewInstance(list: MutableList<MyCourseEntity.TableMap>) {
        tabs = list
        notifyDataSetChanged()
    }

    @SuppressLint("NotifyDataSetChanged")
    fun selectTab(index: Int) {
        selected = index
        notifyDataSetChanged()
    }

    override fun getItemCount(): Int = tabs.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): Holder =
        Holder(CourseItemYearBinding.inflate(LayoutInflater.from(parent.context), parent, false))

    override fun onBindViewHolder(holder: Holder, position: Int) {
        holder.binding.tvYear.text = tabs[position].years
        holder.binding.tvYear.isSelected = position == selected
        holder.binding.root.setOnClickListener {
            selectTab(position)
            onTabClick(position)
        }
    }
}
