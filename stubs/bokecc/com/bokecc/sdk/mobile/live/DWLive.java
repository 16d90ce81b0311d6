// Stands in for the CC live and replay SDK (com.bokecc, vendor SDK that no registry serves).
// The live room: no network and no stream. It keeps the login, the viewer, the room's chat, the
// play state and the quality/line choice, and reports them to the listeners the app registers,
// on the main thread. The stand-in room offers three qualities and two lines to choose from.
package com.bokecc.sdk.mobile.live;

import android.content.Context;
import android.graphics.Color;
import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;
import android.text.TextUtils;
import android.view.Surface;

import com.bokecc.sdk.mobile.live.Exception.DWLiveException;
import com.bokecc.sdk.mobile.live.player.LiveRtmpPlayerCallBack;
import com.bokecc.sdk.mobile.live.pojo.ChatMessage;
import com.bokecc.sdk.mobile.live.pojo.LiveLineInfo;
import com.bokecc.sdk.mobile.live.pojo.LiveQualityInfo;
import com.bokecc.sdk.mobile.live.pojo.LoginInfo;
import com.bokecc.sdk.mobile.live.pojo.PracticeStatisInfo;
import com.bokecc.sdk.mobile.live.pojo.PracticeSubmitResultInfo;
import com.bokecc.sdk.mobile.live.pojo.PublishInfo;
import com.bokecc.sdk.mobile.live.pojo.RoomInfo;
import com.bokecc.sdk.mobile.live.pojo.SettingInfo;
import com.bokecc.sdk.mobile.live.pojo.TemplateInfo;
import com.bokecc.sdk.mobile.live.pojo.Viewer;
import com.bokecc.sdk.mobile.live.stream.live.rtc.HDMediaView;
import com.bokecc.sdk.mobile.live.widget.DocView;
import com.bokecc.stream.ali.CCBasePlayer;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.UUID;

public class DWLive {
    public enum PlayStatus {
        PLAYING,
        PREPARING
    }

    public enum DocModeType {
        NORMAL_MODE
    }

    public enum PlayMode {
        VIDEO,
        SOUND
    }

    /** Reports the result of a quality or line switch: 0 is success. */
    public interface SwitchCallback {
        void onResult(int code);
    }

    private static final DWLive INSTANCE = new DWLive();

    /** Chat of every room entered in this process, by room id, so it comes back as history. */
    private final Map<String, List<ChatMessage>> roomChats = new HashMap<>();
    /** When each room was first entered, and when each message was said: a room's record starts at its first entry. */
    private final Map<String, Long> roomStarts = new HashMap<>();
    private final Map<ChatMessage, Long> saidAt = new HashMap<>();
    private final Map<String, ArrayList<String>> practiceAnswers = new HashMap<>();
    private final List<LiveQualityInfo> qualities =
            Arrays.asList(new LiveQualityInfo(0), new LiveQualityInfo(1), new LiveQualityInfo(2));
    private final List<LiveLineInfo> lines = Arrays.asList(new LiveLineInfo(), new LiveLineInfo());

    private Handler mainHandler;
    private DWLiveListener liveListener;
    private LiveRtmpPlayerCallBack publishListener;
    private DocView docView;
    private DWLivePlayer player;
    private String docBackgroundColor;
    private DocModeType docModeType = DocModeType.NORMAL_MODE;
    private PlayMode playMode = PlayMode.VIDEO;

    private LoginInfo loginInfo;
    private Viewer viewer;
    private RoomInfo roomInfo;
    private TemplateInfo templateInfo;
    private String announcement;

    private HDMediaView mediaView;
    private Surface surface;
    private boolean streamStarted;
    private boolean playing;
    private int currentQuality;
    private int currentLine;

    public static DWLive getInstance() {
        return INSTANCE;
    }

    public void changeDocBackgroundColor(String color) {
        docBackgroundColor = color;
        applyDocBackground();
    }

    public void changeDocModeType(DocModeType type) {
        docModeType = type;
    }

    public void setDWLivePlayParams(DWLiveListener listener, Context context, DocView docView) {
        this.liveListener = listener;
        this.docView = docView;
        applyDocBackground();
    }

