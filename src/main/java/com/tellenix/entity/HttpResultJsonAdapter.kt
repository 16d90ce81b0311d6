/*
 * Reads and writes HttpResult as a JSON object with msg, code and data fields, in the shape of a
 * Moshi generated adapter. The one type argument for T picks the adapter for data, while msg and
 * code use Moshi's String and int adapters.
 */
package com.tellenix.entity

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

import java.lang.reflect.Type

class HttpResultJsonAdapter<T>(
    moshi: Moshi,
    types: Array<out Type>
) : JsonAdapter<HttpResult<T>>() {
    init {
        // Moshi passes one Type per type parameter, and HttpResult has only T, so any other count
        // is rejected.
        require(types.size == 1) {
            "TypeVariable mismatch: Expecting 1 type for generic type variables [T], but received ${types.size}"
        }
    }

    private val options: JsonReader.Options = JsonReader.Options.of("msg", "code", "data")

    private val stringAdapter: JsonAdapter<String?> =
            moshi.adapter(String::class.java, emptySet(), "msg")

    private val intAdapter: JsonAdapter<Int?> = moshi.adapter(Int::class.javaPrimitiveType, emptySet(), "code")

    private val dataAdapter: JsonAdapter<T> = moshi.adapter(types[0], emptySet(), "data")
    override fun fromJson(reader: JsonReader): HttpResult<T> {
        var msg: String? = null
        var code: Int? = null
        var data: T? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // selectName gives the index into options: 0 for msg, 1 for code, 2 for data, -1
                // for an unknown name, whose name and value are skipped. An explicit null msg or
                // code throws at once.
                0 -> msg = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("msg", "msg", reader)
                1 -> code = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("code", "code", reader)
                // data may be null or absent; either way it stays null.
                2 -> data = dataAdapter.fromJson(reader)
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // A repeated key keeps its last value. A missing msg or code fails only here, after the
        // whole object has been read.
        return HttpResult<T>(
                msg = msg ?: throw Util.missingProperty(
                        "msg",
                        "msg",
                        reader
                ),
                code = code ?: throw Util.missingProperty("code", "code", reader),
                data = data
        )
    }

    override fun toJson(writer: JsonWriter, value: HttpResult<T>?) {
        // A null value is rejected; callers wanting null output must wrap this adapter with
        // nullSafe().
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("msg")
        stringAdapter.toJson(writer, value.msg)
        writer.name("code")
        intAdapter.toJson(writer, value.code)
        writer.name("data")
        dataAdapter.toJson(writer, value.data)
        writer.endObject()
    }

    override fun toString(): String {
        return "GeneratedJsonAdapter(HttpResult)"
    }

}
