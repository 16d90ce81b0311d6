/*
 * Converts LiveDetail to and from JSON objects. fromJson matches each key against a fixed name
 * table and hands the value to a per-type adapter. It records in a bit mask whether live_num
 * appeared, then builds the object either through the normal constructor or through the synthetic
 * defaults constructor, which it looks up reflectively once and caches. toJson writes all nine
 * keys back in table order.
 */
package com.tellenix.ixbebex.live.live

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class LiveDetailJsonAdapter(
    moshi: Moshi
) : JsonAdapter<LiveDetail>() {
    /**
     * The position of each name here is the index selectName returns in fromJson, so reordering
     * this list sends values to the wrong variables.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("address",
        "start_timeUn", "end_timeUn", "title", "teacher_name", "teacher_img", "appointmentSum",
        "signin", "live_num")

    /**
     * Shared by sdkLiveId and title, both of which reject JSON null.
     */
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
        "sdkLiveId")

    /**
     * Shared by startTime and endTime.
     */
    private val longAdapter: JsonAdapter<Long> = moshi.adapter(Long::class.javaPrimitiveType,
        emptySet(), "startTime")

    /**
     * Used for teacher and teacherIcon, which may be null.
     */
    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
        emptySet(), "teacher")

    /**
     * Shared by subscribeCount and _subscribeState, both of which reject JSON null.
     */
    private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.javaPrimitiveType,
        emptySet(), "subscribeCount")

    /**
     * Uses the boxed Integer type so that a null basicUserCount can be held.
     */
    private val integerAdapter: JsonAdapter<Int?> = moshi.adapter(Int::class.javaObjectType,
        emptySet(), "basicUserCount")

    /**
     * Volatile so a constructor cached by one thread is visible to others; if two threads race,
     * each looks it up and the later write wins.
     */
    @Volatile
    private var constructorRef: Constructor<LiveDetail>? = null

    /**
     * Keys may come in any order, and a repeated key overwrites the earlier value. A missing
     * required key ends in missingProperty, while an explicit null for a required key ends in
     * unexpectedNull.
     */
    override fun fromJson(reader: JsonReader): LiveDetail {
        var sdkLiveId: String? = null
        var startTime: Long? = null
        var endTime: Long? = null
        var title: String? = null
        var teacher: String? = null
        var teacherIcon: String? = null
        var subscribeCount: Int? = null
        var subscribeState: Int? = null
        var basicUserCount: Int? = null
        // Starts with every bit set; a set bit means "use the default". Only bit 8 (value 256, for
        // basicUserCount) is ever cleared.
        var mask0 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            // Returns the key's index in options, or -1 for a name not in the table.
            when (reader.selectName(options)) {
                0 -> {
                    sdkLiveId = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                        "sdkLiveId", "address", reader)
                }
                1 -> {
                    startTime = longAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                        "startTime", "start_timeUn", reader)
                }
                2 -> {
                    endTime = longAdapter.fromJson(reader) ?: throw Util.unexpectedNull("endTime",
                        "end_timeUn", reader)
                }
                3 -> {
                    title = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("title",
                        "title", reader)
                }
                4 -> {
                    // No null check, since teacher and teacherIcon are nullable.
                    teacher = nullableStringAdapter.fromJson(reader)
                }
                5 -> {
                    teacherIcon = nullableStringAdapter.fromJson(reader)
                }
                6 -> {
                    subscribeCount = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                        "subscribeCount", "appointmentSum", reader)
                }
                7 -> {
                    subscribeState = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                        "_subscribeState", "signin", reader)
                }
                8 -> {
                    basicUserCount = integerAdapter.fromJson(reader)
                    // The bit is cleared even when the value read is null, so an explicit null
                    // stays null instead of becoming the default 0.
                    mask0 = mask0 and 256.inv()
                }
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    // Both the name and its value must be consumed, or the reader would be left in
                    // the wrong position.
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // The mask equals 0xFFFFFEFF (-1 with 256 cleared) exactly when live_num was present. If
        // live_num is absent, the mask stays -1 and the reflective branch runs.
        @Suppress("UNCHECKED_CAST")
        if (mask0 == 0xFFFFFEFF.toInt()) {
            // All parameters with defaults are set, invoke the constructor directly
            return LiveDetail(
                sdkLiveId = sdkLiveId ?: throw Util.missingProperty("sdkLiveId", "address", reader),
                startTime = startTime ?: throw Util.missingProperty("startTime", "start_timeUn",
                    reader),
                endTime = endTime ?: throw Util.missingProperty("endTime", "end_timeUn", reader),
                title = title ?: throw Util.missingProperty("title", "title", reader),
                teacher = teacher,
                teacherIcon = teacherIcon,
                subscribeCount = subscribeCount ?: throw Util.missingProperty("subscribeCount",
                    "appointmentSum", reader),
                _subscribeState = subscribeState ?: throw Util.missingProperty("_subscribeState",
                    "signin", reader),
                basicUserCount = basicUserCount
            )
        } else {
            // Reflectively invoke the synthetic defaults constructor so the missing default is applied
            val localConstructor: Constructor<LiveDetail> = this.constructorRef ?:
                    LiveDetail::class.java.getDeclaredConstructor(String::class.java,
                        Long::class.javaPrimitiveType, Long::class.javaPrimitiveType,
                        String::class.java, String::class.java, String::class.java,
                        Int::class.javaPrimitiveType, Int::class.javaPrimitiveType,
                        Int::class.javaObjectType, Int::class.javaPrimitiveType,
                        Util.DEFAULT_CONSTRUCTOR_MARKER).also {
                        // The constructor is cached so the reflective lookup happens only once per
                        // adapter.
                        this.constructorRef = it
                    }
            // mask0 tells the synthetic constructor which parameters to replace with defaults, so
            // with bit 8 set the null basicUserCount becomes 0. The trailing null fills the
            // constructor-marker parameter.
            return localConstructor.newInstance(
                sdkLiveId ?: throw Util.missingProperty("sdkLiveId", "address", reader),
                startTime ?: throw Util.missingProperty("startTime", "start_timeUn", reader),
                endTime ?: throw Util.missingProperty("endTime", "end_timeUn", reader),
                title ?: throw Util.missingProperty("title", "title", reader),
                teacher,
                teacherIcon,
                subscribeCount ?: throw Util.missingProperty("subscribeCount", "appointmentSum",
                    reader),
                subscribeState ?: throw Util.missingProperty("_subscribeState", "signin", reader),
                basicUserCount,
                mask0,
                null
            )
        }
    }

    /**
     * Non-null only; callers wanting null support must wrap the adapter with nullSafe().
     */
    override fun toJson(writer: JsonWriter, value_: LiveDetail?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("address")
        stringAdapter.toJson(writer, value_.sdkLiveId)
        writer.name("start_timeUn")
        longAdapter.toJson(writer, value_.startTime)
        writer.name("end_timeUn")
        longAdapter.toJson(writer, value_.endTime)
        writer.name("title")
        stringAdapter.toJson(writer, value_.title)
        writer.name("teacher_name")
        nullableStringAdapter.toJson(writer, value_.teacher)
        writer.name("teacher_img")
        nullableStringAdapter.toJson(writer, value_.teacherIcon)
        writer.name("appointmentSum")
        intAdapter.toJson(writer, value_.subscribeCount)
        writer.name("signin")
        intAdapter.toJson(writer, value_._subscribeState)
        writer.name("live_num")
        // basicUserCount may be null here, and the nullable adapter passes that to the writer.
        integerAdapter.toJson(writer, value_.basicUserCount)
        writer.endObject()
    }

    /**
     * Identifies the adapter in logs and error messages.
     */
    override fun toString(): String = buildString(32) {
        append("GeneratedJsonAdapter(").append("LiveDetail").append(')')
    }
}
