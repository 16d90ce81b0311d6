package handler

import com.tellenix.ixbebex.topic.entity.Topic

/**
 * 按题型生成选项、题型描述、界面类型和正确答案
 */
interface TopicTypeHandler {
    fun setup(subQuestionId: Int, subQuestionCount: Int, topic: Topic)

    fun createOptions(topic: Topic): List<String>

    fun getTopicTypeDesc(): String

    fun getUiType(): Int

    fun getRightAnswer(): String?
}
