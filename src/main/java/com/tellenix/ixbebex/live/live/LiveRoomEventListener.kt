/*
 * Receives live-room SDK callbacks, logs each event it handles under one Timber tag, and routes it
 * on. View events (chat, announcement, quality, lines, streaming state, user count, kick-out)
 * reach the LiveRoomView only through the proxy built at construction. Lottery events go to
 * LotteryHandler and practice events to PracticeHandler. Null payloads are dropped or turned into
 * empty strings before forwarding, except announcement text, which may pass as null. Several
 * callbacks write the same view state, such as chat enablement or streaming, so whichever arrives
 * last decides it.
 */
package com.tellenix.ixbebex.live.live

import com.bokecc.sdk.mobile.live.DWLive
import com.bokecc.sdk.mobile.live.DWLiveListener
import com.bokecc.sdk.mobile.live.Exception.DWLiveException
import com.bokecc.sdk.mobile.live.pojo.Answer
import com.bokecc.sdk.mobile.live.pojo.BroadCastAction
import com.bokecc.sdk.mobile.live.pojo.BroadCastMsg
import com.bokecc.sdk.mobile.live.pojo.ChatMessage
import com.bokecc.sdk.mobile.live.pojo.LiveLineInfo
import com.bokecc.sdk.mobile.live.pojo.LiveQualityInfo
import com.bokecc.sdk.mobile.live.pojo.PracticeInfo
import com.bokecc.sdk.mobile.live.pojo.PracticeRankInfo
import com.bokecc.sdk.mobile.live.pojo.PracticeStatisInfo
import com.bokecc.sdk.mobile.live.pojo.PracticeSubmitResultInfo
import com.bokecc.sdk.mobile.live.pojo.PrivateChatInfo
import com.bokecc.sdk.mobile.live.pojo.Question
import com.bokecc.sdk.mobile.live.pojo.QuestionnaireInfo
import com.bokecc.sdk.mobile.live.pojo.QuestionnaireStatisInfo
import com.bokecc.sdk.mobile.live.pojo.SettingInfo
import com.bokecc.sdk.mobile.live.stream.live.rtc.HDMediaView
import com.tellenix.ixbebex.live.live.lottery.LotteryHandler
import com.tellenix.ixbebex.live.live.practice.PracticeHandler
import org.json.JSONObject
import timber.log.Timber

/**
 * The view is a plain constructor parameter, not a property, so after construction it is reachable
 * only through mainThreadProxy.
 */
