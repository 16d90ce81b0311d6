/*
 * Hosts draggable floating panels inside a ConstraintLayout. A ViewDragHelper, driven by the touch
 * overrides, captures visible DragPanel children. While dragging, the panel moves freely on the
 * horizontal axis and is clamped on the vertical axis. On release, it snaps to the nearer side
 * edge and the move is animated through computeScroll. Each DragPanel records the offsets that the
 * helper applies to it. After each layout pass, the panel reapplies those offsets, so a relayout
 * does not send it back to its constrained position.
 */
package com.tellenix.ixbebex.live

import android.annotation.SuppressLint
import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.math.MathUtils
import androidx.core.view.children
import androidx.customview.widget.ViewDragHelper

class DragConstraintLayout @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) :
    ConstraintLayout(context, attrs, defStyleAttr) {

    /**
     * Must be declared before dragHelper, because property initializers run in order and
     * ViewDragHelper.create needs a non-null callback.
     */
    private val dragCallback: ViewDragHelper.Callback = object : ViewDragHelper.Callback() {
        override fun tryCaptureView(child: View, pointerId: Int): Boolean {
            // Only visible DragPanel children can be captured; touches on other children go to
            // them as normal.
            return child is DragPanel && child.visibility == View.VISIBLE
        }

        override fun getViewHorizontalDragRange(child: View): Int {
            // A positive range lets ViewDragHelper pass its touch-slop check on this axis, so it
            // can intercept a drag that starts over a clickable child.
            return 5
        }

        override fun getViewVerticalDragRange(child: View): Int {
            return 5
        }

        // Keeps the panel inside the padding and margins. Example: parent height 1000, no padding,
        // margins of 20 and child height 200 give a range of 20..780, so a top of 900 becomes 780.
        override fun clampViewPositionVertical(child: View, top: Int, dy: Int): Int {
            val layoutParams = child.layoutParams as ViewGroup.MarginLayoutParams
            return MathUtils.clamp(
                top,
                this@DragConstraintLayout.paddingTop + layoutParams.topMargin,
                this@DragConstraintLayout.height - child.height - this@DragConstraintLayout.paddingBottom - layoutParams.bottomMargin
            )
        }

        override fun clampViewPositionHorizontal(child: View, left: Int, dx: Int): Int {
            // Horizontal movement is not limited during the drag; the edge is applied only on
            // release.
            return left
        }

        override fun onViewReleased(releasedChild: View, xvel: Float, yvel: Float) {
            super.onViewReleased(releasedChild, xvel, yvel)

            val layoutParams = releasedChild.layoutParams as ViewGroup.MarginLayoutParams

            // 吸边
            val finalLeft =
                if (releasedChild.left < (this@DragConstraintLayout.width - releasedChild.width) / 2) {
                    this@DragConstraintLayout.paddingStart + layoutParams.marginStart
                } else {
                    this@DragConstraintLayout.width - releasedChild.width - this@DragConstraintLayout.paddingEnd - layoutParams.marginEnd
                }

            val finalTop = MathUtils.clamp(
                releasedChild.top,
                this@DragConstraintLayout.paddingTop + layoutParams.topMargin,
                this@DragConstraintLayout.height - releasedChild.height - this@DragConstraintLayout.paddingBottom - layoutParams.bottomMargin
            )

            // ViewDragHelper accepts settleCapturedViewAt only from inside onViewReleased. The
            // call starts the animation, and invalidate triggers the computeScroll frames that
            // move the panel.
            dragHelper.settleCapturedViewAt(finalLeft, finalTop)
            invalidate()
        }

        override fun getOrderedChildIndex(index: Int): Int {
            // ViewDragHelper checks touch points against the child returned here for every index,
            // so hits are tested only against the first DragPanel.
            val dragPanelIndex = children.indexOfFirst { it is DragPanel }
            return if (dragPanelIndex >= 0) dragPanelIndex else super.getOrderedChildIndex(index)
        }
    }

    private val dragHelper: ViewDragHelper = ViewDragHelper.create(this, dragCallback)

    /**
     * Each frame advances the settle animation by one step and schedules another frame until
     * continueSettling reports it is done.
     */
    override fun computeScroll() {
        if (dragHelper.continueSettling(true)) {
            invalidate()
        }
    }

    override fun onInterceptTouchEvent(ev: MotionEvent): Boolean {
        // Returns true once the helper starts a drag, which takes the rest of the gesture away
        // from the children.
        return dragHelper.shouldInterceptTouchEvent(ev)
    }

    override fun onLayout(changed: Boolean, l: Int, t: Int, r: Int, b: Int) {
        super.onLayout(changed, l, t, r, b)

        // Relayout puts children back at their constrained positions and drops the offsets the
        // drag helper applied, so each panel restores its own offsets.
        children.forEach {
            if (it is DragPanel) {
                it.onLayoutChanged()
            }
        }
    }

    @SuppressLint("ClickableViewAccessibility")
    override fun onTouchEvent(event: MotionEvent): Boolean {
        dragHelper.processTouchEvent(event)
        super.onTouchEvent(event)
        // Always consumes the event so that later move and up events keep reaching the drag
        // helper, whatever super returns.
        return true
    }

    /**
     * Offsets made through the offset methods, including those from ViewDragHelper, are added to
     * the two counters.
     */
    class DragPanel @JvmOverloads constructor(
        context: Context,
        attrs: AttributeSet? = null,
        defStyleAttr: Int = 0
    ): FrameLayout(context, attrs, defStyleAttr) {

        /**
         * Total pixel shift from the position that layout gives the panel.
         */
        private var offsetLeft = 0
        private var offsetTop = 0

        /**
         *  父布局执行 onLayout 时当前View的位置会被重置；
         *  为了能够还原View的位置，在 onLayout 后重新应用之前拖拽产生的偏移，
         *  并保持记录的偏移量不变
         */
        fun onLayoutChanged() {
            // Calling the offset override also adds to the counter, so the saved value is written
            // back afterwards. Example: a stored 50 would otherwise become 100.
            val left = offsetLeft
            offsetLeftAndRight(left)
            offsetLeft = left
            val top = offsetTop
            offsetTopAndBottom(top)
            offsetTop = top
        }

        override fun offsetLeftAndRight(offset: Int) {
            super.offsetLeftAndRight(offset)
            offsetLeft += offset
        }

        override fun offsetTopAndBottom(offset: Int) {
            super.offsetTopAndBottom(offset)
            offsetTop += offset
        }

    }
}
