/*
 * Masks the logged-in user's name for display when it is an 11-digit number, and holds the
 * cancellation agreement page address as a constant.
 */
package com.norrato.hukao.user.cancel

import android.content.Context
import android.text.TextUtils
import com.norrato.global.UserInfoManager

object CancelHelper {

    const val AGREEMENT_URL = "https://static.example/res/app/user_cancel_agreement.html"

    fun maskPhone(context: Context): String {
        val userInfo = UserInfoManager.getInstance(context)
        val phone = userInfo.getUserName()
        // Example: 12345678901 becomes 123****8901; any other name is returned unchanged.
        return if (TextUtils.isDigitsOnly(phone) && phone.length == 11) {
            phone.take(3) + "****" + phone.takeLast(4)
        } else {
            phone
        }
    }
}
