/*
 * Declares the Retrofit endpoints for login, registration, captcha and device checks. The login
 * calls are suspend functions returning the raw Response, the captcha calls return RxJava Singles,
 * and validateDevice returns a nullable HttpResult.
 */
package com.norrato.hukao.user.net

import com.norrato.hukao.user.entity.LoginResponse
import com.tellenix.entity.HttpResult
import io.reactivex.Single
import retrofit2.Response
import retrofit2.http.Field
import retrofit2.http.FormUrlEncoded
import retrofit2.http.Header
import retrofit2.http.POST

interface UserApiService {
	@FormUrlEncoded
	@POST("/api/v4.4.0/v2/smsRegisterOrLogin.do")
	suspend fun smsLoginOrRegister(
		@Field("bindPhoneNumber") phoneNumber: String,
		@Field("productType") subjectType: String,
		@Field("belonger") beLonger: String,
		@Field("deviceType") deviceType: String,
		@Field("channel") channel: String,
		@Field("loginType") loginType: String,
		@Field("vcode") code: String,
		@Field("companyType") companyType: String
	): Response<HttpResult<LoginResponse>>

	/**
	 * The password is sent under the wire field "apple", not "password".
	 */
	@FormUrlEncoded
	@POST("/api/login.do")
	suspend fun login(
			@Field("bindPhoneNumber") phoneNumber: String,
			@Field("apple") password: String,
			@Field("productType") subjectType: String,
			@Field("deviceType") deviceType: String
	): Response<HttpResult<LoginResponse>>


	/**
	 * 获取验证码
	 */
	@POST("/api/v4.4.0/v2/getCapt.do")
	@FormUrlEncoded
	fun getCaptcha(
		@Field("phone") phone: String,
		@Field("operateType") type: String,
		@Field("companyType") companyType: String
	): Single<HttpResult<String>>


	/**
	 * 获取验证码
	 */
	@POST("/api/v4.4.0/sendCode.do")
	@FormUrlEncoded
	fun sendCode(
		@Field("up") phone: String,
		@Field("companyType") companyType: String,
		@Field("operateType") type: String): Single<HttpResult<String>>

	/**
	 * 校验验证码
	 */
	@POST("/api/v4.4.0/v2/verificationCapt.do")
	@FormUrlEncoded
	fun verifyCaptcha(
			@Field("phone") phone: String,
			@Field("code") code: String,
			@Field("operateType") type: String,
			@Field("companyType") companyType: String
	): Single<HttpResult<String>>

	/**
	 * This path has no leading slash, so Retrofit resolves it against the base URL's path; the
	 * others start with "/" and resolve from the host root.
	 */
	@FormUrlEncoded
	@POST("api/deviceValidate.do")
	suspend fun validateDevice(
		@Header("token") token: String,
		@Field("phoneId") phoneId: String
	): HttpResult<Any>?

}
