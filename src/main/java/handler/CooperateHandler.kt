package handler

import com.norrato.topic.TopicEntity

class CooperateHandler : ChoiceHandler(TopicEntity.TopicType.Cooperate, TopicEntity.TOPIC_UI_TYPE_SINGLE)
