/*
 * Wraps a PlayableVideo for one slot in a play list. Identity and metadata getters, such as title,
 * ids, subtitle URL, role type, watch limit and account flag, pass through to the wrapped object.
 * Playback state lives in volatile fields of this item: position, duration, completion, play URIs,
 * media type and start/stop timestamps. Callers fill that state through the setters, the mark
 * methods or copyProgressFrom, and toString dumps all of it, which PlayItemException uses as its
 * message.
 */
package oblelio.android.cvplayer;

import android.net.Uri;
import android.text.TextUtils;

import androidx.annotation.NonNull;

import player.PlayableVideo;
import player.PlayRecord;

public final class PlayItem implements PlayableVideo,PlayRecord {
    private final PlayableVideo cvPlayerInfo;

    public volatile String subtitleDownloadUrl;

    public volatile Uri playUri;

    /**
     * 音频/视频
     */
    public volatile MediaSourceType mediaSourceType;

    /**
     * 播放下标
     */
    public final int index;
    /**
     * True when this item was the last in its play list at construction; like index, it never
     * changes afterward.
     */
    public final boolean isPlayListLast;

    /**
     * position播放标志的标记
     */

    private volatile boolean positionModified;

    /**
     * 当前播放进度
     */
    private volatile long currentPosition;
    /**
     * 总长度
     */
    private volatile long duration;

    /**
     * 播放完成
     */
    private volatile boolean completed;

    /**
     * Wall-clock milliseconds from markStartPlayTime, 0 until that method is first called.
     */
    private volatile long startPlayTime;

    private volatile long stopPlayTime;

    /**
     * Package-private, so only classes in this package create items; the wrapped video backs every
     * delegated getter.
     */
    PlayItem(PlayableVideo cvPlayerInfo, int index, boolean isPlayListLast) {
        this.cvPlayerInfo = cvPlayerInfo;
        this.index = index;
        this.isPlayListLast = isPlayListLast;
    }

    public long getStartPlayTime() {
        return startPlayTime;
    }

    @Override
    public boolean isCompleted() {
        return completed;
    }

    public long getStopPlayTime() {
        return stopPlayTime;
    }

    /**
     * 是否是纯音频
     */
    public boolean isOnlineAudio() {
        // False while mediaSourceType is still null, since the constructor does not set it.
        return mediaSourceType == MediaSourceType.ONLINE_AUDIO;
    }

    public boolean hasDownloadUri() {
        return downloadUri!=null;
    }

    /**
     * Uses TextUtils.isEmpty, so a null subtitle URL and an empty one from the wrapped video both
     * count as no subtitle.
     */
    public boolean hasSubTitle() {
        return !TextUtils.isEmpty(getSubTitleUrl());
    }

    /**
     * A role type of -1 from the wrapped video means none; any other value, including 0, counts as
     * present.
     */
    public boolean hasRoleType() {
        return cvPlayerInfo.getRoleType() != -1;
    }

    @Override
    public long getCurrentPosition() {
        return currentPosition;
    }

    @Override
    public long getDuration() {
        return duration;
    }

    @Override
    public long getLimitWatchPosition() {
        return cvPlayerInfo.getLimitWatchPosition();
    }


    @NonNull
    @Override
    public String getRecordId() {
        return cvPlayerInfo.getRecordId();
    }

    @Override
    public int getRoleType() {
        return cvPlayerInfo.getRoleType();
    }

    @Override
    public String getSubTitleUrl() {
        return cvPlayerInfo.getSubTitleUrl();
    }

    @NonNull
    @Override
    public String getTitle() {
        return cvPlayerInfo.getTitle();
    }

    @NonNull
    @Override
    public String getVideoId() {
        return cvPlayerInfo.getVideoId();
    }

    /**
     * 位置有没有被修改过
     */
    public boolean isPositionModified() {
        return positionModified;
    }

    /**
     * Returns this so a caller can chain the mark with another call; calling it again overwrites
     * the earlier time.
     */
    public PlayItem markStartPlayTime() {
        startPlayTime = System.currentTimeMillis();
        return this;
    }

    @Override
    public boolean isLegacyAccount() {
        return cvPlayerInfo.isLegacyAccount();
    }

    public PlayItem markStopPlayTime() {
        stopPlayTime = System.currentTimeMillis();
        return this;
    }

    public void setCompleted(boolean completed) {
        this.completed = completed;
    }


    public void setDuration(long duration) {
        this.duration = duration;
    }

    public void setCurrentPosition(long currentPosition) {
        this.currentPosition = currentPosition;
    }

    /**
     * Nothing in this class resets the flag, so once marked, an item reports a modified position
     * for the rest of its life.
     */
    public void markPositionModified() {
        this.positionModified = true;
    }

    /**
     * Copies the three progress values one write at a time. Each write is volatile, but a reader
     * on another thread can still see the new position with the old duration or completed flag.
     */
    public void copyProgressFrom(PlayRecord progressSource) {
        setCurrentPosition(progressSource.getCurrentPosition());
        setDuration(progressSource.getDuration());
        setCompleted(progressSource.isCompleted());
    }

    public volatile Uri downloadUri;


    @Override
    public String toString() {
        return "PlayItem{" +
                "cvPlayerInfo=" + cvPlayerInfo +
                ", subtitleDownloadUrl='" + subtitleDownloadUrl + '\'' +
                ", playUri=" + playUri +
                ", mediaSourceType=" + mediaSourceType +
                ", index=" + index +
                ", isPlayListLast=" + isPlayListLast +
                ", positionHadModify=" + positionModified +
                ", position=" + currentPosition +
                ", duration=" + duration +
                ", completed=" + completed +
                ", startPlayTime=" + startPlayTime +
                ", stopPlayTime=" + stopPlayTime +
                '}';
    }
}
