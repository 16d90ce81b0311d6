/*
 * Reads and writes VideoChapterDTO.VideoCourse as a JSON object with the four keys classId,
 * className, chapters and status, using Moshi. fromJson matches each key to an index in the
 * options table and passes the value to one of the delegate adapters built from the Moshi instance
 * in the constructor. toJson writes the same keys in the same order. All four fields are required,
 * so an explicit JSON null or a missing key throws a JsonDataException.
 */
package com.tellenix.ixbebex.course.videochapter

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

class VideoChapterDTO_VideoCourseJsonAdapter(moshi: Moshi) : JsonAdapter<VideoChapterDTO.VideoCourse>() {
    public override fun fromJson(reader: JsonReader): VideoChapterDTO.VideoCourse {
        var classId: String? = null
        var className: String? = null
        var chapters: List<VideoChapterDTO.Chapter>? = null
        var status: Boolean? = null
        reader.beginObject()
        while (reader.hasNext()) {
            // selectName returns the position of the key in options, so 0 to 3 follow the order
            // given to Options.of, and -1 means the key is not listed.
            when (reader.selectName(options)) {
                0 -> classId = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("classId", "classId",
                    reader)
                1 -> className = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("className",
                    "className", reader)
                2 -> chapters = chaptersAdapter.fromJson(reader) ?: throw Util.unexpectedNull("chapters",
                    "chapters", reader)
                3 -> status = statusAdapter.fromJson(reader) ?: throw Util.unexpectedNull("status", "status",
                    reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    // Both the key and its value are dropped, so an unexpected key such as
                    // "teacher" is ignored and parsing continues.
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Missing keys are checked only after the whole object has been read, so keys may come in
        // any order. If a key appears twice, its last value is kept.
        return VideoChapterDTO.VideoCourse(
            classId = classId ?: throw Util.missingProperty("classId", "classId", reader),
            className = className ?: throw Util.missingProperty("className", "className", reader),
            chapters = chapters ?: throw Util.missingProperty("chapters", "chapters", reader),
            status = status ?: throw Util.missingProperty("status", "status", reader)
        )
    }

    public override fun toJson(writer: JsonWriter, value_: VideoChapterDTO.VideoCourse?): Unit {
        if (value_ == null) {
            // A null top-level value is rejected here. Wrapping the adapter with nullSafe() makes
            // it write JSON null instead.
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("classId")
        stringAdapter.toJson(writer, value_.classId)
        writer.name("className")
        stringAdapter.toJson(writer, value_.className)
        writer.name("chapters")
        chaptersAdapter.toJson(writer, value_.chapters)
        writer.name("status")
        statusAdapter.toJson(writer, value_.status)
        writer.endObject()
    }

    private val options: JsonReader.Options = JsonReader.Options.of("classId", "className",
            "chapters", "status")

    /**
     * This one String adapter is shared by classId and className.
     */
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
            "classId")

    /**
     * It is built for List of Chapter, so each element is parsed by whichever adapter Moshi
     * resolves for Chapter.
     */
    private val chaptersAdapter: JsonAdapter<List<VideoChapterDTO.Chapter>> =
            moshi.adapter(Types.newParameterizedType(List::class.java,
            VideoChapterDTO.Chapter::class.java), emptySet(), "chapters")

    private val statusAdapter: JsonAdapter<Boolean> = moshi.adapter(Boolean::class.java,
            emptySet(), "status")

    /**
     * 49 is only the starting capacity of the StringBuilder, not a limit on the text.
     */
    public override fun toString(): String = buildString(49) {
        append("GeneratedJsonAdapter(").append("VideoChapterDTO.VideoCourse").append(')')
    }
}
