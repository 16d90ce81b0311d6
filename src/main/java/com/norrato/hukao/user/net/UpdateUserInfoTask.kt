/*
 * Fetches the logged-in user's profile on the main coroutine scope and stores it locally. Each
 * step throws on error so that the surrounding retry wrapper sees the failure, and a failure that
 * comes back out of retry is only logged. On success, applyUserInfo replaces the stored info only
 * when it differs and then saves the login cookies.
 */
package com.norrato.hukao.user.net

import appcontext.AppContextHolder
import com.norrato.global.AppProductManager
import com.norrato.global.SessionCookieJar
import com.norrato.global.UserInfo
import com.norrato.global.UserInfoManager
import com.norrato.hukao.user.userinfo.createUserInfoApi
import com.tellenix.util.retry
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.launch
import timber.log.Timber

class UpdateUserInfoTask {

	companion object {
		private const val TAG = "更新用户信息"
	}

	private val scope = MainScope()
	private val userInfoRepository = createUserInfoApi()

	fun execute() {
		scope.launch {
			retry {
				// Without a stored account no request is made; the exception goes into the retry
				// path like a network error.
				val token = UserInfoManager.account ?: throw IllegalArgumentException("token为空，未登录")
				val result = userInfoRepository.getUserInfo(token)
				result.throwOnFail("获取用户信息失败")
				// A successful response with null data is also turned into a failure here.
				val userInfo = requireNotNull(result.data)
				applyUserInfo(userInfo)
				Timber.tag(TAG).d("获取用户信息成功:$userInfo")
			}.onFailure { Timber.tag(TAG).e(it, "获取用户信息失败") }

		}
	}

	/**
	 * The session cookie is saved even when the info is unchanged, so every successful fetch
	 * refreshes it with the current session id and account.
	 */
	private fun applyUserInfo(userInfo: UserInfo) {
		val oldUserInfo = UserInfoManager.userInfo

		// Only a differing value reaches updateUserInfo; an equal one is just logged.
		if (oldUserInfo == userInfo) {
			Timber.tag(TAG).i("用户信息无变化，无需更新")
		} else {
			Timber.tag(TAG).i("用户信息已变化")
			Timber.tag(TAG).d("用户信息已变化,old:$oldUserInfo new:$userInfo")
			UserInfoManager.updateUserInfo(userInfo)
		}

		//更新session到cookie
		SessionCookieJar.getInstance(AppContextHolder.get())
			.saveLoginCookies(
				UserInfoManager.sessionId,
				UserInfoManager.account,
				AppProductManager.getCurrentProductType()
			)
	}
}
