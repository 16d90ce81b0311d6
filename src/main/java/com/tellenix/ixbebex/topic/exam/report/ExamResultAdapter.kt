/*
 * Shows an exam result sheet in a RecyclerView. Each TopicDesc item is a numbered circle coloured
 * by its answer result, and every other item is a category title bound from its toString. The type
 * delegate chooses the view type from the item's class, init maps each type to a layout, and
 * convert sends each holder to the matching binding. Text colour and one background are read from
 * theme attributes on each bind.
 */
package com.tellenix.ixbebex.topic.exam.report

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Color
import android.util.TypedValue
import android.widget.TextView
import androidx.annotation.AttrRes
import com.chad.library.adapter.base.BaseDelegateMultiAdapter
import com.chad.library.adapter.base.delegate.BaseMultiTypeDelegate
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.norrato.topic.TopicDesc
import com.norrato.util.PhoneUtils
import com.tellenix.ixbebex.topic.R

class ExamResultAdapter : BaseDelegateMultiAdapter<Any, BaseViewHolder>(null) {

    init {
        // The delegate must be set before the getter is used. Otherwise the null-safe apply block
        // is skipped and no layouts are registered.
        setMultiTypeDelegate(ExamResultTypeDelegate())
        getMultiTypeDelegate()?.apply {
            addItemType(TYPE_CELL, R.layout.tiku_item_exam_result_cell)
                .addItemType(TYPE_CATEGORY, R.layout.tiku_item_exam_result_category)
        }
    }

    @SuppressLint("SetTextI18n")
    private fun bindResultCell(holder: BaseViewHolder, desc: TopicDesc) {
        val context = holder.itemView.rootView.context
        val textColor = context.resolveThemeData(R.attr.tiku_exam_result_adapter_text)
        val textView = holder.getView<TextView>(R.id.text)
        // Shows a 1-based number, so index 0 displays "1". The index is the list position assigned
        // by the view model.
        textView.text = "${(desc.index + 1)}"

        // The branches are checked in order. A topic that cannot be judged is green even with no
        // answer. An answer that PhoneUtils.isJunk flags gets themed text and background. Only the
        // remaining answers are coloured red or green by correctness.
        val drawableId = if (!desc.isEnableJudgeType)  {//判定不了正确性, 显示为绿色
            textView.setTextColor(Color.WHITE)
            R.drawable.shape_circle_4_tcard_green
        } else if (PhoneUtils.isJunk(desc.ansow)) {
            textView.setTextColor(textColor)
            // This background comes from a theme attribute, not a fixed drawable. If the theme
            // does not resolve it, resourceId keeps its default of 0.
            context.resolveThemeResourceId(R.attr.tiku_exam_result_has_no_anaswer)
        } else {
            textView.setTextColor(Color.WHITE)
            if (!desc.isAnswerCorrect(true))
                R.drawable.shape_circle_4_tcard_red
            else
                R.drawable.shape_circle_4_tcard_green
        }
        textView.setBackgroundResource(drawableId)
    }

    /**
     * Returns the raw data of the resolved attribute, which the caller uses as a colour int.
     * Resource references are followed because resolveRefs is true.
     */
    private fun Context.resolveThemeData(@AttrRes attrId: Int): Int {
        val value = TypedValue()
        theme.resolveAttribute(attrId, value, true)
        return value.data
    }

    private fun Context.resolveThemeResourceId(attrId: Int): Int {
        val value = TypedValue()
        theme.resolveAttribute(attrId, value, true)
        return value.resourceId
    }

    override fun convert(helper: BaseViewHolder, item: Any) {
        when (helper.itemViewType) {
            // The delegate assigns TYPE_CELL only to TopicDesc items, so this cast matches the
            // item.
            TYPE_CELL -> bindResultCell(helper, (item as TopicDesc))
            TYPE_CATEGORY, TYPE_CATEGORY_ALT -> {
                helper.setText(R.id.tv_category_title, item.toString())
            }
        }
    }

    private companion object {
        //题目
        const val TYPE_CELL = 1

        //标题
        const val TYPE_CATEGORY = 6
        const val TYPE_CATEGORY_ALT = 6
    }

    class ExamResultTypeDelegate : BaseMultiTypeDelegate<Any>() {
        override fun getItemType(data: List<Any>, position: Int): Int {
            // Any item that is not a TopicDesc is laid out as a category title.
            return when (data[position]) {
                is TopicDesc -> TYPE_CELL
                else -> TYPE_CATEGORY
            }
        }
    }
}
