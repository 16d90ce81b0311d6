package com.tellenix.ixbebex.live.live.lottery

/**
 * 直播间抽奖事件
 */
interface LotteryHandler {
    fun handleStart(message: String)

    fun handleStop(message: String)

    fun handleResult(show: Boolean, lotteryCode: String, lotteryId: String, winnerName: String)
}
