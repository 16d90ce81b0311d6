/*
 * Retrofit declarations for the user-profile endpoints. getUserInfo passes the token in a header
 * and a profession form field. The three update calls post a single form field each to the same
 * endpoint. fetchUrlStrings requests an arbitrary URL and decodes the body as a list of strings.
 */
package com.norrato.hukao.user.userinfo

import com.norrato.global.AppProductManager
import com.norrato.global.UserInfo
import com.tellenix.entity.HttpResult

import retrofit2.http.Field
import retrofit2.http.FormUrlEncoded
import retrofit2.http.GET
import retrofit2.http.Header
import retrofit2.http.POST
import retrofit2.http.Url

interface UserInfoApi {
    /**
     * The profession default is evaluated at each call, so it follows the product type current at
     * that moment.
     */
    @FormUrlEncoded
    @POST("api/v5.3.0/getUserByToken.do")
    suspend fun getUserInfo(
        @Header("token") token: String,
        @Field("profession") subjectType: String = AppProductManager.getCurrentProductType(),
    ): HttpResult<UserInfo>

    @FormUrlEncoded
    @POST("myself/v5.6.0/updateUserInfo.do")
    suspend fun updateAvatar(@Field("imgUrl") avatarUrl: String): HttpResult<Any>

    @FormUrlEncoded
    @POST("myself/v5.6.0/updateUserInfo.do")
    suspend fun updateNickname(@Field("realname") nickName: String): HttpResult<Any>

    @FormUrlEncoded
    @POST("myself/v5.6.0/updateUserInfo.do")
    suspend fun updateGender(@Field("gender") gender: Int): HttpResult<Any>

    @GET
    suspend fun fetchUrlStrings(@Url url: String): List<String>
}