    public void setDWLivePlayParams(DWLiveListener listener, Context context, DocView docView, DWLivePlayer player) {
        setDWLivePlayParams(listener, context, docView);
        this.player = player;
    }

    public void setPublishStreamListener(LiveRtmpPlayerCallBack listener) {
        this.publishListener = listener;
    }

    public void setDefaultPlayMode(PlayMode mode) {
        playMode = mode;
    }

    /**
     * Logs in to the room named by the login info. A room needs its account id and room id; the
     * viewer gets a new id for this session. The room shows a document when the app gave a DocView.
     */
    public void startLogin(LoginInfo info, final DWLiveLoginListener listener) {
        if (info == null || TextUtils.isEmpty(info.getUserId()) || TextUtils.isEmpty(info.getRoomId())) {
            final DWLiveException e = new DWLiveException("login failed: account id and room id are required");
            post(() -> listener.onException(e));
            return;
        }
        resetSession();
        roomStarts.putIfAbsent(info.getRoomId(), SystemClock.elapsedRealtime());
        loginInfo = info;
        viewer = new Viewer(UUID.randomUUID().toString(), info.getViewerName());
        roomInfo = new RoomInfo(info.getRoomId(), null);
        templateInfo = new TemplateInfo(docView != null ? "4" : "1");
        final TemplateInfo template = templateInfo;
        final Viewer v = viewer;
        final RoomInfo room = roomInfo;
        post(() -> listener.onLogin(template, v, room, new PublishInfo()));
    }

    public Viewer getViewer() {
        return viewer;
    }

    public RoomInfo getRoomInfo() {
        return roomInfo;
    }

    public TemplateInfo getTemplateInfo() {
        return templateInfo;
    }

    public String getAnnouncement() {
        return announcement;
    }

    /** Starts (or resumes) the room's stream into a new HDMediaView. */
    public void start(Context context) {
        if (mediaView == null && viewer != null) {
            mediaView = new HDMediaView(context);
        }
        startStream();
    }

    /** Starts (or resumes) the room's stream on the surface of the player given in setDWLivePlayParams. */
    public void start(Surface surface) {
        this.surface = surface;
        if (player != null && viewer != null) {
            player.setSurface(surface);
            player.play();
        }
        startStream();
    }

    private void startStream() {
        if (viewer == null) {
            final DWLiveException e = new DWLiveException("start failed: not logged in");
            post(() -> {
                if (publishListener != null) publishListener.onError(null, e);
                if (liveListener != null) liveListener.onException(e);
            });
            return;
        }
        playing = true;
        final boolean first = !streamStarted;
        streamStarted = true;
        final HDMediaView view = mediaView;
        final ArrayList<ChatMessage> history = new ArrayList<>(chatOf(loginInfo.getRoomId()));
        post(() -> {
            DWLiveListener l = liveListener;
            if (l != null && first) {
                l.onInitFinished();
                l.onRoomSettingInfo(new SettingInfo(true));
                l.onHistoryChatMessage(history);
                l.onHDReceivedVideoQuality(qualities, qualities.get(currentQuality));
                l.onHDReceivedVideoAudioLines(lines, currentLine);
                l.onUserCountMessage(1);
                l.onStreamStart();
                l.onLiveStatus(PlayStatus.PLAYING);
                if (view != null) l.onLiveStreamViewPrepared(view);
            }
            notifyPlayState(CCBasePlayer.CCPlayerStatus.PLAYING);
        });
    }

    public PlayStatus getPlayStatus() {
        return playing ? PlayStatus.PLAYING : PlayStatus.PREPARING;
    }

    public void pause() {
        if (!playing) {
            return;
        }
        playing = false;
        if (player != null) player.pause();
        post(() -> notifyPlayState(CCBasePlayer.CCPlayerStatus.PAUSED));
    }

    public void stop() {
        pause();
        if (player != null) player.stop();
    }

    /** Reloads the stream: it buffers, then plays again. */
    public void reloadVideo() {
        if (!streamStarted) {
            return;
        }
        playing = true;
        post(() -> {
            notifyPlayState(CCBasePlayer.CCPlayerStatus.BUFFERRING);
            notifyPlayState(CCBasePlayer.CCPlayerStatus.PLAYING);
        });
    }

