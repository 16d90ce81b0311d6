package com.tellenix.ixbebex.course.intro

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonDataException
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

/**
 * Reads the whole intro as a JSON value tree and builds the DTO from it; a missing required field
 * fails the read. Writing is not needed by the app.
 */
internal class CourseIntroDTOJsonAdapter(
    @Suppress("UNUSED_PARAMETER") moshi: Moshi
) : JsonAdapter<CourseIntroDTO>() {

    override fun fromJson(reader: JsonReader): CourseIntroDTO {
        val root = reader.readJsonValue() as? Map<*, *> ?: throw JsonDataException("课程介绍为空")
        val info = root.obj("courseInfo")
        return CourseIntroDTO(
            courseInfo = CourseIntroDTO.CourseInfo(
                courseName = info.str("courseName"),
                description = info["description"]?.toString().orEmpty(),
                price = info.num("price").toFloat(),
                isActivity = info["isActivity"] == true,
                productId = info["productId"]?.let { if (it is Number) it.toLong().toString() else it.toString() }.orEmpty(),
            ),
            isPurchased = root["isPurchased"] == true,
            detail = CourseIntroDTO.Detail((root["detail"] as? Map<*, *>)?.get("url") as? String),
            catalog = root.list("catalog").map { group ->
                CourseIntroDTO.CourseGroup(group.str("title"), group.list("courses").map { course ->
                    CourseIntroDTO.Course(course.str("title"), course.list("chapters").map { chapter ->
                        CourseIntroDTO.Chapter(chapter.num("chapterId").toInt(), chapter.str("title"),
                            chapter.list("studyRecordList").map { video ->
                                CourseIntroDTO.AuditionVideo(video.str("videoId"), video["recordId"]?.toString().orEmpty(),
                                    video.str("title"), video.num("duration").toLong())
                            })
                    })
                })
            },
            studyTimes = (root["studyTimes"] as? Map<*, *>).orEmpty().entries
                .mapNotNull { (k, v) -> k.toString().toIntOrNull()?.let { it to (v as Number).toLong() } }.toMap(),
        )
    }

    override fun toJson(writer: JsonWriter, value: CourseIntroDTO?) {
        throw UnsupportedOperationException("CourseIntroDTO is read only")
    }

    private fun Map<*, *>.obj(name: String): Map<*, *> =
        this[name] as? Map<*, *> ?: throw JsonDataException("缺少 $name")

    private fun Map<*, *>.str(name: String): String =
        this[name]?.toString() ?: throw JsonDataException("缺少 $name")

    private fun Map<*, *>.num(name: String): Number = when (val v = this[name]) {
        is Number -> v
        is String -> v.toDoubleOrNull() ?: throw JsonDataException("$name 不是数字")
        else -> throw JsonDataException("缺少 $name")
    }

    @Suppress("UNCHECKED_CAST")
    private fun Map<*, *>.list(name: String): List<Map<*, *>> =
        (this[name] as? List<*>).orEmpty().filterIsInstance<Map<*, *>>()

    override fun toString(): String = "GeneratedJsonAdapter(CourseIntroDTO)"
}
