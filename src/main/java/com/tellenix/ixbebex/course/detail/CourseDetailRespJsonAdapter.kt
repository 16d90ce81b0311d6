/*
 * Reads and writes CourseDetailResp as a JSON object by handing each of its three fields to a
 * sub-adapter obtained from Moshi at construction. fromJson matches each key against options by
 * index and stores its value in a nullable local. It builds the response only after endObject, so
 * keys may come in any order. toJson writes the three keys in a fixed order.
 */
package com.tellenix.ixbebex.course.detail

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

/**
 * Sub-adapters are resolved once here, so the Moshi instance must be able to supply adapters for
 * CourseInfo, a CourseGroup list and an Int-to-Long map.
 */
class CourseDetailRespJsonAdapter(moshi: Moshi) : JsonAdapter<CourseDetailResp>() {
    /**
     * The branches 0, 1 and 2 in fromJson follow the order of these names, so reordering them
     * changes which branch handles which key.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("cmsProductPrice",
            "tableListMap", "videoDdurationMap")

    private val detailAdapter: JsonAdapter<CourseDetailResp.CourseInfo> = moshi.adapter(CourseDetailResp.CourseInfo::class.java, emptySet(), "detail")

    private val listAdapter: JsonAdapter<List<CourseDetailResp.CourseGroup>> = moshi.adapter(Types.newParameterizedType(List::class.java, CourseDetailResp.CourseGroup::class.java), emptySet(), "list")

    /**
     * The boxed Int and Long classes are used because a parameterized Map type needs object types
     * for its keys and values.
     */
    private val chapterDurationAdapter: JsonAdapter<Map<Int, Long>> = moshi.adapter(Types.newParameterizedType(Map::class.java, Int::class.javaObjectType, Long::class.javaObjectType), emptySet(), "chapterDuration")

    override fun fromJson(reader: JsonReader): CourseDetailResp {
        var detail: CourseDetailResp.CourseInfo? = null
        var list: List<CourseDetailResp.CourseGroup>? = null
        var chapterDuration: Map<Int, Long>? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
            // An explicit JSON null for a required key throws here instead of leaving the field
            // unset.
            0 -> detail = detailAdapter.fromJson(reader) ?: throw Util.unexpectedNull("detail",
          "cmsProductPrice", reader)
            1 -> list = listAdapter.fromJson(reader) ?: throw Util.unexpectedNull("list",
          "tableListMap", reader)
            2 -> chapterDuration = chapterDurationAdapter.fromJson(reader) ?: throw Util.unexpectedNull("chapterDuration",
          "videoDdurationMap", reader)
            -1 -> {
              // Both the name and its value are skipped so the reader stays positioned at the next
              // key.
              reader.skipName()
              reader.skipValue()
            }
            }
        }
        reader.endObject()
        // A key that never appeared throws missingProperty. If a key repeats, the later value wins
        // because the local is overwritten.
        return CourseDetailResp(
                detail = detail ?: throw Util.missingProperty("detail", "cmsProductPrice", reader),
                list = list ?: throw Util.missingProperty("list", "tableListMap", reader),
                chapterDuration = chapterDuration ?: throw
            Util.missingProperty("chapterDuration", "videoDdurationMap", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value: CourseDetailResp?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("cmsProductPrice")
        detailAdapter.toJson(writer, value.detail)
        writer.name("tableListMap")
        listAdapter.toJson(writer, value.list)
        writer.name("videoDdurationMap")
        chapterDurationAdapter.toJson(writer, value.chapterDuration)
        writer.endObject()
    }

    /**
     * 38 is only the starting capacity of the builder.
     */
    override fun toString(): String = buildString(38) {
          append("GeneratedJsonAdapter(").append("CourseDetailResp").append(')')
     }
}
