/*
 * Turns a VideoPlayInfoBean into an immutable record. build parses the chapter id to an int. It
 * uses the bean's update time as both begin and end time. It divides the bean's position by 1000
 * to get the seconds that position holds.
 */
package com.norrato.hukao.course.record;

import android.text.TextUtils;

import androidx.annotation.Keep;

import com.norrato.hukao.course.entity.VideoPlayInfoBean;

@Keep
class VideoPlayInfo2Server
{
    public final String videoId;

    public final int chapterId;

    //视频播放开始时间
    public final long beginTime;

    //视频播放结束时间，与开始时间相同
    public final long endTime;

    //视频播放位置（秒）
    public final long position;

    //固定为0
    public final long watchTimes;

    public VideoPlayInfo2Server(int chapterId,
                                String videoId,
                                long beginTime,
                                long position)
    {
        this.chapterId = chapterId;
        this.videoId = videoId;
        this.beginTime = beginTime;
        this.endTime = beginTime;
        this.position = position;
        this.watchTimes = 0;
    }

    public static VideoPlayInfo2Server build(VideoPlayInfoBean info)
    {
        int chapterIdInt = 0;
        String chapterId = info.getChapterId();
        // A null, empty or non-digit id such as "c12" keeps chapterIdInt at 0 instead of throwing;
        // "42" becomes 42.
        if (!TextUtils.isEmpty(chapterId) && TextUtils.isDigitsOnly(chapterId))
        {
            chapterIdInt = Integer.parseInt(chapterId);
        }
        // Integer division drops the remainder: a bean position of 12999 becomes 12.
        return new VideoPlayInfo2Server(chapterIdInt, info.getVideoId(),
                info.getUpdateTime(), info.getPosition() / 1000);
    }

}
