package app.network.api

import com.norrato.bean.Code
import com.norrato.main.entity.BannerEntity
import com.norrato.main.entity.TopicPriceEntity

import io.reactivex.Observable
import io.reactivex.Single

import retrofit2.http.GET
import retrofit2.http.Path
import retrofit2.http.Query

/**
 * 资费接口。
 */
interface PriceApi {
    /**
     * 根据产品获取对应得资费信息
     */
    @GET("/xtk/price.do")
    fun getTopicPrice(@Query("productType") productType: String): Single<TopicPriceEntity>

    /**
     * 获取资费广告轮播图信息
     */
    @GET("/xtk/pricead.do")
    fun getBanner(@Query("productType") productType: String, @Query("username") userName: String): Single<BannerEntity>

    /**
     * 删除我的题库里操作产生的历史记录数据
     */
    @GET("/TestEveryDay/del/{productType}/{userName}.do")
    fun deleteTestEveryDay(@Path("userName") username: String, @Path("productType") productType: String, @Query("ids") ids: String, @Query("isAll") isAll: String): Observable<Code>
}
