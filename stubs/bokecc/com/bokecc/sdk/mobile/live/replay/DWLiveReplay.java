// Stands in for the CC live and replay SDK (com.bokecc, vendor SDK that no registry serves).
// The replay room: no network and no media. It keeps the login, the room and the play state
// (playing, position, speed) and the record's chat, which is what the live room of its room kept.
// The position runs on the clock while playing, at the set speed, up to the record's media length:
// the stand-in has no media and holds one fixed length for every record.
package com.bokecc.sdk.mobile.live.replay;

import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;
import android.text.TextUtils;

import com.bokecc.sdk.mobile.live.DWLive;
import com.bokecc.sdk.mobile.live.Exception.DWLiveException;
import com.bokecc.sdk.mobile.live.pojo.ChatMessage;
import com.bokecc.sdk.mobile.live.pojo.RoomInfo;
import com.bokecc.sdk.mobile.live.pojo.TemplateInfo;
import com.bokecc.sdk.mobile.live.replay.pojo.ReplayLoginInfo;

import java.util.ArrayList;
import java.util.List;

public class DWLiveReplay {
    private static final DWLiveReplay INSTANCE = new DWLiveReplay();
    /** The media length the stand-in gives every record (30 minutes). */
    static final long RECORD_MEDIA_LENGTH_MS = 30 * 60 * 1000L;

    private Handler mainHandler;
    private ReplayLoginInfo loginInfo;
    private RoomInfo roomInfo;
    private TemplateInfo templateInfo;
    private List<ChatMessage> chat = new ArrayList<>();

    private boolean playing;
    private float speed = 1.0f;
    private long duration;
    /** Position at the last start/pause/seek/speed change, and the clock then. */
    private long basePosition;
    private long baseClock;

    public static DWLiveReplay getInstance() {
        return INSTANCE;
    }

    /** Logs in to a replay; it needs the account id, the room id and the record id. */
    public void startLogin(ReplayLoginInfo info, final DWLiveReplayLoginListener listener) {
        if (info == null || TextUtils.isEmpty(info.getUserId()) || TextUtils.isEmpty(info.getRoomId())
                || TextUtils.isEmpty(info.getRecordId())) {
            final DWLiveException e =
                    new DWLiveException("replay login failed: account id, room id and record id are required");
            post(() -> listener.onException(e));
            return;
        }
        loginInfo = info;
        roomInfo = new RoomInfo(info.getRoomId(), null);
        templateInfo = new TemplateInfo("1");
        chat = DWLive.getInstance().recordChatOf(info.getRoomId());
        playing = false;
        speed = 1.0f;
        duration = RECORD_MEDIA_LENGTH_MS;
        basePosition = 0;
        baseClock = SystemClock.elapsedRealtime();
        final TemplateInfo template = templateInfo;
        post(() -> listener.onLogin(template));
    }

    public RoomInfo getRoomInfo() {
        return roomInfo;
    }

    /** The record's chat, each message's time in seconds into the record. */
    public List<ChatMessage> getChatMessages() {
        return chat;
    }

    public void start() {
        if (loginInfo == null || playing) {
            return;
        }
        basePosition = getCurrentPosition();
        baseClock = SystemClock.elapsedRealtime();
        playing = true;
    }

    public void pause() {
        if (!playing) {
            return;
        }
        basePosition = getCurrentPosition();
        baseClock = SystemClock.elapsedRealtime();
        playing = false;
    }

    public boolean isPlaying() {
        return playing;
    }

    public void seekTo(long position) {
        basePosition = Math.max(0, position);
        baseClock = SystemClock.elapsedRealtime();
    }

    public float getSpeed() {
        return speed;
    }

    public void setSpeed(float speed) {
        basePosition = getCurrentPosition();
        baseClock = SystemClock.elapsedRealtime();
        this.speed = speed;
    }

    public long getDuration() {
        return duration;
    }

    public long getCurrentPosition() {
        long position = basePosition;
        if (playing) {
            position += (long) ((SystemClock.elapsedRealtime() - baseClock) * speed);
        }
        return duration > 0 ? Math.min(position, duration) : position;
    }

    private void post(Runnable task) {
        if (mainHandler == null) {
            mainHandler = new Handler(Looper.getMainLooper());
        }
        mainHandler.post(task);
    }
}
