/*
 * Receives the live SDK's callbacks for one LiveActivity and turns the ones this screen uses into
 * UI changes. Callbacks that touch views wrap their data in a small task object and post it with
 * runOnUiThread; each task then reaches the activity's package-private fields through this
 * listener. Practice, roll-call and vote events go straight to practiceHandler on the calling
 * thread. Empty methods are SDK events this screen ignores. Apart from the activity reference, the
 * only state kept here is userNames, which the chat tasks fill.
 */
package com.tellenix.bokecc_live_new.activity;

import android.text.TextUtils;
import android.util.Log;

import com.bokecc.sdk.mobile.live.DWLive;
import com.bokecc.sdk.mobile.live.DWLiveListener;
import com.bokecc.sdk.mobile.live.Exception.DWLiveException;
import com.bokecc.sdk.mobile.live.pojo.Answer;
import com.bokecc.sdk.mobile.live.pojo.BroadCastMsg;
import com.bokecc.sdk.mobile.live.pojo.ChatMessage;
import com.bokecc.sdk.mobile.live.pojo.PracticeInfo;
import com.bokecc.sdk.mobile.live.pojo.PracticeRankInfo;
import com.bokecc.sdk.mobile.live.pojo.PracticeStatisInfo;
import com.bokecc.sdk.mobile.live.pojo.PracticeSubmitResultInfo;
import com.bokecc.sdk.mobile.live.pojo.PrivateChatInfo;
import com.bokecc.sdk.mobile.live.pojo.QualityInfo;
import com.bokecc.sdk.mobile.live.pojo.Question;
import com.bokecc.sdk.mobile.live.pojo.QuestionnaireInfo;
import com.bokecc.sdk.mobile.live.pojo.QuestionnaireStatisInfo;
import com.bokecc.sdk.mobile.live.pojo.SettingInfo;
import com.bokecc.sdk.mobile.live.pojo.TeacherInfo;
import com.tellenix.bokecc_live_new.module.ChatEntity;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONObject;

class LiveDataListener implements DWLiveListener {
  /**
   * Maps a user id to the latest name seen for it. PublicChatTask and HistoryChatTask write to it,
   * and a repeated id overwrites the earlier name.
   */
  Map<String, String> userNames;
  final LiveActivity activity;

  LiveDataListener(LiveActivity activity) {
    this.activity = activity;
    this.userNames = new HashMap<>();
  }

  /**
   * The entry is marked private when the message is not public. It is marked as the publisher when
   * the sender id matches the logged-in viewer's id, which compares with TextUtils.equals, so two
   * null ids also match.
   */
  final ChatEntity toChatEntity(ChatMessage message) {
    ChatEntity entity = new ChatEntity();
    entity.setUserId(message.getUserId());
    entity.setUserName(message.getUserName());
    entity.setPrivate(!message.isPublic());
    if (TextUtils.equals(message.getUserId(), this.activity.dwLive.getViewer().getId())) {
      entity.setPublisher(true);
    } else {
      entity.setPublisher(false);
    }

    entity.setMsg(message.getMessage());
    entity.setTime(message.getTime());
    entity.setUserAvatar(message.getAvatar());
    return entity;
  }

  public void isPlayedBack(boolean playedback) {
  }

  public void onAnnouncement(boolean enabled, String text) {
    // Both the enabled flag and the text are passed on unchanged to the task.
    this.activity.runOnUiThread(new AnnouncementTask(this, enabled, text));
  }

  public void onAnswer(Answer answer) {
  }

  public void onBanChat(int i) {
  }

  public void onBanStream(String reason) {
  }

  public void onBroadcastMsg(final String msg) {
    // Null or empty broadcasts are dropped before anything is posted.
    if (msg != null && !msg.isEmpty()) {
      this.activity.runOnUiThread(new BroadcastMsgTask(this, msg));
    }

  }

  public void onChatMessageStatus(String status) {
  }

  public void onCustomMessage(String message) {
  }

  public void onException(DWLiveException exception) {
  }

  public void onExeternalQuestionnairePublish(String title, String externalUrl) {
  }

  public void onHistoryBroadcastMsg(ArrayList<BroadCastMsg> messages) {
  }

  public void onHistoryChatMessage(ArrayList<ChatMessage> message) {
    Log.e("LiveActivity", "onHistoryChatMessage-------->历史消息的数量-->" + message.size());
    // Only the first non-empty batch is shown. An empty batch returns without setting the flag, so
    // a later non-empty batch still loads. The flag is set before posting, so a repeated callback
    // cannot queue a second replay.
    if (!this.activity.historyLoaded) {
      if (message.size() == 0) {
        return;
      }

      this.activity.historyLoaded = true;
      this.activity.runOnUiThread(new HistoryChatTask(this, message));
    }

  }

  public void onInformation(String information) {
  }

