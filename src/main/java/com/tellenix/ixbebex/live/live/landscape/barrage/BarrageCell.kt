/*
 * Provides the text view that shows one barrage, plus a pool that reuses these views. A lane
 * obtains a cell, binds a Barrage to it, animates it, then recycles it. Recycling hides the cell
 * and flags it so the lane's search for its last cell skips it. Obtaining shows the cell again and
 * clears that flag.
 */
package com.tellenix.ixbebex.live.live.landscape.barrage

import android.content.Context
import android.graphics.Color
import android.util.TypedValue
import androidx.appcompat.widget.AppCompatTextView
import androidx.core.view.isVisible
import com.tellenix.ixbebex.live.live.landscape.barrage.BarrageView.Companion.dpToPx
import java.util.LinkedList
import java.util.Queue

class BarrageCell private constructor(context: Context) : AppCompatTextView(context) {

    var recycled = false
    /**
     * Pixels per second, set by the lane when this cell's animation starts. It is used to space
     * out the next cell entering behind this one.
     */
    var speed: Int = 0

    init {
        setTextSize(TypedValue.COMPLEX_UNIT_DIP, 19F)
        setShadowLayer(1.2F, 1.2F, 1.2F, Color.BLACK)
        setPadding(
            dpToPx(14F).toInt(),
            dpToPx(5F).toInt(),
            dpToPx(14F).toInt(),
            dpToPx(5F).toInt()
        )
    }

    @Suppress("DEPRECATION")
    fun bind(barrage: Barrage) {
        text = barrage.text
        setTextColor(barrage.textColor)
        setBackgroundDrawable(barrage.backgroundDrawable)
    }

    class CellPool(private val context: Context) {
        private val cells: Queue<BarrageCell> = LinkedList()

        fun obtain(): BarrageCell {
            return (cells.poll() ?: BarrageCell(context))
                .apply {
                    isVisible = true
                    recycled = false
                }
        }

        fun recycle(cell: BarrageCell) {
            cells.offer(cell)
            cell.isVisible = false
            cell.recycled = true
        }
    }
}
