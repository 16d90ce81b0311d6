/*
 * Declares the two form-encoded POST calls of account cancellation as suspend functions: one asks
 * for a verification code for a phone, the other submits the bound phone and the code. Default
 * field values fill in the company and operation types.
 */
package com.norrato.hukao.user.cancel

import com.tellenix.entity.HttpResult
import retrofit2.http.Field
import retrofit2.http.FormUrlEncoded
import retrofit2.http.POST

interface UserCancelApi {

    /** 获取手机验证码。 */
    @FormUrlEncoded
    @POST("api/v4.4.0/sendCode.do")
    suspend fun getVerifyCode(
        @Field("up") phone: String,
        @Field("companyType") companyType: String = "DOCTOR_COMMUNITY",
        @Field("operateType") type: String = "CANCELLATION_USER"
    ): HttpResult<String>

    /** 执行注销。 */
    @FormUrlEncoded
    @POST("api/v4.9.0/cancellationUser.do")
    suspend fun performCancel(
        @Field("bindPhoneNumber") bindPhoneNumber: String,
        @Field("vcode") verifyCode: String,
        @Field("companyType") companyType: String = "DOCTOR_COMMUNITY",
    ): HttpResult<Unit>
}
