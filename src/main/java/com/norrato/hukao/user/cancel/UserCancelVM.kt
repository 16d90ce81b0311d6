/*
 * Drives account cancellation from the UI. Each request method starts a coroutine in
 * viewModelScope, sets the shared loading flag around the network call, and returns a new LiveData
 * that receives one result. Requesting a code sends the stored user name to the repository and, on
 * success, starts a 60-second countdown exposed through getCountDown. Submitting the code logs the
 * user out on success.
 */
package com.norrato.hukao.user.cancel

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.norrato.global.UserInfoManager
import com.norrato.util.AppLog
import com.tellenix.entity.HttpResult
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import timber.log.Timber

class UserCancelVM(application: Application) : AndroidViewModel(application) {

    companion object {
        private const val TAG = "用户注销"
    }

    /**
     * Built on first use, so the API is only created once a request is made.
     */
    private val repository: UserCancelApi by lazy {
        provideCancelApi(application)
    }

    /**
     * Kept so that a later successful code request does not start a second countdown while one is
     * running.
     */
    private var countDownJob: Job? = null

    private val _countDown = MutableLiveData<Int>()
    private val countDown: LiveData<Int> = _countDown

    private val _loading = MutableLiveData<Boolean>()
    private val loading: LiveData<Boolean> = _loading

    // ============ 业务接口 ============

    fun getCountDown(): LiveData<Int> = countDown

    fun getLoading(): LiveData<Boolean> = loading

    /**
     * Each call returns its own LiveData, so observers of an earlier call never see later results.
     * An exception, including a failed cast of the ticket, becomes NetworkError.
     */
    fun getVerifyCode(): LiveData<CancelState> {
        val liveData = MutableLiveData<CancelState>()
        viewModelScope.launch {
            _loading.value = true
            val state = try {
                sendVerifyCode()
            } catch (e: Exception) {
                Timber.tag(TAG).e(e, "获取验证码失败")
                CancelState.NetworkError
            }
            // Loading is cleared after the result is posted on every path, because the try
            // expression catches Exception instead of rethrowing.
            liveData.value = state
            _loading.value = false
        }
        return liveData
    }

    fun performCancel(verifyCode: String): LiveData<Pair<Boolean, String>> {
        val liveData = MutableLiveData<Pair<Boolean, String>>()
        viewModelScope.launch {
            _loading.value = true
            val result = try {
                val username=UserInfoManager.getInstance(getApplication()).getUserName()
                val result = repository.performCancel(username, verifyCode)
                AppLog.log(TAG, result.toString())
                if (result.isSuccess()) {
                    AppLog.log(TAG, "注销成功，退出登录")

                    // Logout runs before the success pair is posted to observers.
                    UserInfoManager.getInstance(getApplication()).logout(1)

                    Pair(true, "注销成功")
                } else {
                    // The server message is preferred; a null msg falls back to the default text.
                    Pair(false, result.msg ?: "注销失败，请重试")
                }
            } catch (e: Exception) {
                AppLog.logError(TAG, e)
                Pair(false, "网络错误，请重试")
            }
            liveData.value = result
            _loading.value = false
        }
        return liveData
    }

    /**
     * 发送验证码逻辑，返回目标状态。
     */
    private suspend fun sendVerifyCode(): CancelState {
        val username=UserInfoManager.getInstance(getApplication()).getUserName()
        val result = repository.getVerifyCode(username)
        Timber.tag(TAG).d("获取验证码,code:${result.code}")
        return when {
            result.isSuccess() -> {
                startCountDown()
                CancelState.CodeSent
            }
            result.code == 4003 -> {
                // A null data gives an empty ticket; a non-String data throws and ends up as
                // NetworkError in the caller.
                val ticket = (result.data as String?) ?: ""
                CancelState.CaptchaRequired(username, ticket)
            }
            else -> CancelState.NetworkError
        }
    }

    /**
     * 开始 60s 倒计时，更新 [countDown]。
     */
    private fun startCountDown() {
        // Returning early keeps a running timer from being reset.
        if (countDownJob?.isActive == true) {
            return
        }
        countDownJob = viewModelScope.launch {
            // Posts 60, 59, … 0, one value per second; after 0 and one more delay the job
            // completes, so a later success can start a new countdown.
            for (i in 60 downTo 0) {
                _countDown.value = i
                delay(1000L)
            }
        }
    }
}
