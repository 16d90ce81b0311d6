/*
 * Converts TimeTable objects to and from JSON objects with Moshi, using shared String, Int and
 * Long adapters for its seventeen properties. fromJson matches each key against a fixed name
 * table, keeps decoded values in locals, and records in a bitmask which of appointmentSum, priceId
 * and viewType were read. When all three appear it calls the TimeTable constructor directly;
 * otherwise it looks up a constructor that also takes the mask, caches it in constructorRef, and
 * lets TimeTable fill the missing ones with its defaults. toJson writes every property back under
 * the same names.
 */
package com.norrato.main.classcourse.entity

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class TimeTableJsonAdapter(moshi: Moshi) : JsonAdapter<TimeTable>() {
    /**
     * The order of this key table fixes the index selectName returns, from address as 0 to
     * viewType as 16, so the when branches in fromJson and the mask bits all depend on it.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("address",
        "appointmentSum", "basepath", "classId", "endTime", "flag", "id", "livePath",
        "priceId", "recordId", "role", "signin", "startTime", "teacherImg", "teacherName",
        "title", "viewType")

    /**
     * Shared by all eight String properties, both when reading and when writing.
     */
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java,
        emptySet(), "address")

    /**
     * Shared by the seven Int properties.
     */
    private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.java, emptySet(),
        "appointmentSum")

    /**
     * Shared by endTime and startTime.
     */
    private val longAdapter: JsonAdapter<Long> = moshi.adapter(Long::class.java, emptySet(),
        "endTime")

    /**
     * Holds the mask-taking constructor, found on the first read that lacks a defaulted key and
     * reused afterwards; Volatile makes a stored reference visible to other threads, and threads
     * that race here each look it up and store the same constructor.
     */
    @Volatile
    private var constructorRef: Constructor<TimeTable>? = null

    /**
     * Reads one JSON object completely before building the TimeTable, so a missing required key is
     * reported only after endObject, with the reader's position at that point.
     */
    override fun fromJson(reader: JsonReader): TimeTable {
        var address: String? = null
        var appointmentSum: Int? = 0
        var basepath: String? = null
        var classId: String? = null
        var endTime: Long? = null
        var flag: Int? = null
        var id: Int? = null
        var livePath: String? = null
        var priceId: Int? = 0
        var recordId: String? = null
        var role: Int? = null
        var signin: Int? = null
        var startTime: Long? = null
        var teacherImg: String? = null
        var teacherName: String? = null
        var title: String? = null
        var viewType: Int? = 0
        // Bit i stands for constructor parameter i; all 32 bits start set and a bit is cleared
        // only when its defaulted key is read, so a bit still set tells TimeTable to use its
        // default for that parameter.
        var mask0 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            // selectName gives the key's index in options, or -1 for a key not in the table.
            when (reader.selectName(this.options)) {
                -1 -> {
                    // Unknown keys are skipped together with their values, so extra fields in the
                    // input do not fail the read.
                    reader.skipName()
                    reader.skipValue()
                }
                // An explicit JSON null for any property throws at once, before the rest of the
                // object is read; this differs from an absent key, which is caught only at
                // construction.
                0 -> address = this.stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("address", "address", reader)
                1 -> {
                    appointmentSum = this.intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("appointmentSum", "appointmentSum", reader)
                    // appointmentSum is parameter 1, so the bit with value 2 is cleared.
                    mask0 = mask0 and 2.inv()
                }
                2 -> basepath = this.stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("basepath", "basepath", reader)
                3 -> classId = this.stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("classId", "classId", reader)
                4 -> endTime = this.longAdapter.fromJson(reader) ?: throw Util.unexpectedNull("endTime", "endTime", reader)
                5 -> flag = this.intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("flag", "flag", reader)
                6 -> id = this.intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("id", "id", reader)
                7 -> livePath = this.stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("livePath", "livePath", reader)
                8 -> {
                    priceId = this.intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("priceId", "priceId", reader)
                    // priceId is parameter 8, and 256 is 1 shl 8.
                    mask0 = mask0 and 256.inv()
                }
                9 -> recordId = this.stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("recordId", "recordId", reader)
                10 -> role = this.intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("role", "role", reader)
                11 -> signin = this.intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("signin", "signin", reader)
                12 -> startTime = this.longAdapter.fromJson(reader) ?: throw Util.unexpectedNull("startTime", "startTime", reader)
                13 -> teacherImg = this.stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("teacherImg", "teacherImg", reader)
                14 -> teacherName = this.stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("teacherName", "teacherName", reader)
                15 -> title = this.stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("title", "title", reader)
                16 -> {
                    viewType = this.intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("viewType", "viewType", reader)
                    // viewType is parameter 16, and 65536 is 1 shl 16.
                    mask0 = mask0 and 65536.inv()
                }
            }
        }
        reader.endObject()
        // Worked value: -1 with bit 1 cleared is 0xfffffffd, with bit 8 also cleared 0xfffffefd,
        // and with bit 16 as well 0xfffefefd, so this branch runs only when all three defaulted
        // keys were read; the !! calls below cannot meet null because those locals are never
        // assigned null.
        if (mask0 == 0xfffefefd.toInt()) {
            // Every property with a default value was present, so the
            // primary constructor can be called directly
            return TimeTable(
                address = address ?: throw Util.missingProperty("address", "address", reader),
                appointmentSum = appointmentSum!!,
                basepath = basepath ?: throw Util.missingProperty("basepath", "basepath", reader),
                classId = classId ?: throw Util.missingProperty("classId", "classId", reader),
                endTime = endTime ?: throw Util.missingProperty("endTime", "endTime", reader),
                flag = flag ?: throw Util.missingProperty("flag", "flag", reader),
                id = id ?: throw Util.missingProperty("id", "id", reader),
                livePath = livePath ?: throw Util.missingProperty("livePath", "livePath", reader),
                priceId = priceId!!,
                recordId = recordId
                        ?: throw Util.missingProperty("recordId", "recordId", reader),
                role = role ?: throw Util.missingProperty("role", "role", reader),
                signin = signin ?: throw Util.missingProperty("signin", "signin", reader),
                startTime = startTime ?: throw Util.missingProperty("startTime", "startTime", reader),
                teacherImg = teacherImg ?: throw Util.missingProperty("teacherImg", "teacherImg", reader),
                teacherName = teacherName ?: throw Util.missingProperty("teacherName", "teacherName", reader),
                title = title ?: throw Util.missingProperty("title", "title", reader),
                viewType = viewType!!
            )
        } else {
            // Reflectively invoke the synthetic defaults constructor
            val constructor = this.constructorRef ?:
            TimeTable::class.java.getDeclaredConstructor(String::class.java, Int::class.javaPrimitiveType,
                String::class.java, String::class.java, Long::class.javaPrimitiveType, Int::class.javaPrimitiveType,
                Int::class.javaPrimitiveType, String::class.java, Int::class.javaPrimitiveType, String::class.java,
                Int::class.javaPrimitiveType, Int::class.javaPrimitiveType, Long::class.javaPrimitiveType,
                String::class.java, String::class.java, String::class.java, Int::class.javaPrimitiveType,
                Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorRef = it }
            // Arguments follow the declared parameter order, then the mask, then null in the
            // marker slot; required properties still throw missingProperty when absent, and
            // TimeTable applies its default for every parameter whose mask bit is set, for example
            // viewType when that key was missing.
            return constructor.newInstance(
                address ?: throw Util.missingProperty("address", "address", reader),
                appointmentSum,
                basepath ?: throw Util.missingProperty("basepath", "basepath", reader),
                classId ?: throw Util.missingProperty("classId", "classId", reader),
                endTime ?: throw Util.missingProperty("endTime", "endTime", reader),
                flag ?: throw Util.missingProperty("flag", "flag", reader),
                id ?: throw Util.missingProperty("id", "id", reader),
                livePath ?: throw Util.missingProperty("livePath", "livePath", reader),
                priceId,
                recordId ?: throw Util.missingProperty("recordId", "recordId", reader),
                role ?: throw Util.missingProperty("role", "role", reader),
                signin ?: throw Util.missingProperty("signin", "signin", reader),
                startTime ?: throw Util.missingProperty("startTime", "startTime", reader),
                teacherImg ?: throw Util.missingProperty("teacherImg", "teacherImg", reader),
                teacherName ?: throw Util.missingProperty("teacherName", "teacherName", reader),
                title ?: throw Util.missingProperty("title", "title", reader),
                viewType,
                mask0,
                null
            )
        }
    }

    /**
     * Emits one JSON object per TimeTable, delegating each value to the same adapters used for
     * reading.
     */
    override fun toJson(writer: JsonWriter, value: TimeTable?) {
        // A null value throws instead of writing JSON null, so nullable uses must go through
        // nullSafe().
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        // All seventeen properties are written in the order of options, including ones equal to
        // their defaults, so reading this output back always takes the direct-constructor branch.
        writer.beginObject()
        writer.name("address")
        this.stringAdapter.toJson(writer, value.address)
        writer.name("appointmentSum")
        this.intAdapter.toJson(writer, value.appointmentSum)
        writer.name("basepath")
        this.stringAdapter.toJson(writer, value.basepath)
        writer.name("classId")
        this.stringAdapter.toJson(writer, value.classId)
        writer.name("endTime")
        this.longAdapter.toJson(writer, value.endTime)
        writer.name("flag")
        this.intAdapter.toJson(writer, value.flag)
        writer.name("id")
        this.intAdapter.toJson(writer, value.id)
        writer.name("livePath")
        this.stringAdapter.toJson(writer, value.livePath)
        writer.name("priceId")
        this.intAdapter.toJson(writer, value.priceId)
        writer.name("recordId")
        this.stringAdapter.toJson(writer, value.recordId)
        writer.name("role")
        this.intAdapter.toJson(writer, value.role)
        writer.name("signin")
        this.intAdapter.toJson(writer, value.signin)
        writer.name("startTime")
        this.longAdapter.toJson(writer, value.startTime)
        writer.name("teacherImg")
        this.stringAdapter.toJson(writer, value.teacherImg)
        writer.name("teacherName")
        this.stringAdapter.toJson(writer, value.teacherName)
        writer.name("title")
        this.stringAdapter.toJson(writer, value.title)
        writer.name("viewType")
        this.intAdapter.toJson(writer, value.viewType)
        writer.endObject()
    }

    /**
     * Gives a fixed label naming the target type, shown when the adapter appears in logs or
     * debugging output.
     */
    override fun toString(): String {
        return "GeneratedJsonAdapter(TimeTable)"
    }
}
