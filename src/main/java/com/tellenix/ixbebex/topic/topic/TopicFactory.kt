/*
 * Turns one API Topic into a TopicEntity off the main thread. Ids are parsed from strings, and
 * sub-question position and count are derived from the parent subject. Rich text fields are passed
 * through formatText. A handler chosen by the topic's original type then supplies options, type
 * description, UI type and, when it has one, a replacement right answer.
 */
package com.tellenix.ixbebex.topic.topic

import helper.SubQuestionHelper
import handler.A3A4Handler
import handler.AnalysisHandler
import handler.CooperateHandler
import handler.MaterialAnalysisHandler
import handler.MixHandler
import handler.MultipleChoicesHandler
import handler.SingleChoiceHandler
import handler.TopicTypeHandler
import handler.TrueOrFalseHandler
import com.norrato.topic.TopicDesc
import com.norrato.topic.TopicEntity
import com.norrato.topic.TopicExtension
import com.tellenix.ixbebex.topic.entity.Topic
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

object TopicFactory {

    /**
     * The when covers every TopicType value with no else branch, so adding a type to the enum will
     * not compile until a handler is mapped here.
     */
    private fun createHandler(topicType: TopicEntity.TopicType): TopicTypeHandler {
        return when (topicType) {
            TopicEntity.TopicType.SingleChoice -> SingleChoiceHandler()
            TopicEntity.TopicType.MultipleChoices -> MultipleChoicesHandler()
            TopicEntity.TopicType.Mix -> MixHandler()
            TopicEntity.TopicType.A3A4 -> A3A4Handler()
            TopicEntity.TopicType.Analysis -> AnalysisHandler()
            TopicEntity.TopicType.Cooperate -> CooperateHandler()
            TopicEntity.TopicType.TrueOrFalse ->  TrueOrFalseHandler()
            TopicEntity.TopicType.MaterialAnalysis -> MaterialAnalysisHandler()
        }
    }

    /**
     * Runs on Dispatchers.Default; index becomes both the constructor index and sortedIndex.
     */
    suspend fun assembleTopic(
        index: Int,
        apiTopic: Topic,
        extension: TopicExtension?,
        topicDesc: TopicDesc?
    ) = withContext(Dispatchers.Default) {
        TopicEntity(index).apply {
            // A null or non-numeric id such as "12a" becomes 0, and that 0 is also passed to the
            // sub-question helpers.
            val intQuestionBId = apiTopic.questionBId?.toIntOrNull() ?: 0
            val cTopicCount = SubQuestionHelper.getSubQuestionCount(apiTopic.preTestSubject, intQuestionBId)
            val currentIndex = SubQuestionHelper.getSubQuestionIndex(apiTopic.preTestSubject, intQuestionBId)
            val originalTopicType = TopicEntity.TopicType.convert2TopicType(apiTopic.questionType)
            //题目顺序索引
            sortedIndex = index
            //总试题id
            questionId = apiTopic.questionId?.toIntOrNull() ?: 0
            //子试题id
            subQuestionId = intQuestionBId
            //题目原始类型
            setOriginalTopicType(originalTopicType)
            //章节id
            chapterId = apiTopic.charpterId?.toIntOrNull() ?: 0
            //试卷id
            testId = apiTopic.testId
            subQuestionIndex = currentIndex
            subQuestionCount = cTopicCount
            testSubject = SubQuestionHelper.formatText(apiTopic.testSubject)
            commonSubject = SubQuestionHelper.formatText(apiTopic.commonTestSubject)
            rightAnswer = apiTopic.questionAnswer
            analysis = SubQuestionHelper.formatText(apiTopic.analysis)
            // Empty string when either topicDesc or its ansow is null.
            userAnswer = topicDesc?.ansow ?: ""
            audioId = apiTopic.audioId
            gifUrl = apiTopic.gifUrl
            val topicHandler = createHandler(originalTopicType)
            // setup is given the sub-question id and count before the handler is asked for
            // options, descriptions or an answer.
            topicHandler.setup(subQuestionId, cTopicCount, apiTopic)
            options.addAll(topicHandler.createOptions(apiTopic))
            topicTypeDesc = topicHandler.getTopicTypeDesc()
            uiType = topicHandler.getUiType()
            val answer = topicHandler.getRightAnswer()
            // The API's questionAnswer stays in place unless the handler returns a non-empty
            // answer; for example, a handler answer of "" keeps the API value.
            if (!answer.isNullOrEmpty()) {
                rightAnswer = answer
            }
            this.extension = extension
        }
    }
}
