package com.tellenix.ixbebex.course.videochapter

import com.tellenix.ixbebex.course.VideoLocation

/**
 * 业务层章节列表信息
 */
data class VideoChapterBO(
        val location: VideoLocation,
        @JvmField val videos: List<VideoChapterDTO.Video>
)
