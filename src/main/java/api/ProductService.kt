package api

import com.norrato.entity.HttpResult
import com.norrato.global.UserInfo

import retrofit2.http.Field
import retrofit2.http.FormUrlEncoded
import retrofit2.http.POST

/**
 * 按产品复查登录权限
 */
interface ProductService {
    /**
     * 200 returns the user with his VIP state for this product; 306 means the audition account
     * has expired.
     */
    @FormUrlEncoded
    @POST("/api/checkProductLogin.do")
    fun login(@Field("productType") productType: String): io.reactivex.Observable<HttpResult<UserInfo>>

    companion object {
        @JvmStatic
        fun getInstance(): ProductService = ApiProvider.getRxRetrofitBuilder()
            .baseUrl(ApiUrls.BASE_URL)
            .build()
            .create(ProductService::class.java)
    }
}
