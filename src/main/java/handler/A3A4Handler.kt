package handler

import com.norrato.topic.TopicEntity

class A3A4Handler : ChoiceHandler(TopicEntity.TopicType.A3A4, TopicEntity.TOPIC_UI_TYPE_SINGLE)
