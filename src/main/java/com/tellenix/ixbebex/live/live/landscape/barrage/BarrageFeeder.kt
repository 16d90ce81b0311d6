/*
 * Generates a test stream of numbered barrages on the main thread and hands them to a player
 * attached to a view. start resets the counter, clears pending posts, builds six lanes, attaches
 * the player and begins a self-reposting loop. stop removes that loop. Clicking the view toggles
 * between playing and paused.
 */
package com.tellenix.ixbebex.live.live.landscape.barrage

import android.graphics.Color
import android.os.Handler
import android.os.Looper
import java.util.concurrent.atomic.AtomicInteger
import kotlin.random.Random

class BarrageFeeder(private val barrageView: BarrageView, private val player: BarragePlayer) {
    private val counter = AtomicInteger()
    private val texts = listOf(
        "中午吃热干面",
        "这道题选A",
        "老师讲一下中医助理二试考啥",
        "A",
        "卡的话，重启手机试一下",
        "李老师：同学们注意看，这块要考的"
    )
    private val colors = listOf(
        Color.WHITE, Color.WHITE, Color.RED, Color.YELLOW, Color.GREEN
    )
    private val handler = Handler(Looper.getMainLooper())

    private fun sendBarrage() {
        val barrage = Barrage(
            "${counter.getAndIncrement()}.${texts.random()}",
            colors.random()
        )
        player.enqueue(listOf(barrage))
        // Reposts itself after 50 to 199 ms, so the loop runs until stop clears the handler.
        handler.postDelayed({ sendBarrage() }, Random.nextLong(50, 200))
    }

    fun start() {
        counter.set(0)
        handler.removeCallbacksAndMessages(null)
        barrageView.keepScreenOn = true
        barrageView.setLaneCount(6)
        player.attachTo(barrageView)
        sendBarrage()

        barrageView.setOnClickListener {
            player.setPlaying(!player.isConsumerPlaying)
        }
    }

    fun stop() {
        handler.removeCallbacksAndMessages(null)
    }
}
