package handler

import com.norrato.topic.TopicEntity
import com.tellenix.ixbebex.topic.entity.Topic

/**
 * 选择题：选项取 answerA..answerE 中非空的几项
 */
open class ChoiceHandler(private val topicType: TopicEntity.TopicType, private val uiType: Int) : TopicTypeHandler {
    protected var topic: Topic? = null

    override fun setup(subQuestionId: Int, subQuestionCount: Int, topic: Topic) {
        this.topic = topic
    }

    override fun createOptions(topic: Topic): List<String> =
        if (topic.optionsList.isNotEmpty()) topic.optionsList
        else listOf(topic.answerA, topic.answerB, topic.answerC, topic.answerD, topic.answerE).filter { !it.isNullOrBlank() }

    override fun getTopicTypeDesc(): String = topicType.desc

    override fun getUiType(): Int = uiType

    override fun getRightAnswer(): String? = topic?.questionAnswer?.trim()?.uppercase()
}
