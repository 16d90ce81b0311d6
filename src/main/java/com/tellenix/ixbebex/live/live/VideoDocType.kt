package com.tellenix.ixbebex.live.live

/**
 * Which of video and document is shown in the large container: the document large with the video
 * small (DocMain), the video large with the document small (VideoMain), the document alone with the
 * video switched off (VideoOff), or a room without a document (VideoOnly).
 */
enum class VideoDocType {
    DocMain,
    VideoMain,
    VideoOff,
    VideoOnly
}
