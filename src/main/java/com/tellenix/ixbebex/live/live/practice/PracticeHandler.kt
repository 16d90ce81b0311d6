package com.tellenix.ixbebex.live.live.practice

import com.bokecc.sdk.mobile.live.pojo.PracticeInfo
import com.bokecc.sdk.mobile.live.pojo.PracticeStatisInfo
import com.bokecc.sdk.mobile.live.pojo.PracticeSubmitResultInfo

/**
 * 直播间随堂练习事件
 */
interface PracticeHandler {
    fun handlePublish(info: PracticeInfo)

    fun handleStatis(info: PracticeStatisInfo)

    fun handleSubmitResult(info: PracticeSubmitResultInfo)

    fun handleStop(message: String)

    fun handleClose()
}
