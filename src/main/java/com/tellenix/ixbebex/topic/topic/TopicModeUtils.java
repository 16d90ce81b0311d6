/*
 * Both methods return their argument unchanged; onCreate passes the new performer and the host
 * through them.
 */
package com.tellenix.ixbebex.topic.topic;

import com.tellenix.ixbebex.topic.modes.TopicModePerformer;

public class TopicModeUtils {

    public static TopicModePerformer toPerformer(TopicModePerformer performer) {
        return performer;
    }

    public static TopicPageHost toTopicPageHost(TopicPageHost pageHost) {
        return pageHost;
    }
}
