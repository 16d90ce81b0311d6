package com.norrato.annotation.topic;

import androidx.annotation.IntDef;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

public class TopicStatusAnnotations {

    /**
     * A wrong topic's status, one digit of TopicWrongBean's status queue: 0 to 2.
     */
    @IntDef({0, 1, 2})
    @Retention(RetentionPolicy.SOURCE)
    public @interface WrongStatus {
    }
}
