/*
 * Handles login by account and password or by phone number and SMS code, and sends the SMS codes.
 * Both login paths run in viewModelScope and pass the server response to processLogin. It takes
 * the token and Set-Cookie value, checks the device with the server, fetches the user profile, and
 * only then stores the session. Progress and failure for both logins go to passwordLoginState.
 * Sending a code reports through smsLoginState and, when a picture code is demanded, through
 * imageCodeMessage.
 */
package com.norrato.hukao.user.login

import android.app.Application
import android.content.res.Configuration
import android.content.res.Resources
import android.util.Log
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import appcontext.AppContextHolder
import com.norrato.global.AppProductManager
import com.norrato.global.SessionCookieJar
import com.norrato.global.UserInfo
import com.norrato.global.UserInfoManager
import com.norrato.hukao.user.entity.LoginResponse
import com.norrato.hukao.user.net.createUserApi
import com.norrato.hukao.user.net.UserApiService
import com.norrato.hukao.user.userinfo.createUserInfoApi
import com.norrato.util.PasswordEncoder
import com.oblelio.views.StateFrameLayout.ViewState
import com.tellenix.contract.AppComponent
import com.tellenix.contract.IAppStaticConfig
import com.tellenix.contract.viewmodel.BaseViewModel
import com.tellenix.entity.HttpResult
import device.DeviceIdProvider
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import java.io.IOException
import kotlinx.coroutines.launch
import retrofit2.Response
import timber.log.Timber

class LoginViewModel(val app: Application) : BaseViewModel(app) {

    companion object {
        private const val TAG = "登录"
    }

    private val userApi: UserApiService = createUserApi()
    /**
     * Resolved once at construction; loginChannel below reads apkChannel from it, so this property
     * must be declared before it.
     */
    private val appStaticConfig: IAppStaticConfig = AppComponent.obtain(app).appStaticConfig

    // 设备类型
    private val deviceType = if (isPad()) "PAD" else "PHONE"
    /**
     * Sent only with SMS login; for an apkChannel of "store" it becomes "store_DOCTOR_COMMUNITY".
     */
    private val loginChannel = "${appStaticConfig.apkChannel}_DOCTOR_COMMUNITY"
    private val productType: String = "DOCTOR_COMMUNITY"

    /**
     * 登录状态（密码登录与验证码登录共用）
     */
    private val passwordLoginResult = MutableLiveData<Pair<ViewState, Exception?>>()
    /**
     * Shared by password and SMS login: LOADING with null, then CONTENT with null on success or
     * OTHER_ERROR carrying the caught exception on failure.
     */
    val passwordLoginState: LiveData<Pair<ViewState, Exception?>> = passwordLoginResult

    /**
     * 发送验证码状态
     */
    private val smsLoginResult = MutableLiveData<Pair<ViewState, String>>()
    /**
     * Reports only the sending of codes, not SMS login itself; the String is the text to show.
     */
    val smsLoginState: LiveData<Pair<ViewState, String>> = smsLoginResult

    /**
     * Set only when the server answers code 4003, with the mapped message, so the screen can ask
     * for a picture code.
     */
    val imageCodeMessage = MutableLiveData<String>()


    private fun isPad(): Boolean {
        // Masks out the size bits and treats LARGE and anything above it as a tablet, so an XLARGE
        // screen gives "PAD" and a NORMAL one "PHONE"; it reads the system resources, not the
        // app's.
        return (Resources.getSystem().configuration.screenLayout and Configuration.SCREENLAYOUT_SIZE_MASK) >= Configuration.SCREENLAYOUT_SIZE_LARGE
    }

