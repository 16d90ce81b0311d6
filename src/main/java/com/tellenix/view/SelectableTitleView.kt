/*
 * Wraps the library title view's selection callbacks in overridable style hooks. The hooks are
 * suppressed when a callback arrives during layout after the first draw. The selected and
 * deselected paths share one guard and one flag.
 */
package com.tellenix.view

import android.content.Context
import android.graphics.Canvas
import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.SimplePagerTitleView

// Once the view has been drawn, style changes requested during a layout pass are skipped.
open class SelectableTitleView(context: Context) : SimplePagerTitleView(context) {

    /**
     * Set on the first onDraw and never cleared, so the guard applies for the rest of the view's
     * life.
     */
    private var drawn: Boolean = false

    /**
     * Marked final and hidden so that subclasses customise through the apply hooks, which keeps
     * the layout guard in front of every style change.
     */
    @Deprecated(message = "", level = DeprecationLevel.HIDDEN)
    final override fun onDeselected(index: Int, totalCount: Int) {
        super.onDeselected(index, totalCount)
        // The base call above still runs, so library-level state is updated even when the subclass
        // hook is skipped.
        if (drawn && isInLayout) {
            return
        }
        applyDeselectedStyle(index, totalCount)
    }

    @Deprecated(message = "", level = DeprecationLevel.HIDDEN)
    final override fun onSelected(index: Int, totalCount: Int) {
        super.onSelected(index, totalCount)
        if (drawn && isInLayout) {
            return
        }
        applySelectedStyle(index, totalCount)
    }

    open fun applyDeselectedStyle(index: Int, totalCount: Int) {
    }

    open fun applySelectedStyle(index: Int, totalCount: Int) {
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        drawn = true
    }
}
