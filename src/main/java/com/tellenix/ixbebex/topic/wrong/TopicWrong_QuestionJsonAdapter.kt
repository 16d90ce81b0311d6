/*
 * Converts between a JSON object and TopicWrong.Question, a record of ten required fields: eight
 * strings and two ints. Reading matches each key against a fixed option table and fills one
 * nullable local per field. An explicit null is rejected at once, but an absent key is rejected
 * only after the whole object is consumed; the object is then built with named arguments. Writing
 * emits all ten keys in the option table's order through the two shared delegate adapters, which
 * come from the Moshi instance passed to the constructor.
 */
package com.tellenix.ixbebex.topic.wrong

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

/**
 * GENERATED CODE - DO NOT MODIFY BY HAND
 *
 */
internal class TopicWrong_QuestionJsonAdapter(
  moshi: Moshi
) : JsonAdapter<TopicWrong.Question>() {
  /**
   * The position of each name here is the index selectName returns, so the when branches in
   * fromJson must keep this exact order; adding or moving a key means renumbering them.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("ansow","charpterId","count","productType","questionAnswer","questionID","state","testSubject","updateTime","username")

  /**
   * Shared by all eight string fields, both when reading and when writing.
   */
  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "ansow")

  /**
   * Looked up with the primitive int type and shared by count and state.
   */
  private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.javaPrimitiveType, emptySet(),
      "count")

  /**
   * Keys may come in any order. If a key repeats, the later value replaces the earlier one,
   * because each branch simply reassigns its local.
   */
  override fun fromJson(reader: JsonReader): TopicWrong.Question {
    var ansow: String? = null
    var charpterId: String? = null
    var count: Int? = null
    var productType: String? = null
    var questionAnswer: String? = null
    var questionID: String? = null
    var state: Int? = null
    var testSubject: String? = null
    var updateTime: String? = null
    var username: String? = null
    reader.beginObject()
    while (reader.hasNext()) {
      // For example, the key "state" selects index 6, and a key not in the table selects -1.
      when (reader.selectName(options)) {
        0 -> {
          ansow = stringAdapter.fromJson(reader)
          // A JSON null for a present key fails here, naming the field, instead of waiting for the
          // missing-property checks at the end.
          if (ansow == null) {
            throw Util.unexpectedNull("ansow", "ansow", reader)
          }
        }
        1 -> {
          charpterId = stringAdapter.fromJson(reader)
          if (charpterId == null) {
            throw Util.unexpectedNull("charpterId", "charpterId", reader)
          }
        }
        2 -> {
          count = intAdapter.fromJson(reader)
          if (count == null) {
            throw Util.unexpectedNull("count", "count", reader)
          }
        }
        3 -> {
          productType = stringAdapter.fromJson(reader)
          if (productType == null) {
            throw Util.unexpectedNull("productType", "productType", reader)
          }
        }
        4 -> {
          questionAnswer = stringAdapter.fromJson(reader)
          if (questionAnswer == null) {
            throw Util.unexpectedNull("questionAnswer", "questionAnswer", reader)
          }
        }
        5 -> {
          questionID = stringAdapter.fromJson(reader)
          if (questionID == null) {
            throw Util.unexpectedNull("questionID", "questionID", reader)
          }
        }
        6 -> {
          state = intAdapter.fromJson(reader)
          if (state == null) {
            throw Util.unexpectedNull("state", "state", reader)
          }
        }
        7 -> {
          testSubject = stringAdapter.fromJson(reader)
          if (testSubject == null) {
            throw Util.unexpectedNull("testSubject", "testSubject", reader)
          }
        }
        8 -> {
          updateTime = stringAdapter.fromJson(reader)
          if (updateTime == null) {
            throw Util.unexpectedNull("updateTime", "updateTime", reader)
          }
        }
        9 -> {
          username = stringAdapter.fromJson(reader)
          if (username == null) {
            throw Util.unexpectedNull("username", "username", reader)
          }
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          // skipValue discards the whole value, including nested objects or arrays, so an extra
          // key in the input does not stop parsing.
          reader.skipValue()
        }
      }
    }
    // The closing brace is consumed before construction, so the reader has finished the object
    // before any missing-property error is raised.
    reader.endObject()
    // A key absent from the input leaves its local null and throws missingProperty naming that
    // key, since no field here has a default.
    return TopicWrong.Question(
        ansow = ansow ?: throw Util.missingProperty("ansow", "ansow", reader),
        charpterId = charpterId ?: throw Util.missingProperty("charpterId", "charpterId", reader),
        count = count ?: throw Util.missingProperty("count", "count", reader),
        productType = productType ?: throw Util.missingProperty("productType", "productType",
            reader),
        questionAnswer = questionAnswer ?: throw Util.missingProperty("questionAnswer",
            "questionAnswer", reader),
        questionID = questionID ?: throw Util.missingProperty("questionID", "questionID", reader),
        state = state ?: throw Util.missingProperty("state", "state", reader),
        testSubject = testSubject ?: throw Util.missingProperty("testSubject", "testSubject",
            reader),
        updateTime = updateTime ?: throw Util.missingProperty("updateTime", "updateTime", reader),
        username = username ?: throw Util.missingProperty("username", "username", reader)
    )
  }

  /**
   * A null value throws before beginObject, so nothing is written to the writer in that case.
   */
  override fun toJson(writer: JsonWriter, value_: TopicWrong.Question?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    // Every property is written and none is skipped, in the same order as the option table, so an
    // object written here reads back through fromJson.
    writer.beginObject()
    writer.name("ansow")
    stringAdapter.toJson(writer, value_.ansow)
    writer.name("charpterId")
    stringAdapter.toJson(writer, value_.charpterId)
    writer.name("count")
    intAdapter.toJson(writer, value_.count)
    writer.name("productType")
    stringAdapter.toJson(writer, value_.productType)
    writer.name("questionAnswer")
    stringAdapter.toJson(writer, value_.questionAnswer)
    writer.name("questionID")
    stringAdapter.toJson(writer, value_.questionID)
    writer.name("state")
    intAdapter.toJson(writer, value_.state)
    writer.name("testSubject")
    stringAdapter.toJson(writer, value_.testSubject)
    writer.name("updateTime")
    stringAdapter.toJson(writer, value_.updateTime)
    writer.name("username")
    stringAdapter.toJson(writer, value_.username)
    writer.endObject()
  }

  /**
   * The capacity 41 is the exact length: 21 for "GeneratedJsonAdapter(", 19 for
   * "TopicWrong.Question" and 1 for the closing parenthesis.
   */
  override fun toString(): String = buildString(41) {
      append("GeneratedJsonAdapter(").append("TopicWrong.Question").append(')') }
}
