/*
 * Pairs a downloaded video's database record with optional play info, so a list of these objects
 * can be sorted by when each record was created.
 */
package com.tellenix.ixbebex.course.download.ui.downloaded.videolist;

import androidx.annotation.Keep;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.tellenix.ixbebex.course.download.core.database.VideoDownloadEntity;
import com.tellenix.ixbebex.course.record.VideoPlayInfoBean;

@Keep
public class VideoDownloadedBO implements Comparable<VideoDownloadedBO> {
    @NonNull
    public final VideoDownloadEntity downloadEntity;
    @Nullable
    public final VideoPlayInfoBean videoPlayInfoBean;

    public VideoDownloadedBO(@NonNull VideoDownloadEntity downloadEntity, @Nullable VideoPlayInfoBean videoPlayInfoBean) {
        this.downloadEntity = downloadEntity;
        this.videoPlayInfoBean = videoPlayInfoBean;
    }

    /**
     * Sorts in ascending order of createTime. Long.compare is used instead of subtraction, so
     * large gaps cannot overflow. For example, 100 against 200 gives a negative result, which puts
     * the older download first.
     */
    @Override
    public int compareTo(VideoDownloadedBO videoDownloadedBO) {
        return Long.compare(this.downloadEntity.getCreateTime(), videoDownloadedBO.downloadEntity.getCreateTime());
    }
}
