/*
 * Moshi adapter for CourseDetailResp.CourseInfo that maps JSON "name" to title and "memo" to desc.
 * fromJson reads the object in one pass, picks the adapter by options index and skips unknown
 * keys. title is required and fails on a JSON null or when the key is absent, while desc is
 * optional. toJson writes both keys in order and includes "memo" even when desc is null.
 */
package com.tellenix.ixbebex.course.detail

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class CourseDetailResp_CourseInfoJsonAdapter(
  moshi: Moshi
) : JsonAdapter<CourseDetailResp.CourseInfo>() {
  private val options: JsonReader.Options = JsonReader.Options.of("name", "memo")

  private val titleAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "title")

  private val descAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(),
      "desc")

  override fun fromJson(reader: JsonReader): CourseDetailResp.CourseInfo {
    var title: String? = null
    var desc: String? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> title = titleAdapter.fromJson(reader) ?: throw Util.unexpectedNull("title", "name",
            reader)
        // There is no null check here, so a JSON null for "memo" or a missing key simply leaves
        // desc null.
        1 -> desc = descAdapter.fromJson(reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    return CourseDetailResp.CourseInfo(
        title = title ?: throw Util.missingProperty("title", "name", reader),
        desc = desc
    )
  }

  override fun toJson(writer: JsonWriter, value_: CourseDetailResp.CourseInfo?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("name")
    titleAdapter.toJson(writer, value_.title)
    writer.name("memo")
    descAdapter.toJson(writer, value_.desc)
    writer.endObject()
  }

  override fun toString(): String = buildString(49) {
    append("GeneratedJsonAdapter(").append("CourseDetailResp.CourseInfo").append(')')
  }
}
