// Stands in for the CC live and replay SDK (com.bokecc, vendor SDK that no registry serves).
// The live room's event listener. Its abstract members are the ones the app's listener overrides;
// the two line/quality callbacks have bodies because the app calls super on them.
package com.bokecc.sdk.mobile.live;

import com.bokecc.sdk.mobile.live.Exception.DWLiveException;
import com.bokecc.sdk.mobile.live.pojo.Answer;
import com.bokecc.sdk.mobile.live.pojo.BroadCastAction;
import com.bokecc.sdk.mobile.live.pojo.BroadCastMsg;
import com.bokecc.sdk.mobile.live.pojo.ChatMessage;
import com.bokecc.sdk.mobile.live.pojo.LiveLineInfo;
import com.bokecc.sdk.mobile.live.pojo.LiveQualityInfo;
import com.bokecc.sdk.mobile.live.pojo.PracticeInfo;
import com.bokecc.sdk.mobile.live.pojo.PracticeRankInfo;
import com.bokecc.sdk.mobile.live.pojo.PracticeStatisInfo;
import com.bokecc.sdk.mobile.live.pojo.PracticeSubmitResultInfo;
import com.bokecc.sdk.mobile.live.pojo.PrivateChatInfo;
import com.bokecc.sdk.mobile.live.pojo.Question;
import com.bokecc.sdk.mobile.live.pojo.QuestionnaireInfo;
import com.bokecc.sdk.mobile.live.pojo.QuestionnaireStatisInfo;
import com.bokecc.sdk.mobile.live.pojo.SettingInfo;
import com.bokecc.sdk.mobile.live.stream.live.rtc.HDMediaView;

import org.json.JSONObject;

import java.util.ArrayList;
import java.util.List;

public abstract class DWLiveListener {
    public abstract void onAnnouncement(boolean show, String content);

    public abstract void onAnswer(Answer answer);

    public abstract void onBanChat(int code);

    public abstract void onBanDeleteChat(String message);

    public abstract void onBanStream(String reason);

    public abstract void onBroadcastMsg(BroadCastMsg msg);

    public abstract void onBroadcastMsgAction(BroadCastAction action);

    public abstract void onChatMessageStatus(String status);

    public abstract void onCustomMessage(String message);

    public abstract void onException(DWLiveException exception);

    public abstract void onExeternalQuestionnairePublish(String id, String title);

    public void onHDReceivedVideoAudioLines(List<LiveLineInfo> lines, int index) {
    }

    public void onHDReceivedVideoQuality(List<LiveQualityInfo> qualities, LiveQualityInfo current) {
    }

    public abstract void onHistoryBroadcastMsg(ArrayList<BroadCastMsg> list);

    public abstract void onHistoryChatMessage(ArrayList<ChatMessage> list);

    public abstract void onHistoryQuestionAnswer(List<Question> questions, List<Answer> answers);

    public abstract void onInformation(String info);

    public abstract void onInitFinished();

    public abstract void onKickOut(int code);

    public abstract void onLiveStatus(DWLive.PlayStatus status);

    public abstract void onLiveStop(boolean show, String content);

    public abstract void onLiveStreamViewPrepared(HDMediaView view);

    public abstract void onLotteryResult(boolean show, String lotteryCode, String lotteryId, String winnerName);

    public abstract void onNotification(String message);

    public abstract void onPracticRanking(PracticeRankInfo info);

    public abstract void onPracticStatis(PracticeStatisInfo info);

    public abstract void onPracticeClose(String message);

    public abstract void onPracticePublish(PracticeInfo info);

    public abstract void onPracticeStop(String message);

    public abstract void onPracticeSubmitResult(PracticeSubmitResultInfo info);

    public abstract void onPrivateChat(PrivateChatInfo info);

    public abstract void onPrivateChatSelf(PrivateChatInfo info);

    public abstract void onPrizeSend(int prizeId, String prizeName, String prizeInfo);

    public abstract void onPublicChatMessage(ChatMessage message);

    public abstract void onPublishQuestion(String question);

    public abstract void onQuestion(Question question);

    public abstract void onQuestionnairePublish(QuestionnaireInfo info);

    public abstract void onQuestionnaireStatis(QuestionnaireStatisInfo info);

    public abstract void onQuestionnaireStop(String message);

    public abstract void onRollCall(int rollCallId);

    public abstract void onRoomSettingInfo(SettingInfo info);

    public abstract void onSilenceUserChatMessage(ChatMessage message);

    public abstract void onStartLottery(String message);

    public abstract void onStopLottery(String message);

    /** @deprecated onLiveStop reports the end of a live. */
    @Deprecated
    public abstract void onStreamEnd(boolean show);

    public abstract void onStreamStart();

    public abstract void onUnBanChat(int code);

    public abstract void onUnbanStream();

    public abstract void onUserCountMessage(int count);

    public abstract void onVoteResult(JSONObject json);

    public abstract void onVoteStart(int voteId, int voteType);

    public abstract void onVoteStop();
}
