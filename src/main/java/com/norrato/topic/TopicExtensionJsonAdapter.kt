/*
 * Converts TopicExtension to and from a JSON object with Moshi. fromJson walks the object once: it
 * maps each key through the options table to an index and collects values into nullable locals. It
 * builds the result only after endObject, so a missing required field is found only once the whole
 * object has been read. toJson writes all seven keys in a fixed order. The three value adapters
 * are looked up once at construction and reused on every call.
 */
package com.norrato.topic

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

/**
 * [TopicExtension] 的 moshi 适配器。
 *
 * feedId / questionId 可为 null，其余字段必填，缺失或为 null 时抛 `JsonDataException`。
 */
class TopicExtensionJsonAdapter(moshi: Moshi) : JsonAdapter<TopicExtension>() {

    /**
     * The order of these names sets the indices 0 to 6 that fromJson matches, so reordering or
     * inserting a name without changing the when branches sends values into the wrong fields.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
        "feedId",
        "questionId",
        "difficulty",
        "favorites",
        "notes",
        "wrongs",
        "dos",
    )

    /**
     * One String adapter serves both feedId and questionId, though the label passed names only the
     * first.
     */
    private val stringAdapter: JsonAdapter<String> =
        moshi.adapter(String::class.java, emptySet(), "feedId")
    private val floatAdapter: JsonAdapter<Float> =
        moshi.adapter(Float::class.javaPrimitiveType!!, emptySet(), "difficulty")
    /**
     * Shared by all four integer counters.
     */
    private val intAdapter: JsonAdapter<Int> =
        moshi.adapter(Int::class.javaPrimitiveType!!, emptySet(), "favorites")

    override fun fromJson(reader: JsonReader): TopicExtension {
        // Required values start as null so that an absent key can be told apart from a real zero:
        // a missing favorites stays null and fails below, while "favorites":0 succeeds.
        var feedId: String? = null
        var questionId: String? = null
        var difficulty: Float? = null
        var favorites: Int? = null
        var notes: Int? = null
        var wrongs: Int? = null
        var dos: Int? = null

        reader.beginObject()
        while (reader.hasNext()) {
            // A repeated key overwrites the earlier value, so its last occurrence wins.
            when (reader.selectName(options)) {
                0 -> feedId = stringAdapter.fromJson(reader)
                1 -> questionId = stringAdapter.fromJson(reader)
                // An explicit JSON null for a required field fails at once here and names the
                // field, before the rest of the object is read.
                2 -> difficulty = floatAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("difficulty", "difficulty", reader)
                3 -> favorites = intAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("favorites", "favorites", reader)
                4 -> notes = intAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("notes", "notes", reader)
                5 -> wrongs = intAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("wrongs", "wrongs", reader)
                6 -> dos = intAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("dos", "dos", reader)
                -1 -> {
                    // 未知字段：跳过。
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()

        // Arguments are checked left to right, so the first missing field in this order is the one
        // reported. For example, {"difficulty":1.5,"favorites":2,"notes":0,"wrongs":1} reads
        // through but throws here for dos.
        return TopicExtension(
            feedId = feedId,
            questionId = questionId,
            difficulty = difficulty
                ?: throw Util.missingProperty("difficulty", "difficulty", reader),
            favorites = favorites
                ?: throw Util.missingProperty("favorites", "favorites", reader),
            notes = notes ?: throw Util.missingProperty("notes", "notes", reader),
            wrongs = wrongs ?: throw Util.missingProperty("wrongs", "wrongs", reader),
            dos = dos ?: throw Util.missingProperty("dos", "dos", reader),
        )
    }

    override fun toJson(writer: JsonWriter, extension: TopicExtension?) {
        // Null is rejected instead of being written as JSON null, and callers that need null
        // output wrap this adapter with nullSafe().
        if (extension == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        // Keys go out in the same order as options, so output always lists fields in one fixed
        // order.
        writer.beginObject()
        writer.name("feedId")
        stringAdapter.toJson(writer, extension.feedId)
        writer.name("questionId")
        stringAdapter.toJson(writer, extension.questionId)
        writer.name("difficulty")
        floatAdapter.toJson(writer, extension.difficulty)
        writer.name("favorites")
        intAdapter.toJson(writer, extension.favorites)
        writer.name("notes")
        intAdapter.toJson(writer, extension.notes)
        writer.name("wrongs")
        intAdapter.toJson(writer, extension.wrongs)
        writer.name("dos")
        intAdapter.toJson(writer, extension.dos)
        writer.endObject()
    }

    override fun toString(): String = "GeneratedJsonAdapter(TopicExtension)"
}
