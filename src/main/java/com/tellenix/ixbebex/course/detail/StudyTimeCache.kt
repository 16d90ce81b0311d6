/*
 * Caches seconds per chapter and converts them to units of 2400 seconds, rounding up.
 */
package com.tellenix.ixbebex.course.detail

/**
 * 课程时长缓存
 */
class StudyTimeCache {

    @Volatile
    private var studyTimes: Map<Int, Long> = mapOf()

    private fun secondsToUnits(seconds: Long): Int {
        // Rounds up, so 2401 seconds gives 2 units and 0 gives 0.
        return Math.ceil(seconds.toDouble() / 60 / 40).toInt()
    }

    fun getChapterUnits(chapterId: Int): Int {
        val periods = studyTimes[chapterId] ?: 0
        return secondsToUnits(periods)
    }

    fun getChapterSeconds(chapterId: Int): Long {
        return studyTimes[chapterId] ?: 0
    }

    fun setStudyTimes(map: Map<Int, Long>) {
        studyTimes = map.toMap()
    }
}
