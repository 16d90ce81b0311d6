/*
 * Immutable reply holding a status code and a list of per-video entries. Each entry carries
 * chapter and video ids, a position, a duration and a last time.
 */
package com.norrato.hukao.course.record;

import androidx.annotation.Keep;

import java.util.List;

@Keep
public class VideoPlayInfoFromServer
{
    final public String code;
    final public List<PlayInfo> list;

    public VideoPlayInfoFromServer(String code, List<PlayInfo> list)
    {
        this.code = code;
        this.list = list;
    }

    @Keep
    public static class PlayInfo
    {
        final public String chapterId;
        final public String videoId;
        final public int position;
        final public long duration;
        final public long lastTime;

        public PlayInfo(String chapterId, String videoId, int position, long duration, long lastTime)
        {
            this.chapterId = chapterId;
            this.videoId = videoId;
            this.position = position;
            this.duration = duration;
            this.lastTime = lastTime;
        }
    }

}
