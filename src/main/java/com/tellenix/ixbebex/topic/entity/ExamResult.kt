package com.tellenix.ixbebex.topic.entity

import androidx.annotation.Keep
import java.io.Serializable

/**
 *  This class is used to record examination results.
 * */
@Keep
data class ExamResult(val id: String, val testTitle: String, val testUnitName: String,
                      val correct: Int, val duration: String, val chapterId: Int,
                      val submitTime: Long, val doTopicCount: Int, val total: Int) : Serializable
