/*
 * Converts a live-session detail object to and from JSON with Moshi, mapping each Kotlin property
 * to a differently named JSON key (for example sdkLiveId to "address"). fromJson reads keys in any
 * order into local nullable slots and records in a bit mask which defaulted parameters were
 * present. If every defaulted parameter appeared, it calls the constructor directly; otherwise it
 * calls the synthetic defaults constructor by reflection, caching that constructor in
 * constructorRef. toJson writes all eleven keys in a fixed order.
 */
package com.tellenix.ixbebex.live.live

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

public class LiveDetailDTO_LiveDetailJsonAdapter(moshi: Moshi) : JsonAdapter<LiveDetailDTO.LiveDetail>() {
  /**
   * Index order here must match the when branches in fromJson, since selectName returns the
   * position of the matched key or -1 for an unknown one.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("address", "recordId", "start_timeUn", "end_timeUn",
      "title", "teacher_name", "teacher_img", "appointmentSum", "signin", "live_num", "is_new_address")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter<String>(String::class.java, emptySet(), "sdkLiveId")

  private val longAdapter: JsonAdapter<Long> = moshi.adapter<Long>(Long::class.javaPrimitiveType,
      emptySet(), "startTime")

  private val optionalStringAdapter: JsonAdapter<String?> = moshi.adapter<String?>(String::class.java,
      emptySet(), "teacher")

  private val intAdapter: JsonAdapter<Int> = moshi.adapter<Int>(Int::class.javaPrimitiveType,
      emptySet(), "subscribeCount")

  private val nullableIntAdapter: JsonAdapter<Int?> = moshi.adapter<Int?>(Int::class.javaObjectType,
      emptySet(), "basicUserCount")

  @Volatile
  private var constructorRef: Constructor<LiveDetailDTO.LiveDetail>? = null

  public override fun fromJson(reader: JsonReader): LiveDetailDTO.LiveDetail {
    var sdkLiveId: String? = null
    var _recordId: String? = null
    var startTime: Long? = null
    var endTime: Long? = null
    var title: String? = null
    var teacher: String? = null
    var teacherImg: String? = null
    var subscribeCount: Int? = null
    var _subscribeState: Int? = null
    var basicUserCount: Int? = null
    var isNewAddress: String? = null
    // Starts with every bit set; a set bit means "use the default" for that parameter, so bits are
    // cleared only for defaulted parameters actually read: 0x2 for recordId, 0x200 for live_num
    // and 0x400 for is_new_address.
    var mask0 = -1
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          // A JSON null for a required key fails here with unexpectedNull, while an absent key
          // fails later with missingProperty.
          sdkLiveId = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("sdkLiveId", "address",
              reader)
        }
        1 -> {
          _recordId = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("_recordId",
              "recordId", reader)
          mask0 = mask0 and 0x2.inv()
        }
        2 -> {
          startTime = longAdapter.fromJson(reader) ?: throw Util.unexpectedNull("startTime",
              "start_timeUn", reader)
        }
        3 -> {
          endTime = longAdapter.fromJson(reader) ?: throw Util.unexpectedNull("endTime", "end_timeUn",
              reader)
        }
        4 -> {
          title = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("title", "title", reader)
        }
        5 -> {
          teacher = optionalStringAdapter.fromJson(reader)
        }
        6 -> {
          teacherImg = optionalStringAdapter.fromJson(reader)
        }
        7 -> {
          subscribeCount = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("subscribeCount",
              "appointmentSum", reader)
        }
        8 -> {
          _subscribeState = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("_subscribeState",
              "signin", reader)
        }
        9 -> {
          basicUserCount = nullableIntAdapter.fromJson(reader)
          mask0 = mask0 and 0x200.inv()
        }
        10 -> {
          isNewAddress = optionalStringAdapter.fromJson(reader)
          mask0 = mask0 and 0x400.inv()
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // The constant is all ones except 0x2, 0x200 and 0x400, so it matches only when all three
    // defaulted keys were read; for example, recordId and live_num without is_new_address give
    // 0xfffffbfd and take the reflective path.
    if (mask0 == 0xfffff9fd.toInt()) {
      // All parameters with defaults are set, invoke the constructor directly
      return LiveDetailDTO.LiveDetail(
          sdkLiveId = sdkLiveId ?: throw Util.missingProperty("sdkLiveId", "address", reader),
          _recordId = _recordId ?: throw NullPointerException("null cannot be cast to non-null type kotlin.String"),
          startTime = startTime ?: throw Util.missingProperty("startTime", "start_timeUn", reader),
          endTime = endTime ?: throw Util.missingProperty("endTime", "end_timeUn", reader),
          title = title ?: throw Util.missingProperty("title", "title", reader),
          teacher = teacher,
          teacherImg = teacherImg,
          subscribeCount = subscribeCount ?: throw Util.missingProperty("subscribeCount", "appointmentSum", reader),
          _subscribeState = _subscribeState ?: throw Util.missingProperty("_subscribeState", "signin", reader),
          basicUserCount = basicUserCount,
          isNewAddress = isNewAddress
      )
    } else {
      // Reflectively invoke the synthetic defaults constructor
      @Suppress("UNCHECKED_CAST", "RedundantNullableReturnType")
      val localConstructor: Constructor<LiveDetailDTO.LiveDetail> = this.constructorRef ?:
          LiveDetailDTO.LiveDetail::class.java.getDeclaredConstructor(String::class.java,
          String::class.java, Long::class.javaPrimitiveType, Long::class.javaPrimitiveType,
          String::class.java, String::class.java, String::class.java, Int::class.javaPrimitiveType,
          Int::class.javaPrimitiveType, Int::class.javaObjectType, String::class.java,
          Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorRef = it }
      // Arguments follow the declared parameter order, then the mask and a null marker; bit 0x400
      // still set, for instance, makes the constructor substitute the default for isNewAddress.
      return localConstructor.newInstance(
          sdkLiveId ?: throw Util.missingProperty("sdkLiveId", "address", reader),
          _recordId,
          startTime ?: throw Util.missingProperty("startTime", "start_timeUn", reader),
          endTime ?: throw Util.missingProperty("endTime", "end_timeUn", reader),
          title ?: throw Util.missingProperty("title", "title", reader),
          teacher,
          teacherImg,
          subscribeCount ?: throw Util.missingProperty("subscribeCount", "appointmentSum", reader),
          _subscribeState ?: throw Util.missingProperty("_subscribeState", "signin", reader),
          basicUserCount,
          isNewAddress,
          mask0,
          null
      )
    }
  }

  /**
   * Non-null values only; callers wanting null support must use nullSafe(), as the message says.
   */
  public override fun toJson(writer: JsonWriter, value_: LiveDetailDTO.LiveDetail?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }

