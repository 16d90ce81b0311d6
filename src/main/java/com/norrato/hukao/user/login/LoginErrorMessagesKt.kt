/*
 * Maps a login error code to a fixed message, and falls back to a generic login-failed text for
 * any unlisted code.
 */
package com.norrato.hukao.user.login

fun LoginError.CodeError.toLoginMessage(): String {
    return when (this.code) {
        500 -> "服务器错误"
        304 -> "请使用绑定手机号登录"
        306 -> "试听账号试听过期，请联系开课老师"
        307 -> "手机号未注册"
        308 -> "账号或密码不正确"
        311 -> "验证码不能为空"
        312 -> "验证码已失效"
        313 -> "验证码错误"
        else -> "登录失败"
    }
}
