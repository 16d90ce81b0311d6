package com.tellenix.ixbebex.topic

/**
 * 做题记录的类型，value 为上传记录时的 type
 */
enum class TopicType(val value: Int) {
    Chapter(1),
    Exam(2),
    HistoryExam(3),
    Accurate(4)
}
