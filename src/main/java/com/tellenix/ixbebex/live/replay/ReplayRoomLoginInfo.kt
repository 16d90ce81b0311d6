package com.tellenix.ixbebex.live.replay

import com.bokecc.sdk.mobile.live.Exception.DWLiveException
import com.bokecc.sdk.mobile.live.pojo.TemplateInfo

/**
 * 存放登录回放直播间的返回信息
 *
 * @property isSuccess true表示登录成功，false表示登录失败
 * @property templateInfo 当登录失败时，不存在该值
 * @property dwLiveException 当登录成功时，不存在该值
 *
 */
data class ReplayRoomLoginInfo(
        val isSuccess: Boolean,
        val templateInfo: TemplateInfo?,
        val dwLiveException: DWLiveException?
)
