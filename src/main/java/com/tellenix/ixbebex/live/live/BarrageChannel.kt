/*
 * Forwards live chat messages to lifecycle-bound observers through a LiveData and drops any
 * message posted while no observer is active. Each message is wrapped with an atomic shown flag. A
 * value that LiveData replays, for example to a new observer, therefore reaches at most one
 * callback.
 */
package com.tellenix.ixbebex.live.live

import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer
import com.bokecc.sdk.mobile.live.pojo.ChatMessage
import java.util.concurrent.atomic.AtomicBoolean

/**
 * 弹幕即时消息的观察通道
 *
 * 只有存在活跃观察者时才会发送弹幕, 每条弹幕只会分发一次
 */
class BarrageChannel {

    private val liveData = MutableLiveData<Barrage>()

    fun post(message: ChatMessage) {
        if (liveData.hasActiveObservers()) {
            liveData.value = Barrage(message)
        }
    }

    fun observe(owner: LifecycleOwner, observer: Observer<ChatMessage>) {
        liveData.observe(owner) { notifyIfUnshown(observer, it) }
    }

    /**
     * 仅在弹幕尚未被展示过时通知观察者, 并将其标记为已展示
     *
     * @param observer 待通知的观察者
     * @param barrage LiveData传送的弹幕消息及其展示标记
     */
    private fun notifyIfUnshown(observer: Observer<ChatMessage>, barrage: Barrage) {
        // compareAndSet turns the flag from false to true only once, so with two observers only
        // the first one dispatched gets the message.
        if (barrage.showUp.compareAndSet(false, true)) {
            observer.onChanged(barrage.msg)
        }
    }

    private data class Barrage(
        val msg: ChatMessage,
        val showUp: AtomicBoolean = AtomicBoolean(false)
    )
}
