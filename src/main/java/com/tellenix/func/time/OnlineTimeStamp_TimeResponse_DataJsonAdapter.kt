/*
 * Reads and writes the inner Data object for Moshi, which holds only the "t" timestamp. fromJson
 * scans the keys, decodes "t" through Moshi's boxed Long adapter, and skips any other key along
 * with its value. A missing "t" leaves t null, which OnlineTimeStamp then treats as 0. toJson
 * writes "t" unconditionally.
 */
package com.tellenix.func.time

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class OnlineTimeStamp_TimeResponse_DataJsonAdapter(
    moshi: Moshi
) : JsonAdapter<OnlineTimeStamp.TimeResponse.Data>() {
    private val options: JsonReader.Options = JsonReader.Options.of("t")

    /**
     * The boxed Long type lets a JSON null decode to null instead of failing as a primitive would.
     */
    private val timestampAdapter: JsonAdapter<Long?> = moshi.adapter(Long::class.javaObjectType,
            emptySet(), "t")

    override fun fromJson(reader: JsonReader): OnlineTimeStamp.TimeResponse.Data {
        var timestamp: Long? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // A repeated "t" key overwrites the earlier one, so the last value wins.
                0 -> timestamp = timestampAdapter.fromJson(reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    // Skips whole unknown values, including nested objects or arrays.
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        return OnlineTimeStamp.TimeResponse.Data(
            t = timestamp
        )
    }

    override fun toJson(writer: JsonWriter, value_: OnlineTimeStamp.TimeResponse.Data?) {
      if (value_ == null) {
        // A null Data is rejected; callers must wrap this adapter with nullSafe() to write null.
        throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
      }
      writer.beginObject()
      writer.name("t")
      timestampAdapter.toJson(writer, value_.t)
      writer.endObject()
    }

    override fun toString(): String = buildString(55) {
        append("GeneratedJsonAdapter(").append("OnlineTimeStamp.TimeResponse.Data").append(')')
    }
}
