/*
 * Queues barrages and lets one attached view pull them through a source at its own pace. attachTo
 * clears the source on any previous consumer before handing it to the new one. setPlaying and
 * isConsumerPlaying forward to the attached consumer, doing nothing or reporting false when none
 * is attached.
 */
package com.tellenix.ixbebex.live.live.landscape.barrage

import androidx.annotation.UiThread
import java.util.LinkedList
import java.util.Queue

@UiThread
class BarragePlayer {
    private val pending: Queue<Barrage> = LinkedList()
    private val provider: BarrageSource = object : BarrageSource {
        override fun poll(): Barrage? = pending.poll()
    }

    fun enqueue(barrages: List<Barrage>) {
        for (barrage in barrages) {
            pending.offer(barrage)
        }
    }

    private var consumer: BarrageConsumer? = null

    val isConsumerPlaying: Boolean
        get() = consumer?.isRunning ?: false

    fun attachTo(barrageView: BarrageView) {
        consumer?.setSource(null)
        consumer = barrageView.barrageConsumer.also {
            it.setSource(provider)
        }
    }

    fun setPlaying(playing: Boolean) {
        consumer?.setPlaying(playing)
    }

}
