/*
 * Lets a player pause or resume a view's dispatching and set its barrage source.
 */
package com.tellenix.ixbebex.live.live.landscape.barrage

interface BarrageConsumer {
    val isRunning: Boolean
    fun setPlaying(value: Boolean)
    fun setSource(source: BarrageSource?)
}
