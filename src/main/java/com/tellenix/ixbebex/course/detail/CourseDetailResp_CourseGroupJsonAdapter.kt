/*
 * Moshi adapter that converts CourseDetailResp.CourseGroup to and from JSON, where the JSON keys
 * "years" and "tableList" carry the title and list properties. Reading walks the object once,
 * matches each name by its index in the options table, hands the value to the String or
 * Course-list adapter, and skips unknown keys. Both properties are required: a JSON null throws
 * unexpectedNull at once, and a key that never appears throws missingProperty after endObject.
 * Writing emits both keys in a fixed order and rejects a null value.
 */
package com.tellenix.ixbebex.course.detail

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

class CourseDetailResp_CourseGroupJsonAdapter(
  moshi: Moshi
) : JsonAdapter<CourseDetailResp.CourseGroup>() {
  /**
   * The indices here drive the when in fromJson, with 0 for "years" and 1 for "tableList", so
   * reordering these keys would swap which property receives each value.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("years", "tableList")

  private val titleAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "title")

  private val listAdapter: JsonAdapter<List<CourseDetailResp.Course>> = moshi.adapter(Types.newParameterizedType(List::class.java, CourseDetailResp.Course::class.java), emptySet(), "list")

  override fun fromJson(reader: JsonReader): CourseDetailResp.CourseGroup {
    var title: String? = null
    var list: List<CourseDetailResp.Course>? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> title = titleAdapter.fromJson(reader) ?: throw Util.unexpectedNull("title", "years",
            reader)
        1 -> list = listAdapter.fromJson(reader) ?: throw Util.unexpectedNull("list", "tableList",
            reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    return CourseDetailResp.CourseGroup(
        title = title ?: throw Util.missingProperty("title", "years", reader),
        list = list ?: throw Util.missingProperty("list", "tableList", reader)
    )
  }

  override fun toJson(writer: JsonWriter, value_: CourseDetailResp.CourseGroup?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("years")
    titleAdapter.toJson(writer, value_.title)
    writer.name("tableList")
    listAdapter.toJson(writer, value_.list)
    writer.endObject()
  }

  override fun toString(): String = buildString(50) {
    append("GeneratedJsonAdapter(").append("CourseDetailResp.CourseGroup").append(')')
  }
}
