/*
 * Lays chat rows out as a vertical list whose smooth scroll is kept short: each scroll segment
 * takes 100 to 400 ms, and once a scroll has run over 400 ms since it started it is stopped and
 * the list jumps to the last item on the next frame.
 */
package com.tellenix.ixbebex.live.live.portrait.chat

import android.content.Context
import android.os.SystemClock
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.LinearSmoothScroller
import androidx.recyclerview.widget.RecyclerView

class ChatLayoutManager(context: Context) : LinearLayoutManager(context) {
    override fun smoothScrollToPosition(recyclerView: RecyclerView, state: RecyclerView.State, position: Int) {
        val context = recyclerView.context
        val smoothScroller = object : LinearSmoothScroller(context) {
            private var lastScrollTime = 0L

            override fun onStart() {
                super.onStart()
                lastScrollTime = SystemClock.uptimeMillis()
            }

            override fun calculateTimeForScrolling(dx: Int): Int {
                // Example: a distance the base class would scroll in 20 ms takes 100 ms, and one
                // it would take 900 ms for takes 400 ms.
                return super.calculateTimeForScrolling(dx).coerceAtLeast(100).coerceAtMost(400)
            }

            // When the smooth scroll runs longer than 400 ms, stop it and jump to the last item.
            private fun scrollToEndIfStale() {
                if (SystemClock.uptimeMillis() - lastScrollTime > 400) {
                    stop()
                    postOnAnimation {
                        // The jump targets the last item, not the position requested, which fits a
                        // chat list that scrolls to its newest message.
                        scrollToPosition(itemCount - 1)
                    }
                }
            }

            // The time check runs on each seek step and again when the target is found, so a long
            // scroll is cut short in either phase.
            override fun onSeekTargetStep(dx: Int, dy: Int, state: RecyclerView.State, action: Action) {
                super.onSeekTargetStep(dx, dy, state, action)
                scrollToEndIfStale()
            }

            override fun onTargetFound(targetView: View, state: RecyclerView.State, action: Action) {
                super.onTargetFound(targetView, state, action)
                scrollToEndIfStale()
            }
        }.apply {
            targetPosition = position
        }
        startSmoothScroll(smoothScroller)
    }
}
