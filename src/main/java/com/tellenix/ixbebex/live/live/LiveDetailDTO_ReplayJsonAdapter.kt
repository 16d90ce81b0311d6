/*
 * Converts a replay record (record id, room id and video duration) to and from JSON with Moshi.
 * All three properties are required and none has a default, so fromJson fills three local slots
 * while skipping unknown keys and then calls the constructor directly, with no mask or reflection.
 * The JSON key "recordVideoDuration" maps to the property duration; the other two keep their
 * names.
 */
package com.tellenix.ixbebex.live.live

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

public class LiveDetailDTO_ReplayJsonAdapter(moshi: Moshi) : JsonAdapter<LiveDetailDTO.Replay>() {
  private val options: JsonReader.Options = JsonReader.Options.of("recordId", "roomId", "recordVideoDuration")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter<String>(String::class.java,
      emptySet(), "recordId")

  private val longAdapter: JsonAdapter<Long> = moshi.adapter<Long>(Long::class.javaPrimitiveType,
      emptySet(), "duration")

  public override fun fromJson(reader: JsonReader): LiveDetailDTO.Replay {
    var recordId: String? = null
    var roomId: String? = null
    var duration: Long? = null
    reader.beginObject()
    while (reader.hasNext()) {
      // selectName gives 0, 1 or 2 by position in options, or -1 for any other key.
      when (reader.selectName(options)) {
        0 -> {
          // An explicit JSON null is rejected here; a key that never appears is rejected after the
          // loop by missingProperty.
          recordId = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("recordId", "recordId",
              reader)
        }
        1 -> {
          roomId = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("roomId", "roomId",
              reader)
        }
        2 -> {
          duration = longAdapter.fromJson(reader) ?: throw Util.unexpectedNull("duration",
              "recordVideoDuration", reader)
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // Reached only after endObject, so a missing property is reported once the whole object has
    // been consumed.
    return LiveDetailDTO.Replay(
        recordId = recordId ?: throw Util.missingProperty("recordId", "recordId", reader),
        roomId = roomId ?: throw Util.missingProperty("roomId", "roomId", reader),
        duration = duration ?: throw Util.missingProperty("duration", "recordVideoDuration", reader)
    )
  }

  /**
   * Throws on a null value instead of writing JSON null; wrap with nullSafe() to allow it.
   */
  public override fun toJson(writer: JsonWriter, value_: LiveDetailDTO.Replay?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }

    writer.beginObject()
    writer.name("recordId")
    stringAdapter.toJson(writer, value_.recordId)
    writer.name("roomId")
    stringAdapter.toJson(writer, value_.roomId)
    writer.name("recordVideoDuration")
    longAdapter.toJson(writer, value_.duration)
    writer.endObject()
  }

  /**
   * 42 is the exact length of "GeneratedJsonAdapter(LiveDetailDTO.Replay)".
   */
  public override fun toString(): String = buildString(42) {
      append("GeneratedJsonAdapter(").append("LiveDetailDTO.Replay").append(')')
    }
}
