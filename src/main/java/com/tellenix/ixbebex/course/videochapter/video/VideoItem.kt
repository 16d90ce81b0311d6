package com.tellenix.ixbebex.course.videochapter.video

import com.tellenix.ixbebex.course.videochapter.VideoChapterDTO

/**
 * A row of the chapter's video list: the video and how far it was watched.
 */
class VideoItem(val video: VideoChapterDTO.Video) {
    var progressPercent: Int = 0
    var updateTime: Long = 0L
}
