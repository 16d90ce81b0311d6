package com.tellenix.ixbebex.live.replay.room;

/**
 * 手势拖动进度时的预览：总时长和目标位置，单位毫秒
 */
public class SeekInfo {
    public long duration;
    public long position;

    public static SeekInfo obtain() {
        return new SeekInfo();
    }
}
