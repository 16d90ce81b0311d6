/*
 * Holds parsed course info together with a list of group strings and an index.
 */
package com.tellenix.ixbebex.course.detail

data class CourseDetail(
    val courseInfo: CourseDetailResp.CourseInfo,
    val groups: List<String>,
    val showIndex: Int
)
