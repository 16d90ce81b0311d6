/*
 * Describes a course listing as titled groups of courses, where each course holds chapters with
 * playback progress. Course.hasLastChapter reports whether any of its chapters is flagged as the
 * final one.
 */
package com.tellenix.ixbebex.course.detail

/**
 * 标题下面带有课程列表的分类数据项。
 */
data class CourseList(
    val title: String,          //分类的标题。
    val list: List<Course>      //该分类下的课程列表。
) {


    data class Course(
        val courseClassId: Int,
        val title: String,              //课程标题。
        val chapterList: List<Chapter2>,        //课程分章节信息。
        val duration: Int              //课时时长。
    ) {

        /**
         * 是否包含“最终章节”。
         */
        fun hasLastChapter(): Boolean {
            // 获取课程项下所有小节中的“最后一个章节”对象,若没获取到，则说明没有“最后一个章节”
            var finalChapter: Chapter2? = chapterList.lastOrNull { it.isFinalChapter }
            // lastOrNull returns null only when no chapter has isFinalChapter set, which includes
            // an empty chapterList. The result is therefore the same as any { it.isFinalChapter }.
            return finalChapter != null
        }
    }

    data class Chapter2(
        val chapterKey: String, //章节ID。
        val chapterTitle: String, //章节标题。
        val duration: Int, //课时时长。
        val progressPercent: Int    //播放进度。
        , val isFinalChapter: Boolean  //是否为“最终章节”
    )

}
