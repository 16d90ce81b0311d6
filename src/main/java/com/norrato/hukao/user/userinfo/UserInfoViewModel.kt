/*
 * Sends profile changes for the nickname, gender and avatar to a Retrofit API and reports progress
 * through one LiveData pair. Each change method first posts a busy state, then in viewModelScope
 * calls the API, runs UpdateUserInfoTask and posts a final state with a message.
 */
package com.norrato.hukao.user.userinfo

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.norrato.hukao.user.net.UpdateUserInfoTask
import com.tellenix.contract.AppComponent
import com.tellenix.entity.HttpResult
import com.tellenix.framework.net.HostManager
import kotlinx.coroutines.launch
import retrofit2.Retrofit
import retrofit2.converter.moshi.MoshiConverterFactory
import timber.log.Timber
import appcontext.AppContextHolder

class UserInfoViewModel(private val app: Application) : AndroidViewModel(app) {

    companion object {
        private const val LOG_TAG = "修改用户信息-->"
    }

    /**
     * Built on first use, so the Retrofit instance takes HostManager.baseUrl as it is at that
     * moment and shares the app-wide OkHttpClient.
     */
    private val api by lazy {
        val baseUrl = HostManager.baseUrl

        val retrofit = Retrofit.Builder()
                .addConverterFactory(MoshiConverterFactory.create())
                .client(AppComponent.obtain(AppContextHolder.get()).okHttpClient)
                .baseUrl(baseUrl)
                .build()

        retrofit.create(UserInfoApi::class.java)
    }

    /**
     * The first value is a busy flag and the second is a message: (true, "") while a request runs,
     * then (false, text) once it finishes.
     */
    private val result = MutableLiveData<Pair<Boolean, String>>()

    fun getResult() = result

    fun changeNickName(nickName: String) {
        result.value = Pair(true, "")
        viewModelScope.launch {
            // The try is an expression, so either branch's Pair becomes the single final value
            // posted.
            result.value = try {
                api.updateNickname(nickName).throwOnFail("修改昵称失败")
                // Runs only after throwOnFail returns without throwing.
                UpdateUserInfoTask().execute()
                Pair(false, "修改昵称成功")
            } catch (ex: Exception) {
                Timber.tag(LOG_TAG).e(ex, "修改昵称失败")
                // An ApiException's own message is shown; any other exception falls back to fixed
                // network-error text.
                Pair(false, (ex as? HttpResult.ApiException)?.message ?: "网络错误，请重试")
            }
        }
    }

    fun changeGender(gender: Int) {
        result.value = Pair(true, "")
        viewModelScope.launch {
            result.value = try {
                api.updateGender(gender).throwOnFail("修改性别失败")
                UpdateUserInfoTask().execute()
                Pair(false, "修改性别成功")
            } catch (ex: Exception) {
                Timber.tag(LOG_TAG).e(ex, "修改性别失败-->")
                // Unlike the nickname path, every failure here shows the same fixed text.
                Pair(false, "修改性别失败")
            }
        }
    }

    fun changeAvatar(url: String) {
        result.value = Pair(true, "")
        viewModelScope.launch {
            result.value = try {
                api.updateAvatar(url).throwOnFail("修改头像失败")
                UpdateUserInfoTask().execute()
                Pair(false, "修改头像成功")
            } catch (ex: Exception) {
                Timber.tag(LOG_TAG).e(ex, "修改头像失败-->")
                Pair(false, "修改头像失败")
            }
        }
    }
}
