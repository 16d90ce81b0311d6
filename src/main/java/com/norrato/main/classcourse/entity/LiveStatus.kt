package com.norrato.main.classcourse.entity

/** Where a live stands by the clock, see TimeTable.ensureLiveStats. */
enum class LiveStatus {
    LIVING, PLAY_BACK_PREPARING, PLAY_BACK_READY, NOT_ORDER, ORDERED
}
