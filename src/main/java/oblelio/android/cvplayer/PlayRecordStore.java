package oblelio.android.cvplayer;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.WorkerThread;

import player.PlayRecord;
import player.PlayableVideo;

/**
 * 播放记录的仓库
 */
public interface PlayRecordStore {
    /**
     * 读取观看记录
     */
    @WorkerThread
    @Nullable
    PlayRecord loadRecord(@NonNull PlayableVideo playableVideo) throws Exception;

    /**
     * 保存观看记录
     */
    @WorkerThread
    void saveRecord(PlayRecord record) throws Exception;
}
