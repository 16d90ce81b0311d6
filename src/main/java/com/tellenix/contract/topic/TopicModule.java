/*
 * Contract for opening question screens from a Context: the mock exam, wrong-answer analysis at a
 * given question index, wrong-answer practice by product type, and the favourites or notes screen
 * chosen by a flag.
 */
package com.tellenix.contract.topic;

import android.content.Context;

import logging.CooperateHandler;

public interface TopicModule extends CooperateHandler {

    /**
     * 启动模拟考试界面
     */
    void startTestPaperAct(Context context);

    /**
     * 启动错题解析界面
     */
    void startTopicWrongAct(Context context, String wrongTopic, int questionIndex);

    //用于练习错题

    /**
     * 启动错题练习界面
     *
     * @param productType 产品类型
     */
    void startWrongTopicPractice(Context context, int productType);


    /**
     * 启动收藏或者笔记界面
     *
     * @param isNoteAvtivity 是否启动笔记界面
     */
    void startShoucangAndBiji(Context context, boolean isNoteAvtivity);
}
