package com.tellenix.ixbebex.live.live

/**
 * Barrage display in the landscape page: every message, none, or the teacher's only.
 */
enum class BarrageType {
    On,
    Off,
    OnlyTeacher
}
