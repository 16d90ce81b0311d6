package com.tellenix.ixbebex.live.replay

/**
 * 回放播放器的状态回调
 */
interface ReplayPlayerListener {
    fun onPlayStart()

    fun onBufferProgress(position: Int)

    fun onPlayComplete()

    fun onPlayError(error: Int)
}
