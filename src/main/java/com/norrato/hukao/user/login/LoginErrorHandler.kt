/*
 * Turns a login failure into user feedback: a server error opens a blocking dialog, a coded error
 * shows its mapped toast, and anything else, including null, shows a generic network-error toast.
 */
package com.norrato.hukao.user.login

import androidx.appcompat.app.AppCompatActivity

import com.tellenix.contract.util.ToastUtil

class LoginErrorHandler(private val activity: AppCompatActivity) {
    fun handleError(error: Exception?) {
        when (error) {
            is LoginError.ServerError -> LoginValidateFailDialog.show(activity)
            is LoginError.CodeError -> ToastUtil.show(activity, error.toLoginMessage())
            else -> ToastUtil.show(activity, "网络错误，请重试")
        }
    }
}
