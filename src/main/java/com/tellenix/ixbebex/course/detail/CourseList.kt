package com.tellenix.ixbebex.course.detail

/**
 * 标题下面带有课程列表的分类数据项。
 */
data class CourseList(
    val title: String,          //分类的标题。
    val list: List<Course>      //该分类下的课程列表。
) {


    data class Course(
        val classId: Int,
        val title: String,              //课程标题。
        val list: List<Chapter>,        //课程分章节信息。
        val classHour: Int              //课时时长。
    ) {

        /**
         * 是否包含“最终章节”。
         */
        fun hasLastChapter(): Boolean {
            // 获取课程项下所有小节中的“最后一个章节”对象,若没获取到，则说明没有“最后一个章节”
            var finalChapter: Chapter? = list.lastOrNull { it.isLast }
            // Same as any chapter being marked isLast; an empty chapter list gives false.
            return finalChapter != null
        }
    }

    data class Chapter(
        val chapterId: String, //章节ID。
        val title: String, //章节标题。
        val classHour: Int, //课时时长。
        val progress: Int    //播放进度。
        , val isLast: Boolean  //是否为“最终章节”
    )

}
