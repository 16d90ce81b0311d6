/*
 * Callbacks a page host offers to the mode performer and page fragments: navigation, the topic
 * list and current position, revealing answers, saving answers and progress, and page settings
 * such as text scale and night mode. Topic3Activity implements it, backing the list and progress
 * with its view model and the pages with a ViewPager.
 */
package com.tellenix.ixbebex.topic.topic;

import android.view.View;

import androidx.annotation.Nullable;

import com.norrato.DBdefine.DoTopicInfo;
import com.norrato.enumerate.DoTopicInfoSerializeType;
import com.norrato.enumerate.TopicAnswerSerializeType;
import com.norrato.topic.TopicDesc;
import com.norrato.topic.TopicEntity;
import com.tellenix.ixbebex.topic.modes.TopicModePerformer;

import java.util.List;

public interface TopicPageHost {
    void showCurrentAnswer(boolean showAnswerImmediately);

    /**
     * 结束当前页面
     */
    void finishPage();

    float getTextScale();

    /**
     * 当前的DoTopicInfo，可能为空
     */
    @Nullable
    DoTopicInfo getCurrentDoTopicInfo();

    /**
     * Topic3Activity never returns null here, falling back to an empty list before topics load.
     */
    List<TopicDesc> getTopicList();

    /**
     * 当前位置
     */
    int getCurrentPosition();

    /**
     * 展示答题卡
     */
    void showTopicCard();

    /**
     * 设置 index 位对应的 topicStatus
     */
    void setItemState(int index, int topicStatus);

    /**
     * 保存当前 topic 的答案
     *
     * @param tag {@link TopicAnswerSerializeType}
     */
    void saveTopicAnswer(TopicAnswerSerializeType tag, String oId);

    /**
     * 更新答题状态
     */
    void onOptionSelected(int index, TopicEntity topicEntity, int answerStatus);

    TopicModePerformer getTopicModePerformer();

    /**
     * 保存答题卡对应的编号记录
     */
    void saveDoTopicInfo(DoTopicInfoSerializeType tag, String ids);

    /**
     * 切换到指定的位置
     *
     * @param index 下标位置
     */
    void moveToPage(int index, boolean smooth);

    /**
     * 获取试题来源
     */
    TopicLoader getDataSource();

    /**
     * 获取内嵌的toolbar
     */
    View getToolbar();

    boolean isNightMode();

    /**
     * Topic3Activity returns 0 while no topic list has loaded.
     */
    int getTopicCount();

    void reloadTopics();

    void applyShowAnswerType(TopicModePerformer.ShowAnswerType showAnswer);
}
