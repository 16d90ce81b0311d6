/*
 * Keeps an in-memory chat list that starts with a fixed system welcome message and publishes it to
 * lifecycle-bound observers through LiveData. addMessages appends to the list and reset clears it
 * back to the welcome entry alone. Both re-post the same mutable list instance, so observers get
 * the live list and not a snapshot.
 */
package com.tellenix.ixbebex.live.live

import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer
import com.bokecc.sdk.mobile.live.pojo.ChatMessage

class ChatHistory {

    private val messages = ArrayList<ChatMessage>()

    /**
     * Starting with the list itself means a new observer gets the current contents, welcome
     * included, before any publish.
     */
    private val messagesLive = MutableLiveData<List<ChatMessage>>(messages)

    init {
        // add the welcome message.
        messages.add(welcome)
    }

    fun addMessages(msgs: List<ChatMessage>) {
        messages.addAll(msgs)
        publish()
    }

    fun reset() {
        messages.clear()
        messages.add(welcome)
        publish()
    }

    private fun publish() {
        // The same instance still triggers observers because LiveData does not compare values.
        messagesLive.value = messages
    }

    fun observeMessages(owner: LifecycleOwner, observer: Observer<List<ChatMessage>>) {
        messagesLive.observe(owner) { dispatchMessages(observer, it) }
    }

    private fun dispatchMessages(observer: Observer<List<ChatMessage>>, list: List<ChatMessage>) {
        observer.onChanged(list)
    }

    companion object {

        private val welcomeMessage = ChatMessage().apply {
            message = "同学你好，欢迎来到直播间\n1. 记得点击预约，直播前5分钟进入直播哦\n2. 直播间聊天区请大家友善发言，交流学习心得，共同进步\n3. 直播回放会在直播结束后约30分钟后生成\n4. 如遇直播卡顿，可尝试退出直播间重新进入，或尝试切换手机网络重试"
            userName = "系统提示"
        }

        val welcome: ChatMessage
            get() = welcomeMessage
    }
}
