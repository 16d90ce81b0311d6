/*
 * Converts TopicDetails to and from JSON, passing the question list to a List<Topic> adapter taken
 * from Moshi. fromJson walks the object's keys and skips unknown ones, and toJson writes the one
 * key back.
 */
package com.tellenix.ixbebex.topic.entity

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

/**
 * Moshi adapter for [TopicDetails], as codegen writes it for @JsonClass(generateAdapter = true):
 * quesDetailList is required and may not be null.
 */
class TopicDetailsJsonAdapter(moshi: Moshi) : JsonAdapter<TopicDetails>() {
    /**
     * selectName returns 0 for quesDetailList and -1 for any other name.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("quesDetailList")

    private val listOfTopicAdapter: JsonAdapter<List<Topic>> =
        moshi.adapter(Types.newParameterizedType(List::class.java, Topic::class.java), emptySet(), "quesDetailList")

    override fun toString(): String = "GeneratedJsonAdapter(TopicDetails)"

    override fun fromJson(reader: JsonReader): TopicDetails {
        var quesDetailList: List<Topic>? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // A key present with a null value fails at once, and a repeated key overwrites the
                // earlier list.
                0 -> quesDetailList = listOfTopicAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("quesDetailList", "quesDetailList", reader)
                -1 -> {
                    // skipName drops the key and skipValue its whole value, so the reader stays
                    // aligned.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // With no quesDetailList key this throws missingProperty rather than building an empty
        // list.
        return TopicDetails(
            quesDetailList = quesDetailList
                ?: throw Util.missingProperty("quesDetailList", "quesDetailList", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value_: TopicDetails?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("quesDetailList")
        listOfTopicAdapter.toJson(writer, value_.quesDetailList)
        writer.endObject()
    }
}
