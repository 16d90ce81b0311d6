package com.norrato.bean;

import com.norrato.topic.db.ChapterRecorder;

import java.util.List;

/**
 * The user's chapter records as the server keeps them; code 200 means success.
 */
public class TopicRecorderResponse {
    public int code;
    public List<ChapterRecorderResponse> list;

    /**
     * One chapter record, sent up as is and read back into a ChapterRecorder.
     */
    public static class ChapterRecorderResponse {
        public String testId;
        public String chapterName;
        public int topicMode;
        public long duration;
        public int hasSubmit;
        public long subTime;
        public int position;
        public String productType;
        public int notAnswerCount;
        public int topicCount;
        public int correctCount;
        public long startTime;
        public String userName;

        public ChapterRecorderResponse(ChapterRecorder recorder) {
            testId = recorder.testId;
            chapterName = recorder.chapterName;
            topicMode = recorder.topicMode.id;
            duration = recorder.duration;
            hasSubmit = recorder.hasSubmit ? 1 : 0;
            subTime = recorder.endTime;
            position = recorder.position;
            productType = recorder.productType;
            notAnswerCount = recorder.notAnswerCount;
            topicCount = recorder.topicCount;
            correctCount = recorder.correctCount;
            startTime = recorder.startTime;
            userName = recorder.userName;
        }
    }
}
