/*
 * A horizontally scrolling row of text tabs backed by a RecyclerView, in which at most one tab is
 * shown as selected. setCategories installs a new adapter holding the labels, the initial
 * selection and a click callback. Each tap reports its position to that callback, records it as
 * selected and rebinds every item so the highlight moves. Item spacing and a horizontal
 * LinearLayoutManager are set up when the view is attached to the window, and touches that start
 * here ask the parent not to intercept them.
 */
package com.tellenix.view

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Color
import android.graphics.Rect
import android.util.AttributeSet
import android.util.TypedValue
import android.view.Gravity
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.tellenix.ui.Dp
import com.sytatia.escode.R

/**
 * 水平的选项卡标签
 */
class HorizontalSelectionView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) :
    RecyclerView(context, attrs) {

    private val spacingDecoration = ItemSpacingDecoration()

    private class ItemSpacingDecoration : ItemDecoration() {
        override fun getItemOffsets(
            outRect: Rect,
            view: View,
            parent: RecyclerView,
            state: State
        ) {
            super.getItemOffsets(outRect, view, parent, state)
            // Only the first item gets a left inset, while every item gets a right inset, so both
            // ends and every gap between tabs measure 14dp.
            if (parent.getChildAdapterPosition(view) == 0) {
                // 第一个元素左边距
                outRect.left = Dp(14f).toPx().toInt()
            }
            outRect.right = Dp(14f).toPx().toInt()
        }
    }

    @SuppressLint("AppCompatCustomView")
    private class CateView constructor(context: Context) : TextView(context) {
        init {
            val verticalPadding = Dp(8f).toPx()
            val horizontalPadding = Dp(16f).toPx().toInt()
            gravity = Gravity.CENTER
            setPadding(horizontalPadding, 0, horizontalPadding, 0)
            setTextSize(TypedValue.COMPLEX_UNIT_DIP, 13f)
            setBackgroundResource(R.drawable.comm_horizontal_selection_item_bg)
        }

        /**
         * The text color follows the selected state, which onBindViewHolder sets from
         * selectedIndex.
         */
        override fun dispatchSetSelected(selected: Boolean) {
            super.dispatchSetSelected(selected)
            val colorText = if (selected) "#FF3080E9" else "#FF232323"
            setTextColor(Color.parseColor(colorText))
        }

        /**
         * The height is forced to exactly 30dp whatever the parent offers, while the width still
         * follows the parent's spec.
         */
        override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
            super.onMeasure(
                widthMeasureSpec,
                MeasureSpec.makeMeasureSpec(
                    Dp(30f).toPx().toInt(),
                    MeasureSpec.EXACTLY
                )
            )
        }
    }

    private class CateViewHolder(val cateView: CateView) : ViewHolder(cateView)

    /**
     * With the default of -1 no position matches, so no tab is shown as selected.
     */
    private class CateAdapter(
        private var selectedIndex: Int = -1,
        private val categories: List<String>,
        private val viewFactory: () -> CateView,
        private val onItemClick: (Int) -> Unit
    ) :
        Adapter<CateViewHolder>() {
        override fun getItemCount(): Int = categories.size

        override fun onBindViewHolder(holder: CateViewHolder, @SuppressLint("RecyclerView") position: Int) {
            holder.cateView.text = categories[position]
            holder.cateView.isSelected = selectedIndex == position
            // The listener keeps the position from bind time; this stays correct because each
            // selection change calls notifyDataSetChanged and rebinds all items. The callback runs
            // before selectedIndex is updated.
            holder.itemView.setOnClickListener {
                onItemClick.invoke(position)
                selectedIndex = position
                notifyDataSetChanged()
            }
        }

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): CateViewHolder {
            return CateViewHolder(viewFactory.invoke())
        }

        @SuppressLint("NotifyDataSetChanged")
        fun setSelectedIndex(index: Int) {
            this.selectedIndex = index
            notifyDataSetChanged()
        }
    }

    /**
     * Does nothing until setCategories has installed a CateAdapter.
     */
    fun setSelectedIndex(index: Int) {
        (adapter as? CateAdapter)?.setSelectedIndex(index)
    }

    fun setCategories(selectedIndex: Int, categories: List<String>, onTabClick: (Int) -> Unit) {
        adapter = CateAdapter(
            selectedIndex = selectedIndex,
            categories = categories,
            viewFactory = ::createCateView,
            onItemClick = onTabClick
        )
    }

    private fun createCateView(): CateView = CateView(context)

    override fun dispatchTouchEvent(ev: MotionEvent): Boolean {
        val handle = super.dispatchTouchEvent(ev)
        if (ev.action == MotionEvent.ACTION_DOWN) {
            // Each gesture that starts here keeps the parent from intercepting its later events,
            // so horizontal swipes are not taken by a scrolling parent.
            parent.requestDisallowInterceptTouchEvent(true)
        }
        return handle
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        // Removing before adding leaves a single decoration when the view is attached again.
        removeItemDecoration(spacingDecoration)
        addItemDecoration(spacingDecoration)
        layoutManager = LinearLayoutManager(context, HORIZONTAL, false)
    }
}
