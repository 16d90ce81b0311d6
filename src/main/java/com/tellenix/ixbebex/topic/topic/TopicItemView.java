/*
 * Implemented by the pager's page fragments; Topic3Activity checks instanceof before calling, so
 * other fragments are skipped. Updates answer visibility, status and text size.
 */
package com.tellenix.ixbebex.topic.topic;

public interface TopicItemView {

    void setAnswerShown(boolean showAnswer);

    /**
     * 设置试题状态
     *
     * @param topicStatus {@link com.norrato.DBdefine.tables.TopicAnswerTable.AnswerModeDef}
     */
    @Deprecated
    void setTopicStatus(@com.norrato.DBdefine.tables.TopicAnswerTable.AnswerModeDef int topicStatus);

    @Deprecated
    void setLegacyShowAnswer(boolean isShow);

    void setTextScale(float scale);
}