    /** Leaves the room: drops the login, the listeners and the views. The rooms' chat is kept. */
    public void onDestroy() {
        resetSession();
        liveListener = null;
        publishListener = null;
        docView = null;
        player = null;
        surface = null;
    }

    private void resetSession() {
        loginInfo = null;
        viewer = null;
        roomInfo = null;
        templateInfo = null;
        announcement = null;
        mediaView = null;
        streamStarted = false;
        playing = false;
        currentQuality = 0;
        currentLine = 0;
    }

    /** Sends a public chat message from the viewer; the room delivers it to the listener. */
    public void sendPublicChatMsg(String msg) {
        if (viewer == null || TextUtils.isEmpty(msg)) {
            return;
        }
        String time = new SimpleDateFormat("HH:mm:ss", Locale.CHINA).format(new Date());
        final ChatMessage message =
                new ChatMessage(viewer.getId(), viewer.getName(), "student", msg, time, null, true);
        chatOf(loginInfo.getRoomId()).add(message);
        saidAt.put(message, SystemClock.elapsedRealtime());
        post(() -> {
            if (liveListener != null) liveListener.onPublicChatMessage(message);
        });
    }

    public void sendPracticeAnswer(String practiceId, ArrayList<String> answers) {
        if (viewer == null || practiceId == null) {
            return;
        }
        practiceAnswers.put(practiceId, new ArrayList<>(answers));
        post(() -> {
            if (liveListener != null) liveListener.onPracticeSubmitResult(new PracticeSubmitResultInfo());
        });
    }

    /** Reports the statistics of a practice this viewer answered. */
    public void getPracticeStatis(String practiceId) {
        if (!practiceAnswers.containsKey(practiceId)) {
            return;
        }
        post(() -> {
            if (liveListener != null) liveListener.onPracticStatis(new PracticeStatisInfo());
        });
    }

    public void changeQuality(int quality, final SwitchCallback callback) {
        int index = -1;
        for (int i = 0; i < qualities.size(); i++) {
            if (qualities.get(i).getQuality() == quality) index = i;
        }
        if (viewer == null || index < 0) {
            post(() -> callback.onResult(-1));
            return;
        }
        currentQuality = index;
        post(() -> {
            callback.onResult(0);
            if (liveListener != null) liveListener.onHDReceivedVideoQuality(qualities, qualities.get(currentQuality));
        });
    }

    public void changeLine(int line, final SwitchCallback callback) {
        final boolean ok = switchLine(line);
        post(() -> callback.onResult(ok ? 0 : -1));
    }

    public void changePlaySource(int index) {
        switchLine(index);
    }

    private boolean switchLine(int index) {
        if (viewer == null || index < 0 || index >= lines.size()) {
            return false;
        }
        currentLine = index;
        post(() -> {
            if (liveListener != null) liveListener.onHDReceivedVideoAudioLines(lines, currentLine);
        });
        return true;
    }

    /**
     * The room's chat as the stand-in's replay of that room hands it: each message's time is the
     * seconds from the room's first entry to when it was said.
     */
    public List<ChatMessage> recordChatOf(String roomId) {
        List<ChatMessage> record = new ArrayList<>();
        for (ChatMessage m : chatOf(roomId)) {
            long seconds = Math.max(0, saidAt.get(m) - roomStarts.get(roomId)) / 1000;
            record.add(new ChatMessage(m.getUserId(), m.getUserName(), m.getUserRole(), m.getMessage(),
                    String.valueOf(seconds), m.getAvatar(), m.isPublic()));
        }
        return record;
    }

    private List<ChatMessage> chatOf(String roomId) {
        List<ChatMessage> chat = roomChats.get(roomId);
        if (chat == null) {
            chat = new ArrayList<>();
            roomChats.put(roomId, chat);
        }
        return chat;
    }

    private void notifyPlayState(CCBasePlayer.CCPlayerStatus status) {
        if (publishListener != null) publishListener.onPlayStateChange(status);
    }

    private void applyDocBackground() {
        if (docView != null && docBackgroundColor != null) {
            docView.setBackgroundColor(Color.parseColor(docBackgroundColor));
        }
    }

    private void post(Runnable task) {
        if (mainHandler == null) {
            mainHandler = new Handler(Looper.getMainLooper());
        }
        mainHandler.post(task);
    }
}
