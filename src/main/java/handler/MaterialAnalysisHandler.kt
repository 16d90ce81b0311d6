package handler

import com.norrato.topic.TopicEntity

class MaterialAnalysisHandler : ChoiceHandler(TopicEntity.TopicType.MaterialAnalysis, TopicEntity.TOPIC_UI_TYPE_ANALYZE)
