/*
 * Reads and writes a single Chapter through Moshi. fromJson scans the object's names against a
 * fixed options table and delegates each value. All three fields are required and non-null: an
 * explicit null fails during the scan, and an absent key fails after the object closes. The videos
 * list goes through a List<Video> adapter obtained from Moshi, so each element is parsed as a
 * Video.
 */
package com.tellenix.ixbebex.course.videochapter

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

internal class VideoChapterDTO_ChapterJsonAdapter(
    moshi: Moshi
) : JsonAdapter<VideoChapterDTO.Chapter>() {
    /**
     * The index order (chapterId=0, title=1, videos=2) must match the branches in fromJson.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("chapterId", "title", "videos")

    /**
     * One String adapter serves both chapterId and title.
     */
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "chapterId")

    /**
     * Requested with a parameterized List<Video> type so that each array element is decoded as a
     * Video rather than a raw map.
     */
    private val listOfVideoAdapter: JsonAdapter<List<VideoChapterDTO.Video>> =
            moshi.adapter(Types.newParameterizedType(List::class.java, VideoChapterDTO.Video::class.java), emptySet(),
                    "videos")

    override fun toString(): String = buildString(45) {
        append("GeneratedJsonAdapter(")
        append("VideoChapterDTO.Chapter")
        append(')')
    }

    override fun fromJson(reader: JsonReader): VideoChapterDTO.Chapter {
        var chapterId: String? = null
        var title: String? = null
        var videos: List<VideoChapterDTO.Video>? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // A JSON null for any of the three keys throws here instead of being stored. A key
                // that appears twice simply overwrites its earlier value.
                0 -> chapterId = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("chapterId", "chapterId",
                        reader)
                1 -> title = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("title", "title", reader)
                2 -> videos = listOfVideoAdapter.fromJson(reader) ?: throw Util.unexpectedNull("videos", "videos",
                        reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Each required key that never appeared throws missingProperty, checked in the order
        // chapterId, title, videos.
        return VideoChapterDTO.Chapter(
                chapterId = chapterId ?: throw Util.missingProperty("chapterId", "chapterId", reader),
                title = title ?: throw Util.missingProperty("title", "title", reader),
                videos = videos ?: throw Util.missingProperty("videos", "videos", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value_: VideoChapterDTO.Chapter?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        // Keys are written in the fixed order chapterId, title, videos, regardless of the order
        // they were read in.
        writer.beginObject()
        writer.name("chapterId")
        stringAdapter.toJson(writer, value_.chapterId)
        writer.name("title")
        stringAdapter.toJson(writer, value_.title)
        writer.name("videos")
        listOfVideoAdapter.toJson(writer, value_.videos)
        writer.endObject()
    }
}
