package handler

import com.norrato.topic.TopicEntity
import com.tellenix.ixbebex.topic.entity.Topic

/**
 * 判断题：没有给出选项时用“正确/错误”
 */
class TrueOrFalseHandler : ChoiceHandler(TopicEntity.TopicType.TrueOrFalse, TopicEntity.TOPIC_UI_TYPE_JUDGE) {
    override fun createOptions(topic: Topic): List<String> =
        super.createOptions(topic).ifEmpty { listOf("正确", "错误") }
}
