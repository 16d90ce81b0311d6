/*
 * Converts DailyTestInfo to and from JSON through Moshi, handing each field to a child adapter
 * built once from the given Moshi instance. Reading walks the object's keys, matches each against
 * a fixed option list by index, keeps each value in a nullable local and skips unknown keys. After
 * the object closes, any field still unset raises a missing-property error. Writing emits the
 * three fields in a fixed order.
 */
package com.tellenix.ixbebex.topic.entity

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

class DailyTestInfoJsonAdapter(moshi: Moshi) : JsonAdapter<DailyTestInfo>() {
  /**
   * The index of each name here (answers 0, code 1, questions 2) must match the branches in
   * fromJson.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("answers", "code", "questions")

  @Suppress("PLATFORM_CLASS_MAPPED_TO_KOTLIN")
  private val listOfAnyAdapter: JsonAdapter<List<Any>> = moshi.adapter(Types.newParameterizedType(List::class.java, Any::class.java), emptySet(), "answers")

  private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.java,
      emptySet(), "code")

  private val nullableStringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java,
      emptySet(), "questions")

  override fun fromJson(reader: JsonReader): DailyTestInfo {
    reader.beginObject()
    var answers: List<Any>? = null
    var code: Int? = null
    var questions: String? = null
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        // An explicit JSON null for a field throws here, so it is not mistaken for an absent key.
        0 -> answers = listOfAnyAdapter.fromJson(reader) ?: throw Util.unexpectedNull("answers",
            "answers", reader)
        1 -> code = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("code", "code", reader)
        2 -> questions = nullableStringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("questions",
            "questions", reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          // Both calls are needed: skipping only the name would leave the reader positioned on the
          // unknown value.
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // If a key appears twice, the later value overwrites the earlier one before this check runs.
    return DailyTestInfo(
        answers = answers ?: throw Util.missingProperty("answers", "answers", reader),
        code = code ?: throw Util.missingProperty("code", "code", reader),
        questions = questions ?: throw Util.missingProperty("questions", "questions", reader)
    )
  }

  override fun toJson(writer: JsonWriter, value: DailyTestInfo?) {
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("answers")
    listOfAnyAdapter.toJson(writer, value.answers)
    writer.name("code")
    intAdapter.toJson(writer, value.code)
    writer.name("questions")
    nullableStringAdapter.toJson(writer, value.questions)
    writer.endObject()
  }

  override fun toString(): String = buildString(35) {
    append("GeneratedJsonAdapter(").append("DailyTestInfo").append(')')
  }
}
