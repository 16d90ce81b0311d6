package com.norrato.func.shop.order;

/**
 * What an order buys. The ordinal is the value that travels with an order (see getType).
 */
public enum OrderType {
    VideoCourse,
    TopicLib,
    Book,
    LiveAudition,
    LuckBuy,
    CourseUpdate,
    AccurateTopic;

    public int getType() {
        return ordinal();
    }
}
