/*
 * Converts VideoChapterDTO.Video to and from a JSON object whose keys differ from the Kotlin
 * names: shipinId maps to recordId, polyvId to _legacyVideoId, ccIdNew to _videoId and durationv2
 * to durationSeconds. title, shipinId, durationv2 and role are required and may not be null.
 * polyvId, ccIdNew and srt may be absent or null. fromJson collects the values into local
 * variables first and builds the Video only after the whole object has been read. toJson writes
 * all seven keys in a fixed order.
 */
package com.tellenix.ixbebex.course.videochapter

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class VideoChapterDTO_VideoJsonAdapter(moshi: Moshi) : JsonAdapter<VideoChapterDTO.Video>() {
    public override fun fromJson(reader: JsonReader): VideoChapterDTO.Video {
        var title: String? = null
        var shipinId: String? = null
        var polyvId: String? = null
        var ccIdNew: String? = null
        var durationv2: Long? = null
        var role: Int? = null
        var srt: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            // The indices 0 to 6 match the key order in options, and -1 means the key is not
            // listed.
            when (reader.selectName(options)) {
                0 -> title = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("title", "title",
                    reader)
                // The error names both the Kotlin property recordId and the JSON key shipinId, so
                // a message for a null shipinId still points to recordId.
                1 -> shipinId = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("recordId",
                    "shipinId", reader)
                // A nullable field does no null check, so a JSON null and a missing key both leave
                // polyvId as null without an error.
                2 -> polyvId = nullableStringAdapter.fromJson(reader)
                3 -> ccIdNew = nullableStringAdapter.fromJson(reader)
                // durationv2 goes into durationSeconds as a Long. For example, 5400 becomes 5400
                // with no conversion.
                4 -> durationv2 = longAdapter.fromJson(reader) ?: throw Util.unexpectedNull("durationSeconds",
                    "durationv2", reader)
                5 -> role = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("role", "role",
                    reader)
                6 -> srt = nullableStringAdapter.fromJson(reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Required fields still null at this point were never present in the input, so they raise
        // missingProperty rather than unexpectedNull.
        return VideoChapterDTO.Video(
            title = title ?: throw Util.missingProperty("title", "title", reader),
            recordId = shipinId ?: throw Util.missingProperty("recordId", "shipinId", reader),
            _legacyVideoId = polyvId,
            _videoId = ccIdNew,
            durationSeconds = durationv2 ?: throw Util.missingProperty("durationSeconds", "durationv2",
                    reader),
            role = role ?: throw Util.missingProperty("role", "role", reader),
            srt = srt
        )
    }

    public override fun toJson(writer: JsonWriter, value_: VideoChapterDTO.Video?): Unit {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("title")
        stringAdapter.toJson(writer, value_.title)
        writer.name("shipinId")
        // The shipinId value comes from value_._recordId(), not from a field read directly.
        stringAdapter.toJson(writer, value_._recordId())
        writer.name("polyvId")
        // The three nullable fields are always written, so a null value appears as an explicit
        // JSON null key rather than being left out.
        nullableStringAdapter.toJson(writer, value_._legacyVideoId)
        writer.name("ccIdNew")
        nullableStringAdapter.toJson(writer, value_._videoId)
        writer.name("durationv2")
        longAdapter.toJson(writer, value_.durationSeconds)
        writer.name("role")
        intAdapter.toJson(writer, value_.role)
        writer.name("srt")
        nullableStringAdapter.toJson(writer, value_.srt)
        writer.endObject()
    }

    /**
     * This order sets the index numbers handled in fromJson, so reordering it would send values to
     * the wrong variables.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("title", "shipinId", "polyvId",
            "ccIdNew", "durationv2", "role", "srt")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
            "title")

    /**
     * This adapter is shared by polyvId, ccIdNew and srt.
     */
    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
            emptySet(), "_legacyVideoId")

    private val longAdapter: JsonAdapter<Long> = moshi.adapter(Long::class.java, emptySet(),
            "durationSeconds")

    private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.java, emptySet(),
            "role")

    /**
     * 43 is only the starting capacity of the StringBuilder.
     */
    public override fun toString(): String = buildString(43) {
        append("GeneratedJsonAdapter(").append("VideoChapterDTO.Video").append(')')
    }
}
