/*
 * Immutable Moshi-mapped user record, where JSON names such as crmName, img, name and endTime map
 * to differently named properties. A single shared guest instance represents a signed-out user.
 * Construction rejects an empty username, and the masked name and the legacy-account check are
 * recomputed from the fields on each read.
 */
package com.norrato.global

import com.norrato.util.PhoneUtils
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import java.util.regex.Matcher
import java.util.regex.Pattern

/**
 * 用户信息的entity类，用于表示当前登录或者游客状态的用户对象。
 */
@JsonClass(generateAdapter = true)
data class UserInfo(
    @JvmField
    @Json(name = "username")
    val username: String,
    @Json(name = "crmName")
    val realName: String? = null,
    @Json(name = "img")
    val avatarUrl: String? = null,
    @Json(name = "id")
    val id: Long = 0,
    @Json(name = "name")
    val nickName: String? = null,
    @Json(name = "gender")
    val gender: Int = 0,
    @Json(name = "videoSource")
    val videoSource: Int = 0,
    @Json(name = "vip")
    val isVip: Boolean = false,
    @Json(name = "vipType")
    val vipType: String? = null,
    @Json(name = "vipStatus")
    val vipStatus: String? = null,
    @Json(name = "endTime")
    val vipEndTime: Long = 0,
    @Json(name = "audition")
    val isAudition: Boolean = false,
) {

    /**
     * 试用账号不能购买
     */
    fun isAuditionAccount(): Boolean = isAudition

    /**
     * Runs during construction, so Moshi parsing, copy() and direct calls all throw
     * IllegalArgumentException for an empty username; the guest name passes.
     */
    init {
        require(username.isNotEmpty()) { "用户名不能为空" }
    }

    val maskedName: String
        get() {
            // A null or empty nickName falls back to username, for example nickName "" masks the
            // username instead, and the masking itself is left to PhoneUtils.
            return PhoneUtils.getSafePhoneNum(nickName.takeUnless { it.isNullOrEmpty() } ?: username)
        }

    @Deprecated(
        message = "已过时",
        replaceWith = ReplaceWith("UserInfoManager.hasLogin()"),
    )
    fun isLoggedIn(): Boolean {
        return UserInfoManager.hasLogin()
    }

    val isLegacyAccount: Boolean
        /**
         * 用户名是否为2016开头的8位数字账号
         */
        get() {
            // Matches exactly eight characters starting with 2016 followed by four digits:
            // 20161234 matches, while 201612345 and 2016abcd do not.
            val p: Pattern = Pattern.compile("^2016[0-9]{4}$")
            val m: Matcher = p.matcher(username)
            return m.matches()
        }

    companion object {
        /**
         * UserInfoManager detects the guest by reference identity, so an equal UserInfo("guest")
         * built elsewhere is not treated as the guest.
         */
        private val GUEST: UserInfo = UserInfo("guest")

        fun getGuest(): UserInfo {
            return GUEST
        }
    }


}
