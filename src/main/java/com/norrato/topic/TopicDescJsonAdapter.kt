/*
 * Moshi adapter that reads and writes TopicDesc as a JSON object. fromJson collects each known
 * field into a nullable local, builds the object from the constructor fields once the JSON object
 * ends, and then copies the three body properties onto it. toJson writes all ten fields in one
 * fixed order. Both directions share the per-type delegate adapters created from the Moshi
 * instance.
 */
package com.norrato.topic

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class TopicDescJsonAdapter(
  moshi: Moshi
) : JsonAdapter<TopicDesc>() {
  /**
   * selectName returns a name's position in this list, so the order here must match the indices 0
   * to 9 in fromJson's when branches; a name not in the list yields -1.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("questionAnswer",
      "questionBId", "questionId", "questionType", "charpterId", "testId", "ansow", "index",
      "isHasModify", "isShowAnswer")

  /**
   * The last argument only names the field in error messages; one delegate per type serves every
   * field of that type.
   */
  private val nullableStringAdapter: JsonAdapter<String?> =
      moshi.adapter(String::class.java, emptySet(), "questionAnswer")

  private val stringAdapter: JsonAdapter<String> =
      moshi.adapter(String::class.java, emptySet(), "questionId")

  private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.java, emptySet(),
      "testId")

  private val booleanAdapter: JsonAdapter<Boolean> =
      moshi.adapter(Boolean::class.java, emptySet(), "isHasModify")

  override fun toString(): String = buildString(31) {
      append("GeneratedJsonAdapter(").append("TopicDesc").append(')')
  }

  /**
   * Fields may arrive in any order, and a field that appears twice keeps its later value.
   */
  override fun fromJson(reader: JsonReader): TopicDesc {
    var questionAnswer: String? = null
    var questionBId: String? = null
    var questionId: String? = null
    var questionType: String? = null
    var charpterId: String? = null
    var testId: Int? = null
    var ansow: String? = null
    var index: Int? = null
    var isHasModify: Boolean? = null
    var isShowAnswer: Boolean? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> questionAnswer = nullableStringAdapter.fromJson(reader)
        1 -> questionBId = nullableStringAdapter.fromJson(reader)
        // Required fields reject an explicit JSON null at once, while questionAnswer, questionBId
        // and ansow accept it.
        2 -> questionId = stringAdapter.fromJson(reader) ?:
            throw Util.unexpectedNull("questionId", "questionId", reader)
        3 -> questionType = stringAdapter.fromJson(reader) ?:
            throw Util.unexpectedNull("questionType", "questionType", reader)
        4 -> charpterId = stringAdapter.fromJson(reader) ?:
            throw Util.unexpectedNull("charpterId", "charpterId", reader)
        5 -> testId = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("testId", "testId",
            reader)
        6 -> ansow = nullableStringAdapter.fromJson(reader)
        // index and the two flags are optional, but if they are present they may not be null.
        7 -> index = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("index", "index",
            reader)
        8 -> isHasModify = booleanAdapter.fromJson(reader) ?:
            throw Util.unexpectedNull("isHasModify", "isHasModify", reader)
        9 -> isShowAnswer = booleanAdapter.fromJson(reader) ?:
            throw Util.unexpectedNull("isShowAnswer", "isShowAnswer", reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // A required field that never appeared fails here with missingProperty, so an object lacking
    // testId throws even if everything else is valid.
    return TopicDesc(
        questionAnswer = questionAnswer,
        questionBId = questionBId,
        questionId = questionId ?: throw Util.missingProperty("questionId", "questionId", reader),
        questionType = questionType ?: throw Util.missingProperty("questionType", "questionType",
            reader),
        charpterId = charpterId ?: throw Util.missingProperty("charpterId", "charpterId", reader),
        testId = testId ?: throw Util.missingProperty("testId", "testId", reader),
        ansow = ansow
    ).apply {
      // Absent body properties keep the defaults set in TopicDesc, which are 0 and false.
      this.index = index ?: this.index
      this.isHasModify = isHasModify ?: this.isHasModify
      this.isShowAnswer = isShowAnswer ?: this.isShowAnswer
    }
  }

  override fun toJson(writer: JsonWriter, value_: TopicDesc?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("questionAnswer")
    nullableStringAdapter.toJson(writer, value_.questionAnswer)
    writer.name("questionBId")
    nullableStringAdapter.toJson(writer, value_.questionBId)
    writer.name("questionId")
    stringAdapter.toJson(writer, value_.questionId)
    writer.name("questionType")
    stringAdapter.toJson(writer, value_.questionType)
    writer.name("charpterId")
    stringAdapter.toJson(writer, value_.charpterId)
    writer.name("testId")
    intAdapter.toJson(writer, value_.testId)
    writer.name("ansow")
    nullableStringAdapter.toJson(writer, value_.ansow)
    // Writing the body properties as well lets a value keep its index and flags through a round
    // trip with fromJson.
    writer.name("index")
    intAdapter.toJson(writer, value_.index)
    writer.name("isHasModify")
    booleanAdapter.toJson(writer, value_.isHasModify)
    writer.name("isShowAnswer")
    booleanAdapter.toJson(writer, value_.isShowAnswer)
    writer.endObject()
  }
}