    writer.beginObject()
    writer.name("address")
    stringAdapter.toJson(writer, value_.sdkLiveId)
    writer.name("recordId")
    stringAdapter.toJson(writer, value_._recordId)
    writer.name("start_timeUn")
    longAdapter.toJson(writer, value_.startTime)
    writer.name("end_timeUn")
    longAdapter.toJson(writer, value_.endTime)
    writer.name("title")
    stringAdapter.toJson(writer, value_.title)
    writer.name("teacher_name")
    optionalStringAdapter.toJson(writer, value_.teacher)
    writer.name("teacher_img")
    optionalStringAdapter.toJson(writer, value_.teacherImg)
    writer.name("appointmentSum")
    intAdapter.toJson(writer, value_.subscribeCount)
    writer.name("signin")
    intAdapter.toJson(writer, value_._subscribeState)
    writer.name("live_num")
    nullableIntAdapter.toJson(writer, value_.basicUserCount)
    writer.name("is_new_address")
    optionalStringAdapter.toJson(writer, value_.isNewAddress)
    writer.endObject()
  }

  /**
   * 46 is the exact length of the built string, so the builder never grows.
   */
  public override fun toString(): String = buildString(46) {
      append("GeneratedJsonAdapter(").append("LiveDetailDTO.LiveDetail").append(')')
    }
}
