/*
 * Replay record. @Keep stops code shrinkers from removing or renaming it.
 */
package com.tellenix.ixbebex.live.replay.entity

import androidx.annotation.Keep

@Keep
data class ReplayInfo(
    val index: Int,
    val title:String,
    val roomId:String,
    val replayId:String,
    val sdkUserId:String
)
