package com.tellenix.ixbebex.topic.wrong

import model.TopicTypeCategory

/**
 * 包装后的我的错题数据.
 *
 */
data class TopicWrongWrapper(
    val topicTypeCategoryList: List<TopicTypeCategory>,
    val topicList: List<TopicWrong.TopicCategory>
)