    // 登录结果的通用处理函数
    private suspend fun processLogin(tokenResponse: Response<HttpResult<LoginResponse>>) {
        // Throws before any further request if the HTTP call or its body failed, so device
        // validation never runs without a token.
        val token = extractToken(tokenResponse)
        // A missing Set-Cookie header falls back to an empty string instead of failing the login.
        val sessionId = extractCookie(tokenResponse) ?: ""

        // Validation and profile fetch both throw on failure, so onLoginSuccess, the only step
        // that stores anything, runs only after both pass; exceptions rise to the caller's catch.
        validateLogin(token)
        val info = fetchUserInfo(token)
        onLoginSuccess(token, sessionId, info)
    }

    /**
     * Stores the profile first, then hands cookie and token to the cookie jar keyed by the current
     * product type.
     */
    private fun saveLogin(token: String, cookie: String, info: UserInfo) {
        // 保存用户信息
        saveUserInfo(token, cookie, info)
        val context = AppContextHolder.getContext()
        // 保存登录信息（cookie与token）
        SessionCookieJar.getInstance(context)
            .saveLoginCookies(cookie, token, getAppKey())
    }

    private fun saveUserInfo(token: String, cookie: String, info: UserInfo) {
        UserInfoManager.getInstance(AppContextHolder.getContext()).login(info, token, cookie)
    }

    /**
     * 处理发送验证码的返回结果
     * @param result HttpResult 服务器返回结果
     */
    private fun handleSendCodeResult(result: HttpResult<String>) {
        Log.i(TAG, "发送验证码接口返回----->:${result}")
        // 200 is the only success code; any other code goes through SmsResultMapper for the text
        // to show.
        if (result.code == 200) {
            smsLoginResult.value = Pair(ViewState.CONTENT, "发送验证码成功")
            return
        }
        // 统一处理错误信息
        val errorMessage = SmsResultMapper.getMessageForResult(result)
        // 4003 sets both LiveData: smsLoginState gets a fixed prompt and imageCodeMessage gets the
        // mapped message.
        if (result.code == 4003) {
            // 需要图形验证码校验
            smsLoginResult.value = Pair(ViewState.OTHER_ERROR, "需要图形验证码校验")
            imageCodeMessage.value = errorMessage
            return
        }
        smsLoginResult.value = Pair(ViewState.OTHER_ERROR, errorMessage)
    }

    /**
     * 处理发送验证码失败的结果
     * @param error Throwable 异常
     */
    private fun handleSendCodeError(error: Throwable) {
        Log.i(TAG, "发送验证码失败---->:${error}")
        val errorMessage = "发送验证码失败"
        // Transport failures are reported as NET_ERROR, kept apart from the OTHER_ERROR used for
        // server refusals.
        smsLoginResult.value = Pair(ViewState.NET_ERROR, errorMessage)
    }

    /**
     * 验证登录是否有效
     * @param token String 登录token
     */
    private suspend fun validateLogin(token: String) {
        // 设备id
        val deviceId = DeviceIdProvider.getDeviceId()

        Timber.tag(TAG).i("设备id:${deviceId}")
        val httpResult = userApi.validateDevice(token, deviceId)
        // A null result and an unsuccessful result are treated alike.
        if (httpResult?.isSuccess() != true) {
            throw LoginError.ServerError()
        }
    }

    private fun getAppKey(): String {
        // The current product type serves as the app key both in the login request and when saving
        // cookies.
        return AppProductManager.getCurrentProductType()
    }

    private fun extractCookie(response: Response<*>): String? {
        // Takes a single Set-Cookie value from the raw response; null when the header is absent.
        return response.raw().header("Set-Cookie")
    }

    /**
     * 提取token
     * @param response Response<HttpResult<LoginResponse>>
     * @return String
     */
    private fun extractToken(response: Response<HttpResult<LoginResponse>>): String {
        // A non-2xx status becomes an IOException before the body is read.
        if (!response.isSuccessful) {
            throw IOException("网络错误")
        }
        val httpResult = response.body()
        val token = httpResult?.data
        // A body that is missing, unsuccessful or without data throws CodeError with the server
        // code, or 0 when there is no body at all.
        if (httpResult == null || !httpResult.isSuccess() || token == null) {
            throw LoginError.CodeError(httpResult?.code ?: 0)
        }
        return token.token
    }

