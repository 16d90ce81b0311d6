/*
 * Moshi adapter for TopicDescResponse, an object whose only field read is quesAbbList. Other names
 * are skipped, and each list element is handled by whatever adapter the Moshi instance returns for
 * TopicDesc.
 */
package com.norrato.topic

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types

class TopicDescResponseJsonAdapter(
  moshi: Moshi
) : JsonAdapter<TopicDescResponse>() {
  private val options: JsonReader.Options = JsonReader.Options.of("quesAbbList")

  /**
   * The list type is built with Types.newParameterizedType because List<TopicDesc> has no single
   * Class object.
   */
  private val nullableListOfTopicDescAdapter: JsonAdapter<List<TopicDesc>?> =
      moshi.adapter(Types.newParameterizedType(List::class.java, TopicDesc::class.java), emptySet(),
      "quesAbbList")

  override fun toString(): String = buildString(39) {
      append("GeneratedJsonAdapter(").append("TopicDescResponse").append(')')
  }

  override fun fromJson(reader: JsonReader): TopicDescResponse {
    var quesAbbList: List<TopicDesc>? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> quesAbbList = nullableListOfTopicDescAdapter.fromJson(reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // An absent or null quesAbbList gives a response with a null list, not an empty one, so
    // readers must handle both cases.
    return TopicDescResponse(
        quesAbbList = quesAbbList
    )
  }

  override fun toJson(writer: JsonWriter, value_: TopicDescResponse?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("quesAbbList")
    nullableListOfTopicDescAdapter.toJson(writer, value_.quesAbbList)
    writer.endObject()
  }
}
