package handler

import com.norrato.topic.TopicEntity

class AnalysisHandler : ChoiceHandler(TopicEntity.TopicType.Analysis, TopicEntity.TOPIC_UI_TYPE_ANALYZE)
