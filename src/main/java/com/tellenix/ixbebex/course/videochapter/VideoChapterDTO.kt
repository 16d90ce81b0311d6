/*
 * Models a course-directory response made of a status code, an optional message and one course
 * whose chapters each hold videos. Video maps its JSON fields onto PlayableVideo. It picks the
 * newer video id and falls back to the legacy one, and equality and hashing use that chosen id.
 * The content property keeps only the first chapter: it pairs a two-level VideoLocation (course,
 * then chapter) with that chapter's videos, and throws when there are no chapters.
 */
package com.tellenix.ixbebex.course.videochapter

import androidx.annotation.Keep
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import com.tellenix.ixbebex.course.VideoLocation
import export.Exported
import export.ExportedName
import player.PlayableVideo

@Keep
@JsonClass(generateAdapter = true)
data class VideoChapterDTO(
        val code: Int,
        val msg: String?,
        @Json(name = "class")
        val classBean: VideoCourse
) {

    @JsonClass(generateAdapter = true)
    @Keep
    data class VideoCourse(
            val classId: String,
            val className: String,
            val chapters: List<Chapter>,
            val status: Boolean
    )

    @JsonClass(generateAdapter = true)
    @Keep
    data class Chapter(
            val chapterId: String,
            val title: String,
            val videos: List<Video>
    )

    /**
     * The JSON keys differ from the property names: shipinId fills recordId, polyvId fills
     * _legacyVideoId, ccIdNew fills _videoId and durationv2 fills durationSeconds.
     */
    @Keep
    @JsonClass(generateAdapter = true)
    data class Video(
            @Exported override val title: String,
            @Json(name = "shipinId")
            override val recordId: String,
            @Json(name = "polyvId")
            val _legacyVideoId: String?,
            @Json(name = "ccIdNew")
            val _videoId: String?,
            @Exported
            @Json(name = "durationv2")
            val durationSeconds: Long,
            /**
             * role=1时具备下载权限
             */
            val role: Int,
            /**
             * 字幕地址
             */
            val srt: String?
    ) : PlayableVideo {

        @ExportedName(name = "_recordId")
        fun _recordId(): String {
            return recordId
        }

        override val subTitleUrl: String?
            get() = srt

        /**
         * Always returns Long.MAX_VALUE, the largest possible position.
         */
        override val limitWatchPosition: Long
            get() = Long.MAX_VALUE

        override val roleType: Int
            get() = 0

        /**
         * Prefers _videoId, and a null or empty _videoId falls back to _legacyVideoId; for example
         * _videoId=null with _legacyVideoId="a1" gives "a1", and if both are missing the result is
         * empty.
         */
        override val videoId: String
            get() = _videoId.orEmpty().ifEmpty { _legacyVideoId.orEmpty() }

        /**
         * True exactly when videoId had to come from the legacy field.
         */
        override val isLegacyAccount: Boolean
            get() = _videoId.orEmpty().isEmpty()

        fun haveDownloadRole(): Boolean {
            return role == 1
        }

        /**
         * Title, recordId, role and duration are ignored, so two entries with the same resolved id
         * count as one in sets and maps.
         */
        override fun equals(other: Any?): Boolean {
            return if (other is Video) {
                this.videoId == other.videoId
            } else false
        }

        override fun hashCode(): Int {
            return videoId.hashCode()
        }
    }

    /**
     * Chapters after the first are dropped, and an empty chapter list throws RuntimeException, so
     * callers must be ready to catch it.
     */
    val content: VideoChapterBO
        @Throws(Exception::class)
        get() {
            val courseData = classBean
            val chapters = courseData.chapters
            if (chapters.isEmpty()){
                throw RuntimeException("目录为空")
            }
            val chapterName = chapters[0]

            return VideoChapterBO(
                    location = VideoLocation(
                            cateOne = VideoLocation.Category(courseData.classId, courseData.className),
                            cateTwo = VideoLocation.Category(chapterName.chapterId, chapterName.title)
                    ),
                    videos = chapterName.videos
            )
        }

}
