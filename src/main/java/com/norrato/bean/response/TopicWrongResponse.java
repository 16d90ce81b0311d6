package com.norrato.bean.response;

/**
 * Wrong topics as they are sent to the server.
 */
public class TopicWrongResponse {

    /**
     * One wrong topic; id is the question id.
     */
    public static class TopicWrongItem {
        public int id;
    }
}
