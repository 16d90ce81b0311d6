/*
 * Supplies the next barrage to show, or null when none waits.
 */
package com.tellenix.ixbebex.live.live.landscape.barrage

interface BarrageSource {
    fun poll(): Barrage?
}
