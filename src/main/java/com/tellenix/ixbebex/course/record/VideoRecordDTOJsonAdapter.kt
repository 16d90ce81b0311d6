/*
 * Converts VideoRecordDTO to and from a Moshi JSON object. fromJson stores each known key in a
 * nullable local and skips unknown keys. It builds the DTO only when all six values are present.
 * toJson writes the six keys back in a fixed order, with shipinId as the JSON name of recordId.
 */
package com.tellenix.ixbebex.course.record

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class VideoRecordDTOJsonAdapter(
    moshi: Moshi
) : JsonAdapter<VideoRecordDTO>() {
  /**
   * The index order here must match the when branches in fromJson, with chapterId at 0 and
   * lastTime at 5, so reordering one means reordering the other.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("chapterId", "shipinId",
      "videoId", "position", "duration", "lastTime")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "chapterId")

  private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.javaPrimitiveType, emptySet(),
      "position")

  private val longAdapter: JsonAdapter<Long> = moshi.adapter(Long::class.javaPrimitiveType,
      emptySet(), "duration")

  override fun fromJson(reader: JsonReader): VideoRecordDTO {
    var chapterId: String? = null
    var recordId: String? = null
    var videoId: String? = null
    var position: Int? = null
    var duration: Long? = null
    var lastTime: Long? = null
    reader.beginObject()
    // A repeated key overwrites the earlier value, so the last occurrence wins.
    while (reader.hasNext()) {
      // selectName returns the key's index in options, or -1 for a key not listed there.
      when (reader.selectName(options)) {
        // An explicit JSON null fails at once, naming both the Kotlin property and the JSON key,
        // for example recordId and shipinId.
        0 -> chapterId = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("chapterId",
            "chapterId", reader)
        1 -> recordId = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("recordId",
            "shipinId", reader)
        2 -> videoId = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("videoId",
            "videoId", reader)
        3 -> position = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("position",
            "position", reader)
        4 -> duration = longAdapter.fromJson(reader) ?: throw Util.unexpectedNull("duration",
            "duration", reader)
        5 -> lastTime = longAdapter.fromJson(reader) ?: throw Util.unexpectedNull("lastTime",
            "lastTime", reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // A key that never appeared fails here through missingProperty, so a record without lastTime
    // is rejected rather than given a default.
    return VideoRecordDTO(
        chapterId = chapterId ?: throw Util.missingProperty("chapterId", "chapterId", reader),
        recordId = recordId ?: throw Util.missingProperty("recordId", "shipinId", reader),
        videoId = videoId ?: throw Util.missingProperty("videoId", "videoId", reader),
        position = position ?: throw Util.missingProperty("position", "position", reader),
        duration = duration ?: throw Util.missingProperty("duration", "duration", reader),
        lastTime = lastTime ?: throw Util.missingProperty("lastTime", "lastTime", reader)
    )
  }

  override fun toJson(writer: JsonWriter, value_: VideoRecordDTO?) {
    // Null is rejected rather than written as JSON null; wrapping the adapter with nullSafe
    // handles nullable values.
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("chapterId")
    stringAdapter.toJson(writer, value_.chapterId)
    writer.name("shipinId")
    stringAdapter.toJson(writer, value_.recordId)
    writer.name("videoId")
    stringAdapter.toJson(writer, value_.videoId)
    writer.name("position")
    intAdapter.toJson(writer, value_.position)
    writer.name("duration")
    longAdapter.toJson(writer, value_.duration)
    writer.name("lastTime")
    longAdapter.toJson(writer, value_.lastTime)
    writer.endObject()
  }

  /**
   * The capacity 36 equals the length of the result: 21 characters for the prefix, 14 for the type
   * name and 1 for the closing parenthesis.
   */
  override fun toString(): String = buildString(36) {
    append("GeneratedJsonAdapter(").append("VideoRecordDTO").append(')')
  }
}
