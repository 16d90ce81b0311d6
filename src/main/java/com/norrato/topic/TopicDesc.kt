/*
 * Serializable summary of one question as read by Moshi: its correct answer, ids, type, chapter
 * and the user's answer, plus screen-side values kept outside the constructor. isAnswerCorrect and
 * isRight judge the stored answer. unionId joins the two ids as numbers, so questionId "12" and
 * questionBId "5" give "125", and a null or non-numeric part counts as 0. equals and hashCode
 * cover only the constructor values.
 */
package com.norrato.topic

import androidx.annotation.Keep

import util.StringUtils

import com.squareup.moshi.JsonClass

import java.io.Serializable

/**
 * 试题题干摘要信息
 */
@Keep
@JsonClass(generateAdapter = true)
data class TopicDesc constructor(
    /**
     * 正确答案
     */
    val questionAnswer: String?,
    val questionBId: String?,
    /**
     * 试题ID
     */
    val questionId: String,
    /**
     * 题型
     */
    val questionType: String,
    /**
     * 试题所属的章节id
     */
    val charpterId: String,
    val testId: Int,
    /**
     * 作答的答案
     */
    var ansow: String?,
) : Serializable {
    /**
     * 试题是否有对应的答案
     */
    val isEnableJudgeType: Boolean
        get() = !questionAnswer.isNullOrBlank()

    /**
     * 由试题ID和questionBId拼成的联合id
     */
    val unionId: String
        get() = ("" + (questionId.toIntOrNull() ?: 0)) + (questionBId?.toIntOrNull() ?: 0)

    /**
     * 答案是否正确
     */
    fun isAnswerCorrect(defaultValue: Boolean): Boolean {
        // When the type maps to Analysis, the caller's defaultValue is returned unchanged; every
        // other type is compared through StringUtils.isSameAnswer.
        return when (TopicEntity.TopicType.convert2TopicType(questionType)) {
            // 解析题返回默认值
            TopicEntity.TopicType.Analysis -> defaultValue
            else -> {
                (StringUtils.isSameAnswer(ansow, questionAnswer))
            }
        }
    }

    var isHasModify: Boolean = false

    /**
     * Unlike isAnswerCorrect, this is plain string equality, so two nulls count as right and any
     * difference in spacing counts as wrong.
     */
    fun isRight(): Boolean {
        return questionAnswer == ansow
    }

    var index: Int = 0

    var isShowAnswer: Boolean = false

    /**
     * index, isHasModify and isShowAnswer are left out, so changing them never affects equality or
     * hash; ansow is included, so changing it after the object is stored in a hash set or used as
     * a map key changes its hash.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true

        if (other !is TopicDesc) return false

        if (questionAnswer != other.questionAnswer) return false
        if (questionBId != other.questionBId) return false
        if (questionId != other.questionId) return false
        if (questionType != other.questionType) return false
        if (charpterId != other.charpterId) return false
        if (testId != other.testId) return false
        if (ansow != other.ansow) return false

        return true
    }

    override fun hashCode(): Int {
        var result = questionAnswer?.hashCode() ?: 0
        result = 31 * result + (questionBId?.hashCode() ?: 0)
        result = 31 * result + questionId.hashCode()
        result = 31 * result + questionType.hashCode()
        result = 31 * result + charpterId.hashCode()
        result = 31 * result + testId.hashCode()
        result = 31 * result + (ansow?.hashCode() ?: 0)
        return result
    }
}