  public void onInitFinished(final int qulityCurrent, final List<QualityInfo> qualities) {
    // The quality list and the current index are forwarded unchanged to both managers.
    this.activity.runOnUiThread(new InitFinishedTask(this, qulityCurrent, qualities));
  }

  public void onKickOut(int type) {
    // The kick-out type code is not passed to the task.
    this.activity.runOnUiThread(new KickOutTask(this));
  }

  public void onLivePlayedTime(int time) {
  }

  public void onLivePlayedTimeException(Exception exception) {
  }

  public void onLiveStatus(DWLive.PlayStatus status) {
    // PlayStatusTask handles only PLAYING and PREPARING.
    this.activity.runOnUiThread(new PlayStatusTask(this, status));
  }

  public void onLotteryResult(boolean result, String code, String lotteryId, String name) {
  }

  public void onNotification(String message) {
  }

  public void onOnlineTeachers(List<TeacherInfo> teachers) {
  }

  public void onPageChange(String docId, String docName, int width, int height, int pageNum, int docTotalPage) {
  }

  public void onPracticRanking(PracticeRankInfo info) {
    // This and the other practice callbacks call practiceHandler directly, without posting to the
    // UI thread, so practiceHandler receives them on whatever thread the SDK uses.
    this.activity.practiceHandler.onPracticeRanking(info);
  }

  public void onPracticStatis(PracticeStatisInfo info) {
    this.activity.practiceHandler.onPracticeStatis(info);
  }

  public void onPracticeClose(String info) {
    this.activity.practiceHandler.onPracticeClose(info);
  }

  public void onPracticePublish(PracticeInfo info) {
    this.activity.practiceHandler.onPracticePublish(info);
  }

  public void onPracticeStop(String info) {
    this.activity.practiceHandler.onPracticeStop(info);
  }

  public void onPracticeSubmitResult(PracticeSubmitResultInfo info) {
    this.activity.practiceHandler.onPracticeSubmitResult(info);
  }

  public void onPrivateChat(PrivateChatInfo info) {
  }

  public void onPrivateChatSelf(PrivateChatInfo info) {
  }

  public void onPrizeSend(int type, String viewerId, String viewerName) {
  }

  public void onPublicChatMessage(final ChatMessage message) {
    // The message is shown as danmaku and as chat, and its sender's name is recorded, all inside
    // the task.
    this.activity.runOnUiThread(new PublicChatTask(this, message));
  }

  public void onPublishQuestion(String questionId) {
  }

  public void onQuestion(Question question) {
  }

  public void onQuestionnairePublish(QuestionnaireInfo info) {
  }

  public void onQuestionnaireStatis(QuestionnaireStatisInfo info) {
  }

  public void onQuestionnaireStop(String questionnaireId) {
  }

  public void onRollCall(int callid) {
    // The roll-call id goes to practiceHandler unchanged.
    this.activity.practiceHandler.onRollCall(callid);
  }

  public void onRoomSettingInfo(SettingInfo info) {
  }

  public void onSilenceUserChatMessage(ChatMessage message) {
  }

  public void onStartLottery(String lotteryId) {
  }

  public void onStatisticsParams(Map<String, String> params) {
  }

  public void onStopLottery(String lotteryId) {
  }

  public void onStreamEnd(boolean normal) {
    // The normal flag is not used, so every stream end shows the same ended state.
    this.activity.runOnUiThread(new StreamEndTask(this));
  }

  public void onSwitchSource(String source) {
  }

  public void onSwitchVideoDoc(final boolean videoMain) {
    Log.e("Dasdsa--->", String.valueOf(videoMain));
    // SwitchVideoDocTask inverts the flag before calling switchMainView.
    this.activity.runOnUiThread(new SwitchVideoDocTask(this, videoMain));
  }

  public void onUnBanChat(int i) {
  }

  public void onUnbanStream() {
  }

  public void onUserCountMessage(final int i) {
    // The count is shown in both orientations.
    this.activity.runOnUiThread(new UserCountTask(this, i));
  }

  public void onVoteResult(JSONObject result) {
    Log.e("LiveActivity", "收到结束答题卡结果,----------->" + result.toString());
    // The second argument is true when the activity is in landscape.
    this.activity.practiceHandler.onVoteResult(result, !this.activity.isPortrait());
  }

  public void onVoteStart(int voteCount, int VoteType) {
    Log.e("LiveActivity", "收到答题卡请求,voteCount--->" + voteCount + "----VoteType-->" + VoteType);
    // The vote count and type are forwarded as received, together with the current landscape flag.
    this.activity.practiceHandler.onVoteStart(voteCount, VoteType, !this.activity.isPortrait());
  }

  public void onVoteStop() {
    Log.e("LiveActivity", "收到结束答题卡请求,----------->");
    this.activity.practiceHandler.onVoteStop();
  }
}
