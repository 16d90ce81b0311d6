/*
 * Reads and writes SubscribeResult as a JSON object with one string field, "ret". fromJson scans
 * every name, keeps "ret" and skips anything else, then builds the result. toJson writes just that
 * field.
 */
package com.tellenix.ixbebex.live.live

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

// Code written by Moshi's code generator.
internal class SubscribeResultJsonAdapter(
  moshi: Moshi
) : JsonAdapter<SubscribeResult>() {
  /**
   * Index 0 in selectName refers to "ret", and a name not in the list returns -1.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("ret")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "ret")

  override fun toString(): String = buildString(37) {
      append("GeneratedJsonAdapter(").append("SubscribeResult").append(')') }

  override fun fromJson(reader: JsonReader): SubscribeResult {
    var ret: String? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        // An explicit JSON null throws, and if "ret" appears twice the last value wins.
        0 -> ret = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("ret", "ret",
            reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    return SubscribeResult(
        ret = ret ?: throw Util.missingProperty("ret", "ret", reader)
    )
  }

  override fun toJson(writer: JsonWriter, value_: SubscribeResult?) {
    if (value_ == null) {
      // Null values are refused here, so nullable values need a nullSafe wrapper.
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("ret")
    stringAdapter.toJson(writer, value_.ret)
    writer.endObject()
  }
}
