/*
 * Process-wide holder of the current user session, which persists it through UserSessionStore and
 * publishes it through a LiveData. login, logout and updateUserInfo each check the main thread,
 * set the LiveData, write or clear storage, and then notify the matching listener list. The
 * starting value is the stored user, or the shared guest when storage returns null. hasLogin
 * counts a user as signed in only when the current user is not that guest instance and a non-empty
 * token is stored.
 */
package com.norrato.global

import android.content.Context
import androidx.annotation.IntDef
import androidx.annotation.MainThread
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.tellenix.contract.util.AppExecutors
import kotlinx.coroutines.MainScope
import timber.log.Timber
import java.util.Collections

@MainThread
object UserInfoManager : LegacyUserAccessor() {

    private const val TAG = "用户管理器"

    interface LoginListener {
        /**
         * The annotation limits reason arguments to the three constants below, but only for lint
         * at compile time; at runtime any Int is accepted.
         */
        @IntDef(LOGOUT_MANUAL, LOGOUT_KICKED, LOGOUT_EXPIRED)
        @Retention(AnnotationRetention.SOURCE)
        annotation class LogoutReason

        /**
         * When called from this class, checkUpdate is always true.
         */
        fun onLogin(userInfoManager: UserInfoManager, checkUpdate: Boolean)
        fun onLogout(@LogoutReason reason: Int)

        companion object {
            const val LOGOUT_MANUAL = 0
            const val LOGOUT_KICKED = 1
            const val LOGOUT_EXPIRED = 2
        }
    }

    interface UserInfoChangeListener {
        fun onUserInfoChanged(userInfoManager: UserInfoManager)
    }

    private val scope = MainScope()

    private val storage = UserSessionStore()

    /**
     * Storage is read once, when the object is first initialized; later changes only reach it
     * through the setters below.
     */
    private val _userLiveData = MutableLiveData(storage.getUserInfo() ?: UserInfo.getGuest())
    /**
     * Duplicates are kept, so a listener added twice gets each event twice, and remove drops only
     * one occurrence.
     */
    private val loginListeners: MutableList<LoginListener> =
        Collections.synchronizedList(ArrayList())

    private val userInfoListeners: MutableList<UserInfoChangeListener> =
        Collections.synchronizedList(ArrayList())

    private fun notifyLogin() {
        loginListeners.forEach {
            it.onLogin(this, true)
        }
    }

    private fun notifyLogout(reason: Int) {
        loginListeners.forEach {
            it.onLogout(reason)
        }
    }

    private fun notifyUserInfoChanged() {
        userInfoListeners.forEach {
            it.onUserInfoChanged(this)
        }
    }

    fun addLoginListener(listener: LoginListener) {
        loginListeners.add(listener)
    }

    fun addUserInfoChangeListener(listener: UserInfoChangeListener) {
        userInfoListeners.add(listener)
    }

    val sessionId: String?
        get() = storage.sessionId

    val account: String?
        get() = storage.userToken

    val userLiveData: LiveData<UserInfo>
        get() = _userLiveData

    /**
     * The non-null requirement holds because the LiveData starts with a value and every setter
     * here assigns a non-null UserInfo.
     */
    val userInfo: UserInfo
        get() = requireNotNull(_userLiveData.value)

    /**
     * 当前客户端是否登录
     */
    fun hasLogin(): Boolean {
        // Both conditions are needed: after login with a real user but an empty token, this still
        // returns false.
        return userInfo !== UserInfo.getGuest() && !account.isNullOrEmpty()
    }

    /**
     * 登录成功后调用，用于设置当前用户信息，并通知登录成功
     */
    @MainThread
    fun login(user: UserInfo, token: String, sessionId: String?) {
        // LiveData.setValue on the next line must itself run on the main thread.
        AppExecutors.checkMainThread()
        // The value is set before storage and listeners, so a login listener reading userInfo
        // already sees the new user.
        _userLiveData.value = user
        storage.saveSession(user, token, sessionId)
        notifyLogin()
        Timber.tag(TAG).i("已登录")
    }

    /**
     * 登出
     */
    @MainThread
    fun logout(@LoginListener.LogoutReason reason: Int) {
        AppExecutors.checkMainThread()
        // Restoring the shared guest instance makes hasLogin false through the identity check,
        // whatever storage still holds.
        _userLiveData.value = UserInfo.getGuest()
        storage.clear()

        notifyLogout(reason)
        Timber.tag(TAG).i("退出登录")
    }

    fun removeLoginListener(listener: LoginListener) {
        loginListeners.remove(listener)
    }

    fun removeUserInfoChangeListener(listener: UserInfoChangeListener) {
        userInfoListeners.remove(listener)
    }

    /**
     * 更新用户信息，并通知改变
     */
    @MainThread
    fun updateUserInfo(user: UserInfo) {
        AppExecutors.checkMainThread()
        // Unlike login, this leaves the token and session id untouched, replaces only the stored
        // user, and does not call the login listeners.
        _userLiveData.value = user

        storage.saveUserInfo(user)
        notifyUserInfoChanged()
        Timber.tag(TAG).i("用户信息改变")
    }

    @JvmStatic
    @Deprecated(
        message = "这个类是kotlin object,无需获取对象",
        replaceWith = ReplaceWith("this")
    )
    fun getInstance(): UserInfoManager {
        return this
    }

    @JvmStatic
    @Deprecated(
        message = "这个类是kotlin object，无需获取对象",
        replaceWith = ReplaceWith("this")
    )
    /**
     * The context is ignored; the result is the same object as from the no-argument overload.
     */
    fun getInstance(context: Context?): UserInfoManager {
        return this
    }
}
