/*
 * Converts CourseDetailResp.Chapter to and from a JSON object with the keys chapterId and title,
 * using an Int adapter and a String adapter taken from Moshi. fromJson accepts the keys in any
 * order, skips unknown ones, and builds the Chapter only after the object closes. toJson writes
 * chapterId and then title.
 */
package com.tellenix.ixbebex.course.detail

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class CourseDetailResp_ChapterJsonAdapter(moshi: Moshi) : JsonAdapter<CourseDetailResp.Chapter>() {
    /**
     * Index 0 from selectName means chapterId and index 1 means title; any other name yields -1.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("chapterId", "title")

    private val chapterIdAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.java, emptySet(), "chapterId")

    private val titleAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "title")

    override fun fromJson(reader: JsonReader): CourseDetailResp.Chapter {
        var chapterId: Int? = null
        var title: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
            // A JSON null for either key throws at that key instead of being treated as absent.
            0 -> chapterId = chapterIdAdapter.fromJson(reader) ?: throw Util.unexpectedNull("chapterId",
          "chapterId", reader)
            1 -> title = titleAdapter.fromJson(reader) ?: throw Util.unexpectedNull("title",
          "title", reader)
            -1 -> {
              // For example, in {"chapterId":3,"title":"A","extra":1} the extra key and its value
              // are skipped.
              reader.skipName()
              reader.skipValue()
            }
            }
        }
        reader.endObject()
        // If either key is missing, missingProperty is thrown even when the other key is present.
        return CourseDetailResp.Chapter(
                chapterId = chapterId ?: throw Util.missingProperty("chapterId", "chapterId", reader),
                title = title ?: throw Util.missingProperty("title", "title", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value: CourseDetailResp.Chapter?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("chapterId")
        chapterIdAdapter.toJson(writer, value.chapterId)
        writer.name("title")
        titleAdapter.toJson(writer, value.title)
        writer.endObject()
    }

    /**
     * 46 is only the starting capacity of the builder.
     */
    override fun toString(): String = buildString(46) {
          append("GeneratedJsonAdapter(").append("CourseDetailResp.Chapter").append(')')
     }
}
