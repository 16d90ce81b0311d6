/*
 * Maps the result code of an SMS code request to a user message. Code 4003 uses the server's data
 * as the message, and the !! throws if that data is null.
 */
package com.norrato.hukao.user.login

import com.tellenix.entity.HttpResult

internal object SmsResultMapper {
    fun getMessageForResult(result: HttpResult<String>): String {
        return when (result.code) {
            300 -> "手机号不能为空"
            4001 -> "手机号格式错误"
            4002 -> "验证码发送中，请耐心等待"
            4003 -> result.data!!
            4004 -> "请求过于频繁，请稍后再试"
            5001, 5002 -> "发送失败，请重新尝试"
            5003 -> "服务器异常请重新尝试"
            else -> "未知错误"
        }
    }
}
