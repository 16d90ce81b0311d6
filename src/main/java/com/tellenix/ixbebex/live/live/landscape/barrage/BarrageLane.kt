/*
 * Shows barrages in one horizontal row, each sliding from the right edge to past the left edge at
 * its own speed. The parent view calls hasRoom before addBarrage. addBarrage places a pooled cell
 * at the right edge and starts its animation after the cell's first layout. The animation's end
 * returns the cell to the pool.
 */
package com.tellenix.ixbebex.live.live.landscape.barrage

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Color
import android.view.View
import android.view.ViewGroup
import android.view.animation.LinearInterpolator
import android.widget.FrameLayout
import androidx.core.view.children
import com.tellenix.ixbebex.live.live.landscape.barrage.BarrageView.Companion.dpToPx
import kotlin.random.Random

/**
 * FrameLayout 是 BarrageCell 的容器，并根据子 BarrageCell 的属性为它们设置动画.
 */
@SuppressLint("ViewConstructor")
class BarrageLane(context: Context) : FrameLayout(context) {

    private val cellPool = BarrageCell.CellPool(context)
    /**
     * Measured once, on first use, from a cell bound to sample text with a 2000 px upper bound.
     * onMeasure forces this as the lane's exact height.
     */
    private val laneHeight by lazy {
        cellPool.obtain()
            .also { it.bind(Barrage("PlaceHolder", Color.WHITE, null)) }
            .run {
                val measureSpec = MeasureSpec.makeMeasureSpec(2_000, MeasureSpec.AT_MOST)
                measure(measureSpec, measureSpec)
                measuredHeight
            }
    }

    private fun getCellSequence() = children.map { it as BarrageCell }

    /**
     * The non-recycled cell furthest right, or null when the lane has none.
     */
    private fun lastBarrage(): BarrageCell? = getCellSequence()
        .filterNot { it.recycled }
        .maxByOrNull { it.x }

    /**
     * An empty, laid-out lane has room, and a cell still awaiting layout blocks it. Otherwise the
     * last cell's right edge must be inside the lane. For example, lane 1000, x 700, width 250
     * gives 950 < 1000, so there is room.
     */
    fun hasRoom(): Boolean {
        if (!isLaidOut) return false
        val last = lastBarrage() ?: return true
        if (last.isLayoutRequested) return false
        return last.isLaidOut && (last.x + last.width < width)
    }

    fun addBarrage(barrage: Barrage) {
        val lastBarrage = lastBarrage()
        val cell = cellPool.obtain().apply {
            parent?.let {
                if (it != this@BarrageLane) {
                    (it as? ViewGroup)?.removeView(this)
                    addView(this)
                }
            } ?: addView(this)
        }
        cell.bind(barrage)
        animateIn(cell, lastBarrage)
    }

    init {
        setWillNotDraw(true)
    }

    override fun generateDefaultLayoutParams(): LayoutParams =
        LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT)

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        super.onMeasure(widthMeasureSpec, MeasureSpec.makeMeasureSpec(laneHeight, MeasureSpec.EXACTLY))
    }

    /**
     * BarrageCell 进入动画基本思路是首先使其在界面不可见（将 x 坐标设置为右边缘）然后在布局完成后开始动画.
     *
     * 为了在它们之间留出一些空间，我们根据 BarrageCell 之间的速度差异决定延迟. 如果这不适用，则使用默认间距 8dp 对应的延迟.
     *
     * 计算动画持续时间的方法很简单，弹幕应该在经过 `view.width + lane.width` 之后消失，并且可以根据恒定速度计算持续时间.
     *
     */
    @Suppress("DEPRECATION")
    private fun animateIn(cell: BarrageCell, lastCell: BarrageCell?) {
        // Starts just past the right edge, so it stays hidden until it moves.
        cell.x = width.toFloat()
        cell.requestLayout()

        cell.addOnLayoutChangeListener(object : View.OnLayoutChangeListener {
            override fun onLayoutChange(
                view: View, left: Int, top: Int, right: Int, bottom: Int,
                oldLeft: Int, oldTop: Int, oldRight: Int, oldBottom: Int
            ) {
                // Removed first so the animation is set up once, when cell.width is known.
                view.removeOnLayoutChangeListener(this)

                val speed = 400 + Random.nextInt(0, 300)
                // Milliseconds to travel width + cell.width at speed px/s. For example, (1000 +
                // 200) / 500 × 1000 = 2400 ms.
                val animDuration = (width + cell.width) / speed.toFloat() * 1000
                // If the last cell is slower, the 8dp gap grows by its right edge × speed
                // difference / its speed. For example, edge 600 with speeds 500 vs 400 adds 150
                // px, which is then turned into ms at this cell's speed.
                val cell2Delay = dpToPx(8F).let { spaceDelay ->
                    lastCell?.takeIf { it.speed < speed }
                        ?.let { (it.x + it.width) * (speed - it.speed) / it.speed }
                        ?.let { spaceDelay + it }
                        ?: spaceDelay
                }.let {
                    it / speed.toFloat() * 1000
                }

                cell.speed = speed
                cell.animate().withLayer()
                    .setInterpolator(LinearInterpolator())
                    .x(-cell.width.toFloat())
                    .setStartDelay(cell2Delay.toLong())
                    .setDuration(animDuration.toLong())
                    .withEndAction { cellPool.recycle(cell) }
                    .start()
            }
        })
    }
}
