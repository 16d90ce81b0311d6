/*
 * Moshi adapter that converts LiveItemData to and from a JSON object with an optional className
 * string and a required timeTableList array of TimeTable. The list adapter is obtained once from
 * Moshi for the parameterized type and reused on every call. Unknown keys are skipped.
 */
package com.norrato.main.classcourse.entity

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

class LiveItemDataJsonAdapter(moshi: Moshi) : JsonAdapter<LiveItemData>() {
  private val options: JsonReader.Options = JsonReader.Options.of("className", "timeTableList")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "className")

  private val timeTableListAdapter: JsonAdapter<List<TimeTable>> =
      moshi.adapter(Types.newParameterizedType(List::class.java, TimeTable::class.java),
      emptySet(), "timeTableList")

  override fun fromJson(reader: JsonReader): LiveItemData {
    reader.beginObject()
    var className: String? = null
    var timeTableList: List<TimeTable>? = null
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        // className may be null or absent, and both leave it null; for example
        // {"className":null,"timeTableList":[]} yields a null name and an empty list.
        0 -> className = stringAdapter.fromJson(reader)
        1 -> timeTableList = timeTableListAdapter.fromJson(reader) ?:
            throw Util.unexpectedNull("timeTableList", "timeTableList", reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    return LiveItemData(
        className = className,
        timeTableList = timeTableList ?: throw Util.missingProperty("timeTableList",
            "timeTableList", reader)
    )
  }

  override fun toJson(writer: JsonWriter, value_: LiveItemData?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    // Both keys are always written, in this fixed order.
    writer.name("className")
    stringAdapter.toJson(writer, value_.className)
    writer.name("timeTableList")
    timeTableListAdapter.toJson(writer, value_.timeTableList)
    writer.endObject()
  }

  /**
   * 34 is the exact length of "GeneratedJsonAdapter(LiveItemData)".
   */
  override fun toString(): String = buildString(34) {
      append("GeneratedJsonAdapter(").append("LiveItemData").append(')')
    }
}
