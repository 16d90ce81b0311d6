/*
 * Reads and writes AppVersion as a JSON object with the keys apkName, apkVersion, apkVersionCode,
 * apkVersionDesc and apkVersionType. fromJson matches each key by its index in options and decodes
 * it with the adapter for its type. It also records in a bit mask which defaulted fields were
 * present. toJson writes all five keys back in a fixed order. The synthetic defaults constructor
 * is looked up only when some defaulted field is absent, and it is then cached for later calls.
 */
package com.tellenix.ixbebex.app.update.version

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

/**
 * Description : 解析 [AppVersion] ，使用 kotlin-codegen
 */
class AppVersionJsonAdapter(moshi: Moshi) : JsonAdapter<AppVersion>() {
    /**
     * The index of each name here is its case number in fromJson, so this order must match the
     * when branches.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("apkName", "apkVersion",
        "apkVersionCode", "apkVersionDesc", "apkVersionType")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter<String>(String::class.java,
        emptySet(), "downloadUrl")

    private val longAdapter: JsonAdapter<Long> = moshi.adapter<Long>(Long::class.javaPrimitiveType,
        emptySet(), "versionCode")

    private val nullableStringAdapter: JsonAdapter<String?> =
        moshi.adapter<String?>(String::class.java, emptySet(), "updateDesc")

    private val intAdapter: JsonAdapter<Int> = moshi.adapter<Int>(Int::class.javaPrimitiveType,
        emptySet(), "updateType")

    /**
     * Volatile so a constructor cached by one thread is seen by others; a race between threads
     * only repeats the reflective lookup.
     */
    @Volatile
    private var constructorRef: Constructor<AppVersion>? = null

    override fun fromJson(reader: JsonReader): AppVersion {
        var downloadUrl: String? = null
        var versionName: String? = null
        var versionCode: Long? = 0L
        var updateDesc: String? = null
        var updateType: Int? = 0
        // Bit i stands for constructor parameter i, and a set bit means that parameter was not in
        // the JSON and takes its Kotlin default; starting at -1 marks every parameter as missing.
        var mask0 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> downloadUrl = stringAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("downloadUrl", "apkName", reader)
                1 -> versionName = stringAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("versionName", "apkVersion", reader)
                2 -> {
                    versionCode = longAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("versionCode", "apkVersionCode", reader)
                    // Clears bit 2, which belongs to the versionCode parameter.
                    mask0 = mask0 and 0xfffffffb.toInt()
                }
                3 -> {
                    updateDesc = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0xfffffff7.toInt()
                }
                4 -> {
                    updateType = intAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("updateType", "apkVersionType", reader)
                    mask0 = mask0 and 0xffffffef.toInt()
                }
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // 0xffffffe3 is -1 with bits 2, 3 and 4 cleared, meaning all three defaulted fields were
        // read. For example, JSON without apkVersionDesc leaves bit 3 set, so mask0 is 0xffffffeb
        // and the defaults constructor path is taken, giving updateDesc its null default.
        return if (mask0 == 0xffffffe3.toInt()) {
            // All parameters with defaults are set, invoke the constructor directly
            AppVersion(
                downloadUrl = downloadUrl ?: throw Util.missingProperty("downloadUrl", "apkName",
                        reader),
                versionName = versionName ?: throw Util.missingProperty("versionName", "apkVersion",
                    reader),
                versionCode = versionCode!!,
                updateDesc = updateDesc,
                updateType = updateType!!
            )
        } else {
            // Reflectively invoke the synthetic defaults constructor
            val localConstructor: Constructor<AppVersion> = this.constructorRef ?:
                    AppVersion::class.java.getDeclaredConstructor(String::class.java, String::class.java,
                Long::class.javaPrimitiveType, String::class.java, Int::class.javaPrimitiveType,
                Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also {
                    this.constructorRef = it
                }
            // The arguments follow the synthetic constructor: the five fields, then mask0 to say
            // which defaults to apply, then null for the marker. A missing required name still
            // throws before the call.
            localConstructor.newInstance(
                downloadUrl ?: throw Util.missingProperty("downloadUrl", "apkName", reader),
                versionName ?: throw Util.missingProperty("versionName", "apkVersion", reader),
                versionCode,
                updateDesc,
                updateType,
                mask0,
                null
            )
        }
    }

    override fun toJson(writer: JsonWriter, value_: AppVersion?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        // updateDesc goes through the nullable adapter, so a null description is written as JSON
        // null rather than failing.
        writer.beginObject()
        writer.name("apkName")
        stringAdapter.toJson(writer, value_.downloadUrl)
        writer.name("apkVersion")
        stringAdapter.toJson(writer, value_.versionName)
        writer.name("apkVersionCode")
        longAdapter.toJson(writer, value_.versionCode)
        writer.name("apkVersionDesc")
        nullableStringAdapter.toJson(writer, value_.updateDesc)
        writer.name("apkVersionType")
        intAdapter.toJson(writer, value_.updateType)
        writer.endObject()
    }

    override fun toString(): String {
        return StringBuilder(32)
            .append("GeneratedJsonAdapter(").append("AppVersion").append(')')
            .toString()
    }
}
