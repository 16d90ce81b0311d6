package handler

import com.norrato.topic.TopicEntity

class MultipleChoicesHandler : ChoiceHandler(TopicEntity.TopicType.MultipleChoices, TopicEntity.TOPIC_UI_TYPE_MULTIPLE)
