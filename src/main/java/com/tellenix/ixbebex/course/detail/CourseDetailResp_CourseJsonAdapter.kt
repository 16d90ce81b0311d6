/*
 * Moshi adapter for CourseDetailResp.Course that links the JSON keys "classId", "className" and
 * "chapters" to the classId, title and list properties. Reading is a single pass over the object:
 * the options index selects the adapter for each value, and unknown keys are skipped together with
 * their values. All three properties are required, so each throws when its value is JSON null, and
 * again after endObject when its key never appeared. Writing emits the three keys in that order
 * through the Int, String and Chapter-list adapters.
 */
package com.tellenix.ixbebex.course.detail

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

class CourseDetailResp_CourseJsonAdapter(
  moshi: Moshi
) : JsonAdapter<CourseDetailResp.Course>() {
  private val options: JsonReader.Options = JsonReader.Options.of("classId", "className",
      "chapters")

  private val classIdAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.java,
      emptySet(), "classId")

  private val titleAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "title")

  private val chapterListAdapter: JsonAdapter<List<CourseDetailResp.Chapter>> =
      moshi.adapter(Types.newParameterizedType(List::class.java,
      CourseDetailResp.Chapter::class.java), emptySet(), "list")

  override fun fromJson(reader: JsonReader): CourseDetailResp.Course {
    // Null marks a field not yet seen; once it is set, a later duplicate key overwrites it.
    var classId: Int? = null
    var title: String? = null
    var list: List<CourseDetailResp.Chapter>? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> classId = classIdAdapter.fromJson(reader) ?: throw Util.unexpectedNull("classId", "classId", reader)
        1 -> title = titleAdapter.fromJson(reader) ?: throw Util.unexpectedNull("title", "className", reader)
        2 -> list = chapterListAdapter.fromJson(reader) ?: throw Util.unexpectedNull("list", "chapters", reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // For example, {"classId":3,"className":"A"} without "chapters" reaches this point and throws
    // missingProperty for list.
    return CourseDetailResp.Course(
        classId = classId ?: throw Util.missingProperty("classId", "classId", reader),
        title = title ?: throw Util.missingProperty("title", "className", reader),
        list = list ?: throw Util.missingProperty("list", "chapters", reader)
    )
  }

  override fun toJson(writer: JsonWriter, value_: CourseDetailResp.Course?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("classId")
    classIdAdapter.toJson(writer, value_.classId)
    writer.name("className")
    titleAdapter.toJson(writer, value_.title)
    writer.name("chapters")
    chapterListAdapter.toJson(writer, value_.list)
    writer.endObject()
  }

  override fun toString(): String = buildString(45) {
    append("GeneratedJsonAdapter(").append("CourseDetailResp.Course").append(')')
  }
}
