package com.tellenix.ixbebex.live.live

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

/**
 * Adapter for LiveDetailDTO: detail, liveInfo and replays are all required.
 */
public class LiveDetailDTOJsonAdapter(moshi: Moshi) : JsonAdapter<LiveDetailDTO>() {
  private val options: JsonReader.Options = JsonReader.Options.of("detail", "liveInfo", "replays")

  private val liveDetailAdapter: JsonAdapter<LiveDetailDTO.LiveDetail> =
      moshi.adapter(LiveDetailDTO.LiveDetail::class.java, emptySet(), "detail")

  private val listOfReplayAdapter: JsonAdapter<List<LiveDetailDTO.Replay>> =
      moshi.adapter(Types.newParameterizedType(List::class.java, LiveDetailDTO.Replay::class.java), emptySet(), "replays")

  public override fun fromJson(reader: JsonReader): LiveDetailDTO {
    var detail: LiveDetailDTO.LiveDetail? = null
    var liveInfo: LiveDetailDTO.LiveDetail? = null
    var replays: List<LiveDetailDTO.Replay>? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> detail = liveDetailAdapter.fromJson(reader) ?: throw Util.unexpectedNull("detail", "detail", reader)
        1 -> liveInfo = liveDetailAdapter.fromJson(reader) ?: throw Util.unexpectedNull("liveInfo", "liveInfo", reader)
        2 -> replays = listOfReplayAdapter.fromJson(reader) ?: throw Util.unexpectedNull("replays", "replays", reader)
        -1 -> {
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    return LiveDetailDTO(
        detail = detail ?: throw Util.missingProperty("detail", "detail", reader),
        liveInfo = liveInfo ?: throw Util.missingProperty("liveInfo", "liveInfo", reader),
        replays = replays ?: throw Util.missingProperty("replays", "replays", reader)
    )
  }

  public override fun toJson(writer: JsonWriter, value_: LiveDetailDTO?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("detail")
    liveDetailAdapter.toJson(writer, value_.detail)
    writer.name("liveInfo")
    liveDetailAdapter.toJson(writer, value_.liveInfo)
    writer.name("replays")
    listOfReplayAdapter.toJson(writer, value_.replays)
    writer.endObject()
  }

  public override fun toString(): String = "GeneratedJsonAdapter(LiveDetailDTO)"
}
