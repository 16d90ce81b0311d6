package handler

import com.norrato.topic.TopicEntity

class SingleChoiceHandler : ChoiceHandler(TopicEntity.TopicType.SingleChoice, TopicEntity.TOPIC_UI_TYPE_SINGLE)
