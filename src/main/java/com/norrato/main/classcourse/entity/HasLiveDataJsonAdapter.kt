/*
 * Moshi adapter that reads and writes HasLiveData as a JSON object with one required string field,
 * showRedTime. fromJson matches names through the prebuilt options, skips unknown keys, and checks
 * after endObject that the field arrived. toJson writes that same single key.
 */
package com.norrato.main.classcourse.entity

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class HasLiveDataJsonAdapter(moshi: Moshi) : JsonAdapter<HasLiveData>() {
  private val options: JsonReader.Options = JsonReader.Options.of("showRedTime")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "showRedTime")

  override fun fromJson(reader: JsonReader): HasLiveData {
    reader.beginObject()
    var showRedTime: String? = null
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        // An explicit JSON null fails here; a repeated key simply overwrites the earlier value.
        0 -> showRedTime = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("showRedTime",
            "showRedTime", reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // A missing key fails only once the whole object has been read.
    return HasLiveData(
        showRedTime = showRedTime ?: throw Util.missingProperty("showRedTime", "showRedTime",
            reader)
    )
  }

  override fun toJson(writer: JsonWriter, value_: HasLiveData?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("showRedTime")
    stringAdapter.toJson(writer, value_.showRedTime)
    writer.endObject()
  }

  /**
   * 33 is the exact length of "GeneratedJsonAdapter(HasLiveData)".
   */
  override fun toString(): String = buildString(33) {
      append("GeneratedJsonAdapter(").append("HasLiveData").append(')')
    }
}
