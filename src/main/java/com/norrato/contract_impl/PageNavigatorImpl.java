package com.norrato.contract_impl;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.tellenix.contract.IPageNavigator;
import com.tellenix.contract.util.ToastUtil;
import com.tellenix.framework.net.HostManager;

/**
 * 提供应用内部跨模块的页面之间的导航。页面由 ARouter 路径或类名打开，参数名与各页面读取的一致。
 */
@Route(name = "页面导航", path = "/basic_function/page_navigator")
public class PageNavigatorImpl implements IPageNavigator {

    @Override
    public void init(Context context) {
    }

    @Override
    public void startLogin(Context context) {
        context.startActivity(new Intent().setClassName(context, "com.norrato.hukao.user.login.LoginActivity"));
    }

    /**
     * The uri's path is the ARouter path and its query parameters the page's arguments.
     */
    @Override
    public void start(Context context, @NonNull String uri) {
        ARouter.getInstance().build(Uri.parse(uri)).navigation(context);
    }

    /**
     * The callers (OrderActivity.startOrderPage, AccurateActivity) pass the order page's arguments
     * in this order.
     */
    @Override
    public void startOrder(Context context,
                           @NonNull final String productId,
                           @NonNull final String productName,
                           int orderType,
                           double price,
                           double privilegePrice,
                           @Nullable String privilegeDesc,
                           int limitCount,
                           boolean needAddress,
                           @Nullable String extra) {
        ARouter.getInstance().build("/order/order")
                .withString("product_id", productId)
                .withString("product_name", productName)
                .withInt("order_type", orderType)
                .withDouble("price", price)
                .withDouble("privilege_price", privilegePrice)
                .withString("privilege_desc", privilegeDesc)
                .withInt("limit_count", limitCount)
                .withBoolean("need_address", needAddress)
                .withString("extra", extra)
                .navigation(context);
    }

    /**
     * Opens the url in the app's browser page, on the host setting's host when that is set.
     */
    @Override
    public void startBrowser(Context context, String url) {
        context.startActivity(new Intent().setClassName(context, "com.norrato.hukao.other.EsBrowserActivity")
                .putExtra("url", HostManager.redirect(url)));
    }

    @Override
    public void startProductChange(Context context, String fromProductType) {
        context.startActivity(new Intent().setClassName(context, "com.norrato.main.subject.SubjectActivity"));
    }

    @Override
    public void startHomePage(Context context) {
        context.startActivity(new Intent().setClassName(context, "com.norrato.hukao.MainActivity")
                .setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK));
    }

    @Override
    public void startCourseGuideDesc(Context context, @NonNull final String goodsId, String defaultGoodsType) {
        ARouter.getInstance().build("/course/buy")
                .withString("id", goodsId)
                .withString("product_type", defaultGoodsType)
                .navigation(context);
    }

    /**
     * The callers (HomeFragment) pass the free course's type and the product type in the last two
     * places.
     */
    @Override
    public void startFreeCourseGuideDesc(Context context,
                                         @NonNull final String goodsId,
                                         boolean isFree,
                                         String freeType,
                                         String productType) {
        ARouter.getInstance().build("/course/buy")
                .withString("id", goodsId)
                .withBoolean("is_free", isFree)
                .withString("free_type", freeType)
                .withString("product_type", productType)
                .navigation(context);
    }

    /**
     * Opens WeChat, where the service account is followed.
     */
    @Override
    public void startWeChatService(Context context) {
        Intent intent = context.getPackageManager().getLaunchIntentForPackage("com.tencent.mm");
        if (intent == null) {
            ToastUtil.show(context, "请先安装微信");
            return;
        }
        context.startActivity(intent);
    }

    /**
     * The callers (ClassCourseFragment, MyOrderActivity) pass the price id and the product type.
     */
    @Override
    public void startMyCourseDetails(Context context, String priceId, String productType) {
        ARouter.getInstance().build("/course/course_details")
                .withString("priceId", priceId)
                .withString("productType", productType)
                .navigation(context);
    }
}
