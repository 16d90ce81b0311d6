/*
 * Describes the course detail payload as Moshi data classes: a CourseInfo header, groups of
 * courses each holding chapters, and a map from Int keys to Long durations. The @Json annotations
 * map wire names to property names, so a property can be renamed without changing the JSON it
 * reads or writes.
 */
package com.tellenix.ixbebex.course.detail

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * 课程详情结构
 * */
@JsonClass(generateAdapter = true)
data class CourseDetailResp(

    /**
     * 课程价格与基本信息
     * */
    @Json(name = "cmsProductPrice")
    val detail: CourseInfo,

    @Json(name = "tableListMap")
    val list: List<CourseGroup>,

    @Json(name = "videoDdurationMap")
    val chapterDuration: Map<Int, Long>
) {

    /**
     * desc is the only nullable field in the payload, so a missing or null memo is accepted while
     * every other field is required.
     */
    @JsonClass(generateAdapter = true)
    data class CourseInfo(

        @Json(name = "name")
        val title: String,

        @Json(name = "memo")
        val desc: String?,
    )


    /**
     * 课程分组
     * */
    @JsonClass(generateAdapter = true)
    data class CourseGroup(

        /**
         * 不是年份，相当于title
         * */
        @Json(name = "years")
        val title: String,

        @Json(name = "tableList")
        val list: List<Course>,
    ) {
        /**
         * 所有章节
         * */
        val chapters: List<Chapter>
            get() = list.flatMap { it.list }
    }

    /**
     * CourseGroup.chapters flattens these lists across all courses of a group, keeping course
     * order first and chapter order second.
     */
    @JsonClass(generateAdapter = true)
    data class Course(

        @Json(name = "classId")
        val classId: Int,

        @Json(name = "className")
        val title: String,

        @Json(name = "chapters")
        val list: List<Chapter>,

        )

    /**
     * Both fields are required; CourseDetailResp_ChapterJsonAdapter throws if either is missing or
     * null.
     */
    @JsonClass(generateAdapter = true)
    data class Chapter(
        @Json(name = "chapterId")
        val chapterId: Int,
        @Json(name = "title")
        val title: String,
    ) {
        /**
         * Recomputed on every read; for example, chapterId 42 gives "42".
         */
        val chapterIdText: String
            get() = chapterId.toString()
    }
}
