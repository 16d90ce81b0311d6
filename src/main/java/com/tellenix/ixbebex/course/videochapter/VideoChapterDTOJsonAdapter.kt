/*
 * Reads and writes VideoChapterDTO through Moshi, mapping the JSON key "class" to classBean.
 * fromJson walks the object once. It matches each name against the options table by index, hands
 * the value to a per-type adapter and skips unknown keys. Once the object ends, it checks that
 * code and class were present. toJson writes the three keys in a fixed order.
 */
package com.tellenix.ixbebex.course.videochapter

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

internal class VideoChapterDTOJsonAdapter(
    moshi: Moshi
) : JsonAdapter<VideoChapterDTO>() {
    /**
     * The index order here (code=0, msg=1, class=2) must match the branches in fromJson.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("code", "msg", "class")

    private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.java, emptySet(), "code")

    private val stringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(), "msg")

    private val videoCourseAdapter: JsonAdapter<VideoChapterDTO.VideoCourse> =
            moshi.adapter(VideoChapterDTO.VideoCourse::class.java, emptySet(), "classBean")

    override fun toString(): String = buildString(37) {
        append("GeneratedJsonAdapter(")
        append("VideoChapterDTO")
        append(')')
    }

    override fun fromJson(reader: JsonReader): VideoChapterDTO {
        var code: Int? = null
        var msg: String? = null
        // Locals start as null so that a key absent from the JSON can be told apart from one that
        // was read.
        var classBean: VideoChapterDTO.VideoCourse? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // An explicit JSON null for code or class throws at once, while msg keeps null as
                // a valid value. A repeated key overwrites the earlier value.
                0 -> code = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("code", "code", reader)
                1 -> msg = stringAdapter.fromJson(reader)
                2 -> classBean = videoCourseAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("classBean", "class", reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Required keys that never appeared throw only here, after the whole object is consumed;
        // for example {"msg":"x"} fails on code first.
        return VideoChapterDTO(
                code = code ?: throw Util.missingProperty("code", "code", reader),
                msg = msg,
                classBean = classBean ?: throw Util.missingProperty("classBean", "class", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value_: VideoChapterDTO?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        // Output order is always code, msg, class, whatever order the input had.
        writer.beginObject()
        writer.name("code")
        intAdapter.toJson(writer, value_.code)
        writer.name("msg")
        stringAdapter.toJson(writer, value_.msg)
        writer.name("class")
        videoCourseAdapter.toJson(writer, value_.classBean)
        writer.endObject()
    }
}
