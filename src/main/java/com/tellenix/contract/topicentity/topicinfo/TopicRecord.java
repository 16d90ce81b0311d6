package com.tellenix.contract.topicentity.topicinfo;

/** The user's record of a chapter or test done: when it was last ended, in milliseconds. */
public class TopicRecord {
    private long endTime;

    public long getEndTime() {
        return endTime;
    }
}
