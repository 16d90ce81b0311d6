package handler

import com.norrato.topic.TopicEntity

/**
 * 混合题：答案多于一个字母时按多选显示
 */
class MixHandler : ChoiceHandler(TopicEntity.TopicType.Mix, TopicEntity.TOPIC_UI_TYPE_SINGLE) {
    override fun getUiType(): Int =
        if ((getRightAnswer()?.length ?: 0) > 1) TopicEntity.TOPIC_UI_TYPE_MULTIPLE else TopicEntity.TOPIC_UI_TYPE_SINGLE
}
