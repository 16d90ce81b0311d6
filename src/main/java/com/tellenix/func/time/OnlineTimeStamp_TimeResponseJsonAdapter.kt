/*
 * Reads and writes TimeResponse JSON for Moshi. fromJson walks the object's keys and passes a
 * "data" value to the Data adapter from the same Moshi instance. It skips any other key together
 * with its value, and a missing key leaves data null. toJson always writes the "data" key and
 * hands its value to that same adapter.
 */
package com.tellenix.func.time

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class OnlineTimeStamp_TimeResponseJsonAdapter(
    moshi: Moshi
) : JsonAdapter<OnlineTimeStamp.TimeResponse>() {
    /**
     * Pre-encodes the single known name, so selectName gives 0 for "data" and -1 for anything
     * else.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("data")

    private val dataAdapter: JsonAdapter<OnlineTimeStamp.TimeResponse.Data?> =
        moshi.adapter(OnlineTimeStamp.TimeResponse.Data::class.java, emptySet(), "data")

    override fun fromJson(reader: JsonReader): OnlineTimeStamp.TimeResponse {
        var data: OnlineTimeStamp.TimeResponse.Data? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // If "data" appears twice, the last value wins.
                0 -> data = dataAdapter.fromJson(reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    // Skips the whole value, nested objects included, so the loop resumes at the
                    // next key.
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        return OnlineTimeStamp.TimeResponse(
            data = data
        )
    }

    override fun toJson(writer: JsonWriter, value_: OnlineTimeStamp.TimeResponse?) {
      if (value_ == null) {
        // A null top-level value is rejected here, not written as JSON null.
        throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
      }
      writer.beginObject()
      writer.name("data")
      dataAdapter.toJson(writer, value_.data)
      writer.endObject()
    }

    override fun toString(): String = buildString(50) {
        append("GeneratedJsonAdapter(").append("OnlineTimeStamp.TimeResponse").append(')')
    }
}