    private suspend fun fetchUserInfo(token: String): UserInfo {
        val userInfoApi = createUserInfoApi()
        val userInfoResult = userInfoApi.getUserInfo(token)
        val userInfo = userInfoResult.data
        // Either a failed result or missing data aborts the login with a LoginError.
        if (userInfo == null || !userInfoResult.isSuccess()) {
            throw LoginError.BlankInputError()
        }
        return userInfo
    }

    private fun onLoginSuccess(token: String, cookie: String, info: UserInfo) {
        saveLogin(token, cookie, info)
        Timber.tag(TAG).d("登录成功，phone:${info.username}")
    }

    /**
     * 发送验证码
     * @param phoneNumber String 手机号
     * @param type String 验证码类型
     */
    fun sendSmsCode(phoneNumber: String, type: String) {
        // LOADING is posted on the calling thread before the request starts.
        smsLoginResult.value = Pair(ViewState.LOADING, "正在发送验证码...")
        addDisposable(
            userApi.sendCode(
                phoneNumber,
                productType,
                type
            ).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({ result ->
                    // 处理发送验证码的返回结果
                    handleSendCodeResult(result)
                }, { error ->
                    // 处理发送验证码失败的结果
                    handleSendCodeError(error)
                })
        )
    }

    /**
     * 通过用户名，密码调用登录接口，并实现协程切换
     * @param account String 用户名（手机号）
     * @param password String 密码
     */
    fun doPasswordLogin(account: String, password: String) {
        // Set before launch, so observers see LOADING even before the coroutine starts.
        passwordLoginResult.value = Pair(ViewState.LOADING, null)
        // viewModelScope runs on the main dispatcher, so the LiveData writes inside need no thread
        // switch, and the coroutine is cancelled along with the ViewModel.
        viewModelScope.launch {
            try {
                // 对密码进行编码
                val md5 = PasswordEncoder.encode(password)

                // 调用登录接口
                val loginResult = userApi.login(account, md5, getAppKey(), deviceType)

                // 处理登录结果
                processLogin(loginResult)
                // 登录成功，更新 LiveData
                passwordLoginResult.value = Pair(ViewState.CONTENT, null)
            } catch (exception: Exception) {
                // 登录失败，更新 LiveData
                Timber.tag(TAG).e(exception, "账号密码登录失败")
                // Every exception, whether from HTTP, server codes, the device check or the
                // profile fetch, lands here as OTHER_ERROR, with the exception kept for the screen
                // to inspect.
                passwordLoginResult.value = Pair(ViewState.OTHER_ERROR, exception)
            }
        }
    }

    /**
     * 通过验证码调用登录接口，并实现协程切换
     *
     * @param phoneNumber String 手机号
     * @param type String 验证码类型
     * @param loginType String 登录类型
     * @param code String 验证码
     */
    fun doSmsLogin(
        phoneNumber: String,
        type: String,
        loginType: String,
        code: String
    ) {
        viewModelScope.launch {
            try {
                // Unlike password login, LOADING is posted from inside the coroutine.
                passwordLoginResult.value = Pair(ViewState.LOADING, null)
                // 调用登录接口
                val loginResult = userApi.smsLoginOrRegister(
                    phoneNumber,
                    getAppKey(),
                    "",
                    deviceType,
                    loginChannel,
                    loginType,
                    code,
                    productType,
                )
                // 处理登录结果
                processLogin(loginResult)

                // 登录成功，更新 LiveData
                passwordLoginResult.value = Pair(ViewState.CONTENT, null)
            } catch (exception: Exception) {
                // 登录失败，更新 LiveData
                Timber.tag(TAG).e(exception, "验证码登录失败")
                // Failure ends on the same shared state as a password login failure.
                passwordLoginResult.value = Pair(ViewState.OTHER_ERROR, exception)
            }
        }
    }
}
