/*
 * Reads and writes the response envelope with Moshi: an Int adapter handles code, and a
 * parameterized list adapter handles list. Each list element goes to whatever TopicExtension
 * adapter the Moshi instance resolves. Parsing fills locals from known keys, skips unknown ones
 * and builds the response after the object closes.
 */
package com.norrato.topic

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

/**
 * moshi 适配器，对应 [TopicExtensionResponse]。
 *
 * 缺失的 code 取默认值 0，缺失的 list 取 null。
 */
class TopicExtensionResponseJsonAdapter(moshi: Moshi) : JsonAdapter<TopicExtensionResponse>() {

    private val options: JsonReader.Options = JsonReader.Options.of("code", "list")

    private val codeAdapter: JsonAdapter<Int> =
        moshi.adapter(Int::class.javaPrimitiveType!!, emptySet(), "code")
    /**
     * The list type is built at runtime as MutableList<TopicExtension>, because a class literal
     * cannot carry the generic element type.
     */
    private val listAdapter: JsonAdapter<MutableList<TopicExtension>?> =
        moshi.adapter(
            Types.newParameterizedType(MutableList::class.java, TopicExtension::class.java),
            emptySet(),
            "list",
        )

    override fun fromJson(reader: JsonReader): TopicExtensionResponse {
        // Here an absent key is no error, unlike the required fields in the element adapter, so
        // code starts at its default rather than at null.
        var code: Int = 0
        var list: MutableList<TopicExtension>? = null

        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // An explicit null still throws even though a missing code is accepted:
                // {"code":null} fails, while {} gives code 0.
                0 -> code = codeAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("code", "code", reader)
                // No null check here, so a JSON null is allowed and leaves list null, unlike []
                // which yields an empty list.
                1 -> list = listAdapter.fromJson(reader)
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()

        return TopicExtensionResponse(
            code = code,
            list = list,
        )
    }

    override fun toJson(writer: JsonWriter, response: TopicExtensionResponse?) {
        if (response == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("code")
        codeAdapter.toJson(writer, response.code)
        writer.name("list")
        listAdapter.toJson(writer, response.list)
        writer.endObject()
    }

    override fun toString(): String = "GeneratedJsonAdapter(TopicExtensionResponse)"
}
