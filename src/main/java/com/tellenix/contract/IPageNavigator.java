package com.tellenix.contract;

import android.content.Context;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import logging.IService;

/**
 * 提供应用内部跨模块的页面之间的导航
 */
public interface IPageNavigator extends IService {
    /**
     * Has the same value as IESUriHandler.SCHEME. Changing only one makes the two constants
     * differ, and code comparing URIs against either would stop agreeing.
     */
    String SCHEME = "everstar";

    /**
     * 启动登录界面
     */
    void startLogin(Context context);

    /**
     * 启动跳转
     *
     * @param context
     * @param uri
     */
    void start(Context context, @NonNull String uri);


    /**
     * 启动订单页面
     */
    void startOrder(Context context,
                    @NonNull final String productId,
                    @NonNull final String productType,
                    int quantity,
                    double price,
                    double discount,
                    @Nullable String couponId,
                    int promotionType,
                    boolean autoSubmitOrder,
                    @Nullable String remark
    );

    /**
     * 启动外部浏览器加载指定URL
     */
    void startBrowser(Context context, String url);

    /**
     * 启动变更产品
     */
    void startProductChange(Context context, String fromProductType);

    /**
     * 回到主页
     *
     * @param context
     */
    void startHomePage(Context context);

    /**
     * 进入课程简介
     *
     * @param context
     * @param goodsId 商品ID
     */
    void startCourseGuideDesc(Context context, @NonNull final String goodsId, String defaultGoodsType);

    /**
     * 进入免费课程简介
     *
     * @param context       context
     * @param goodsId       goodsId
     * @param isFreeUser    是否属于免费试听用户
     * @param desc          描述信息
     * @param imgPath       图片信息
     */
    void startFreeCourseGuideDesc(Context context,
                                  @NonNull final String goodsId,
                                  boolean isFreeUser,
                                  String desc,
                                  String imgPath);

    /**
     * 跳转微信公众号
     *
     * @param context context
     */
    void startWeChatService(Context context);

    /**
     * 进入我的课程详情页
     *
     * @param context
     * @param goodsType
     * @param chapterName
     */
    void startMyCourseDetails(Context context, String goodsType, String chapterName);

}