class LiveRoomEventListener(
    listener: LiveRoomView,
    private val lotteryHandler: LotteryHandler,
    private val practiceHandler: PracticeHandler
) : DWLiveListener() {
    private val mainThreadProxy = ListenerProxies.getMainThreadProxy(listener)

    /**
     * Debug-level logging shared by the handled callbacks; onException logs at error level
     * instead, with the exception attached.
     */
    private fun logEvent(message: String) {
        Timber.tag("直播间事件").d(message)
    }

    /**
     * The show flag is logged but not forwarded; the content is passed on even when null.
     */
    override fun onAnnouncement(show: Boolean, content: String?) {
        logEvent("onAnnouncement,$show,$content")
        mainThreadProxy.setAnnouncement(content)
    }

    /**
     * Empty overrides like this one accept the event and do nothing, not even logging.
     */
    override fun onAnswer(answer: Answer?) {}

    /**
     * The code is only logged; any ban disables chat, and onUnBanChat or onRoomSettingInfo can
     * enable it again.
     */
    override fun onBanChat(code: Int) {
        logEvent("onBanChat,$code")
        mainThreadProxy.setChatEnabled(false)
    }

    override fun onBanDeleteChat(message: String?) {}

    override fun onBanStream(stream: String?) {
        logEvent("onBanStream,$stream")
    }

    override fun onBroadcastMsg(msg: BroadCastMsg?) {}

    override fun onBroadcastMsgAction(action: BroadCastAction?) {}

    override fun onChatMessageStatus(status: String?) {
        logEvent("onPublicChatMessage,$status")
    }

    override fun onCustomMessage(message: String?) {}

    override fun onException(e: DWLiveException?) {
        Timber.tag("直播间事件").e(e, "onException")
    }

    override fun onExeternalQuestionnairePublish(id: String?, title: String?) {}

    /**
     * The base implementation runs before forwarding; a null list stops forwarding after logging,
     * and the index goes through unchanged.
     */
    override fun onHDReceivedVideoAudioLines(lines: List<LiveLineInfo>?, index: Int) {
        super.onHDReceivedVideoAudioLines(lines, index)
        logEvent("onHDReceivedVideoAudioLines,$lines,$index")
        lines ?: return
        mainThreadProxy.updateLines(lines, index)
    }

    override fun onHDReceivedVideoQuality(qualities: List<LiveQualityInfo>?, info: LiveQualityInfo?) {
        super.onHDReceivedVideoQuality(qualities, info)
        logEvent("onHDReceivedVideoQuality,$qualities,$info")
        qualities ?: return
        info ?: return
        // The selected quality is matched by its quality value, not by object identity;
        // indexOfFirst gives -1 when nothing matches.
        val matchIndex = qualities.indexOfFirst { it.quality == info.quality }
        // Example: for three qualities where the second matches, the index is 1; with no match, -1
        // is raised to 0, so the first entry is selected.
        mainThreadProxy.selectQuality(qualities, matchIndex.coerceAtLeast(0))
    }

    override fun onHistoryBroadcastMsg(list: ArrayList<BroadCastMsg>?) {}

    /**
     * A null history list is ignored; otherwise the whole list is handed to the view at once.
     */
    override fun onHistoryChatMessage(list: ArrayList<ChatMessage>?) {
        logEvent("onHistoryChatMessage,$list")
        list?:return
        mainThreadProxy.appendHistoryMessages(list)
    }

    override fun onHistoryQuestionAnswer(questions: List<Question>?, answers: List<Answer>?) {}

    override fun onInformation(info: String?) {
        logEvent("onInformation,$info")
    }

    /**
     * After init, the announcement is read from the DWLive singleton rather than from a callback
     * argument and may be null.
     */
    override fun onInitFinished() {
        logEvent("onInitFinished")
        mainThreadProxy.setAnnouncement(DWLive.getInstance().announcement)
        Timber.tag("直播间事件").i("初始化后获取公告:${DWLive.getInstance().announcement}")
    }

    /**
     * Only the code is logged; the view gets a kick-out signal with no reason.
     */
    override fun onKickOut(code: Int) {
        logEvent("onKickOut,$code")
        mainThreadProxy.kickOut()
    }

    override fun onLiveStatus(status: DWLive.PlayStatus?) {
        logEvent("onLiveStatus,$status")
    }

    /**
     * Ending the live stream clears the streaming state set by onStreamStart; the show and content
     * values are only logged.
     */
    override fun onLiveStop(show: Boolean, content: String?) {
        logEvent("onLiveStop,$show,$content")
        mainThreadProxy.setStreaming(false)
    }

    /**
     * A null view is skipped, so attachStreamView is only called with a real view.
     */
    override fun onLiveStreamViewPrepared(view: HDMediaView?) {
        logEvent("onLiveStreamViewPrepared")
        view?.let { mainThreadProxy.attachStreamView(it) }
    }

    override fun onLotteryResult(show: Boolean, lotteryCode: String?, lotteryId: String?, winnerName: String?) {
        logEvent("onLotteryResult,$show,$lotteryCode,$lotteryId,$winnerName")
        // orEmpty turns each null string into "", so the lottery handler always receives non-null
        // arguments.
        lotteryHandler.handleResult(show, lotteryCode.orEmpty(), lotteryId.orEmpty(), winnerName.orEmpty())
    }

    override fun onNotification(message: String?) {}

    override fun onPracticRanking(info: PracticeRankInfo?) {}

    /**
     * Null statistics are dropped before they reach the practice handler.
     */
    override fun onPracticStatis(info: PracticeStatisInfo?) {
        logEvent("onPracticStatis,$info")
        info ?: return
        practiceHandler.handleStatis(info)
    }

    override fun onPracticeClose(message: String?) {
        logEvent("onPracticeClose,$message")
        practiceHandler.handleClose()
    }

    /**
     * A published practice the user has already answered is not shown again; instead its
     * statistics are requested from the SDK by id.
     */
    override fun onPracticePublish(info: PracticeInfo?) {
        logEvent("onPracticePublish,$info")
        info?:return
        if (info.isAnswered){
            DWLive.getInstance().getPracticeStatis(info.id)
        } else {
            practiceHandler.handlePublish(info)
        }
    }

    override fun onPracticeStop(message: String?) {
        logEvent("onPracticeStop,$message")
        // A null stop message reaches the handler as an empty string.
        practiceHandler.handleStop(message.orEmpty())
    }

    override fun onPracticeSubmitResult(info: PracticeSubmitResultInfo?) {
        logEvent("onPracticeSubmitResult,$info")
        info ?: return
        practiceHandler.handleSubmitResult(info)
    }
    override fun onPrivateChat(info: PrivateChatInfo?) {}

    override fun onPrivateChatSelf(info: PrivateChatInfo?) {}

    override fun onPrizeSend(prizeId: Int, prizeName: String?, prizeInfo: String?) {}

    /**
     * Only non-null live messages are appended; history arrives separately through
     * onHistoryChatMessage.
     */
    override fun onPublicChatMessage(message: ChatMessage?) {
        logEvent("onPublicChatMessage,$message")
        message?.let { mainThreadProxy.appendChatMessage(message) }
    }

    override fun onPublishQuestion(question: String?) {}

    override fun onQuestion(question: Question?) {}

    override fun onQuestionnairePublish(info: QuestionnaireInfo?) {}

    override fun onQuestionnaireStatis(info: QuestionnaireStatisInfo?) {}

    override fun onQuestionnaireStop(message: String?) {}

    override fun onRollCall(rollCallId: Int) {}

    /**
     * The room's allow_chat setting overrides any chat state set earlier by ban or unban events.
     */
    override fun onRoomSettingInfo(info: SettingInfo?) {
        logEvent("onRoomSettingInfo,$info")
        info?.let { mainThreadProxy.setChatEnabled(it.allow_chat) }
    }

    override fun onSilenceUserChatMessage(message: ChatMessage?) {}

    /**
     * Start and stop messages are forwarded as empty strings when null.
     */
    override fun onStartLottery(message: String?) {
        logEvent("onStartLottery,$message")
        lotteryHandler.handleStart(message.orEmpty())
    }

    override fun onStopLottery(message: String?) {
        logEvent("onStopLottery,$message")
        lotteryHandler.handleStop(message.orEmpty())
    }

    /**
     * Kept only for logging; the streaming state is cleared by onLiveStop, not here.
     */
    @Deprecated(
        message = "Deprecated in Java，推荐使用onLiveStop()"
    )
    override fun onStreamEnd(show: Boolean) {
        logEvent("onStreamEnd,$show")
    }

    /**
     * Pairs with onLiveStop: start sets streaming true, stop sets it false.
     */
    override fun onStreamStart() {
        logEvent("onStreamStart")
        mainThreadProxy.setStreaming(true)
    }

    override fun onUnBanChat(code: Int) {
        logEvent("onUnBanChat,$code")
        mainThreadProxy.setChatEnabled(true)
    }

    /**
     * Stream ban and unban are only logged and leave the view unchanged.
     */
    override fun onUnbanStream() {
        logEvent("onUnbanStream")
    }

    /**
     * The SDK count goes to the view unchanged.
     */
    override fun onUserCountMessage(count: Int) {
        logEvent("onUserCountMessage,$count")
        mainThreadProxy.updateUserCount(count)
    }

    override fun onVoteResult(json: JSONObject?) {}

    override fun onVoteStart(voteId: Int, voteType: Int) {}

    override fun onVoteStop() {}
}
