/*
 * Holds the live room's state for the screens of one activity: LiveData flags and values for the
 * UI, the chat and barrage stores, and the quality and line lists. The toggle methods move the
 * video/document layout between states. retryVideo and sendChatMessage call into the DWLive
 * singleton, and sendChatMessage first checks the text against a filter from the live API.
 */
package com.tellenix.ixbebex.live.live

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.bokecc.sdk.mobile.live.DWLive
import com.bokecc.sdk.mobile.live.pojo.ChatMessage
import com.bokecc.sdk.mobile.live.pojo.LiveLineInfo
import com.bokecc.sdk.mobile.live.pojo.LiveQualityInfo
import com.tellenix.contract.util.ToastUtil
import com.tellenix.ixbebex.live.LiveApiProvider
import kotlinx.coroutines.launch
import timber.log.Timber

private const val LOG_TAG = "直播间"

class LiveRoomVM(application: Application) : AndroidViewModel(application) {
    /**
     * A Lazy object rather than a delegate, read through controller.value, so the API is created
     * on the first send.
     */
    private val controller = lazy { LiveApiProvider.createLiveApi() }
    val living = MutableLiveData(false)
    val loading: MutableLiveData<Boolean> = MutableLiveData(false)
    val playError = MutableLiveData(false)
    val announcement = MutableLiveData(Announcement(null, true))
    val chatEnabled = MutableLiveData(true)
    /**
     * Starts without a value; both toggles leave null unchanged until it is set elsewhere.
     */
    val videoDocType = MutableLiveData<VideoDocType>()
    val userCount = MutableLiveData<Int>()
    val title = MutableLiveData<String>()
    val barrageType = MutableLiveData(BarrageType.On)

    val barrageStore = BarrageChannel()
    val chatStore = ChatHistory()
    val qualityList = mutableListOf<LiveQualityInfo>()
    val lineList = mutableListOf<LiveLineInfo>()
    var pendingQuality = 0
    var pendingLine = 0

    /**
     * DocMain and VideoMain swap; VideoOff, VideoOnly and null stay as they are.
     */
    fun toggleVideoDoc() {
        when (videoDocType.value) {
            VideoDocType.DocMain -> {
                videoDocType.value = VideoDocType.VideoMain
            }
            VideoDocType.VideoOff -> {

            }
            VideoDocType.VideoMain -> {
                videoDocType.value = VideoDocType.DocMain
            }
            VideoDocType.VideoOnly -> {
            }
            null -> {
            }
        }
    }

    /**
     * DocMain and VideoMain both go to VideoOff, which always returns to DocMain, so VideoMain,
     * then this call twice, ends at DocMain.
     */
    fun toggleVideoOff() {
        when (videoDocType.value) {
            VideoDocType.DocMain -> {
                videoDocType.value = VideoDocType.VideoOff
            }
            VideoDocType.VideoOff -> {
                videoDocType.value = VideoDocType.DocMain
            }
            VideoDocType.VideoMain -> {
                videoDocType.value = VideoDocType.VideoOff
            }
            VideoDocType.VideoOnly -> {
            }
            null -> {
            }
        }
    }

    fun retryVideo() {
        DWLive.getInstance().reloadVideo()
        // Shown right after the reload call, whatever its result.
        ToastUtil.show(getApplication(), "正在重试...")
    }

    /**
     * Clears the chat, the error, loading and living flags and the announcement. The layout, user
     * count, barrage type, quality and line lists are kept.
     */
    fun resetState() {
        // LiveData values are set directly, so this must run on the main thread.
        playError.value = false
        loading.value = false
        living.value = false
        chatStore.reset()
        announcement.value = Announcement(null, true)
    }


    fun sendChatMessage(message: String) {
        if (message.isEmpty()) {
            ToastUtil.show(getApplication(), "消息为空")
            return
        }
        Timber.tag(LOG_TAG).d("发送消息：$message")
        viewModelScope.launch {
            // Sending is the default: a thrown filter call or null data still sends the message.
            var canSend = true
            try {
                val filterSpeak = controller.value.filterSpeakText(message)
                canSend = filterSpeak.data ?: true
            } catch (e: Exception) {
                Timber.tag(LOG_TAG).e(e, "消息过滤失败")
            }

            Timber.tag(LOG_TAG).i("消息过滤:$canSend")
            if (canSend) {
                DWLive.getInstance().sendPublicChatMsg(message)
            } else {
                // 未通过过滤的消息仅在本地显示
                val chatMessage = ChatMessage().apply {
                    setMessage(message)
                    userId = DWLive.getInstance().viewer.id
                    userName = DWLive.getInstance().viewer.name
                }
                chatStore.addMessages(listOf(chatMessage))
                barrageStore.post(chatMessage)
            }
        }
    }
}
