/*
 * Converts a TopicWrong to and from a JSON object with two keys: "allCount", a map from string to
 * int, and "wrongListOne", a list of TopicCategory that is stored in the dataList property. When
 * reading, each name is matched against a JsonReader.Options table and its value is handed to a
 * nested adapter, which is taken from the Moshi instance at construction. The TopicWrong is built
 * only after the object ends. When writing, the same two keys are emitted in a fixed order.
 */
package com.tellenix.ixbebex.topic.wrong

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonDataException
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import com.tellenix.ixbebex.topic.wrong.TopicWrong.TopicCategory

class TopicWrongJsonAdapter(moshi: Moshi) : JsonAdapter<TopicWrong>() {

    /**
     * The order here sets the indexes that selectName returns: 0 for "allCount" and 1 for
     * "wrongListOne", which match the branches in fromJson.
     */
    private val options = JsonReader.Options.of(
        "allCount",
        "wrongListOne"
    )
    /**
     * The map values use the boxed Integer type, because a generic map cannot hold primitive ints.
     * The last argument names the field in error messages.
     */
    private val allCountAdapter: JsonAdapter<Map<@JvmSuppressWildcards String, Int>> =
        moshi.adapter<Map<String, Int>>(
            Types.newParameterizedType(
                MutableMap::class.java, String::class.java,
                Int::class.javaObjectType
            ), emptySet(), "allCount"
        )
    /**
     * The JSON key is "wrongListOne" but the property is dataList, so error messages pass both
     * names.
     */
    private val dataListAdapter: JsonAdapter<List<TopicCategory>> = moshi.adapter(
        Types.newParameterizedType(
            List::class.java, TopicCategory::class.java
        ), emptySet(), "dataList"
    )

    override fun fromJson(reader: JsonReader): TopicWrong {
        var allCount: Map<String, Int>? = null
        var dataList: List<TopicCategory>? = null
        reader.beginObject()
        while (reader.hasNext()) {
            // selectName consumes a matched name, so the nested adapter reads the value straight
            // away. It returns -1 for a name that is not in options.
            when (reader.selectName(this.options)) {
                0 -> {
                    allCount = allCountAdapter.fromJson(reader)
                    // An explicit JSON null fails at once with unexpectedNull rather than being
                    // treated as a missing key.
                    if (allCount == null) {
                        throw Util.unexpectedNull("allCount", "allCount", reader)
                    }
                }
                1 -> {
                    dataList = dataListAdapter.fromJson(reader)
                    if (dataList == null) {
                        throw Util.unexpectedNull("dataList", "wrongListOne", reader)
                    }
                }
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    // Skipping both the name and its value keeps the reader aligned, so an extra
                    // pair such as "x": {...} is ignored.
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // A key that never appeared leaves its local null, and missingProperty is thrown. If a key
        // appears twice, the last value read wins.
        return TopicWrong(
            allCount = allCount ?: throw Util.missingProperty("allCount", "allCount", reader),
            dataList = dataList
                ?: throw Util.missingProperty("dataList", "wrongListOne", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value: TopicWrong?) {
        // Null is rejected here, so a caller that has to write null wraps this adapter with
        // nullSafe.
        if (value == null) {
            throw NullPointerException(
                "value_ was null! Wrap in .nullSafe() to write nullable values."
            )
        }
        writer.beginObject()
        writer.name("allCount")
        allCountAdapter.toJson(writer, value.allCount)
        writer.name("wrongListOne")
        dataListAdapter.toJson(writer, value.dataList)
        writer.endObject()
    }

    override fun toString(): String {
        return (StringBuilder(32).append("GeneratedJsonAdapter(").append("TopicWrong")
            .append(')').toString())
    }
}
