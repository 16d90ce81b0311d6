package com.norrato.contract_impl;

import android.content.Context;

import androidx.core.util.Pair;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.norrato.func.shop.order.OrderManager;
import com.norrato.global.AppProduct;
import com.norrato.global.AppProductManager;
import com.norrato.global.UserInfoManager;
import com.tellenix.contract.communicate.IAppInfoBridge;
import com.tellenix.contract.communicate.IOrderManager.IOrderInfo;
import com.tellenix.contract.communicate.IProductInfoManager.IProductInfo;
import com.tellenix.contract.communicate.IUserInfoManager.IUserInfo;

import rx.Observable;
import rx.Single;
import rx.functions.Action1;
import rx.subjects.BehaviorSubject;

/**
 * Registered with ARouter under this path so callers can look up the bridge by path rather than by
 * class.
 */
@Route(name = "app的各种数据沟通的桥梁", path = "/basic_function/app_info_bridge")
public class AppInfoBridgeImpl implements IAppInfoBridge {

    private BehaviorSubject<IUserInfo> userInfoSubject;
    private BehaviorSubject<IProductInfo> productInfoSubject;
    private BehaviorSubject<Pair<IUserInfo, IProductInfo>> userAndProductSubject;

    private Context context;

    /**
     * Every method except getProductInfo passes this context to the managers, so init must run
     * before them.
     */
    @Override
    public void init(Context context) {
        this.context = context;
    }

    @Override
    public IUserInfo getUserInfo() {
        return new UserInfoWrapper(UserInfoManager.getInstance(context).getUserInfo());
    }

    @Override
    public IProductInfo getProductInfo() {
        return new ProductInfoWrapper(AppProductManager.getCurrentProduct());
    }

    /**
     * Clears before selecting so the new product starts from an empty selection. Always emits true
     * once both calls return.
     */
    @Override
    public Single<Boolean> changeProduct(Context context, String className, String classId, int productId) {
        AppProduct appProduct = new AppProduct(className, classId, productId);
        // 先清除当前产品
        AppProductManager.getInstance(context).notifyProductSwitching();
        AppProductManager.getInstance(context).saveProduct(appProduct);// 进行对应的产品切换工作
        return Single.just(true);
    }

    @Override
    public boolean hadSelectedProduct() {
        return AppProductManager.getInstance(context).isStoredProductAvailable();
    }

    @Override
    public synchronized Observable<IUserInfo> observeUserInfo() {

        // The listeners are registered only on the first call. The method is synchronized, so
        // concurrent first callers still share one subject and one listener set.
        if (userInfoSubject == null) {
            userInfoSubject = BehaviorSubject.create(getUserInfo());

            UserInfoManager.getInstance(context).addUserInfoListener(new UserInfoManager.UserInfoListener() {
                @Override
                public void onUserInfoChanged(UserInfoManager userInfoManager) {
                    userInfoSubject.onNext(new UserInfoWrapper(UserInfoManager.getInstance(context).getUserInfo()));
                }
            });

            UserInfoManager.getInstance(context).addUserInfoStatusListener(new UserInfoManager.UserInfoStatusListener() {
                @Override
                public void onLoginStateChanged(UserInfoManager userInfoManager, boolean b) {
                    // Only a change to logged-in pushes new user info here. A change to logged-out
                    // emits nothing from this callback.
                    if(b){
                        userInfoSubject.onNext(new UserInfoWrapper(UserInfoManager.getInstance(context).getUserInfo()));
                    }
                }

                @Override
                public void onLoginStatusChanged(int i) {
                    userInfoSubject.onNext(new UserInfoWrapper(UserInfoManager.getInstance(context).getUserInfo()));
                }
            });

        }
        return userInfoSubject;
    }

    @Override
    public synchronized Observable<IProductInfo> observeProductChange() {
        if (productInfoSubject == null) {
            // Seeds the subject with the current product, so a new subscriber gets a value
            // immediately.
            productInfoSubject = BehaviorSubject.create(new ProductInfoWrapper(AppProductManager.getCurrentProduct()));
            AppProductManager.getInstance(context).addListener(new AppProductManager.ProductChangeListener() {
                @Override
                public void onProductSwitching() {
                    // 产品清空时， 不通知
                }

                @Override
                public void onProductChanged(AppProduct appProduct) {
                    productInfoSubject.onNext(new ProductInfoWrapper(appProduct));
                }
            });
        }

        // A subscriber that cannot keep up loses updates instead of buffering them.
        return productInfoSubject.onBackpressureDrop();
    }

    @Override
    public synchronized Observable<Pair<IUserInfo, IProductInfo>> observeUserAndProduct() {
        // Also creates the user and product subjects if they do not exist yet. Each update pairs
        // the new value with a fresh read of the other side.
        if (userAndProductSubject == null) {
            userAndProductSubject = BehaviorSubject.create(Pair.create(getUserInfo(), getProductInfo()));

            observeUserInfo().asObservable().onBackpressureDrop().subscribe(new Action1<IUserInfo>() {
                @Override
                public void call(IUserInfo userInfo) {
                    userAndProductSubject.onNext(Pair.create(userInfo, getProductInfo()));
                }
            });

            observeProductChange().asObservable().onBackpressureDrop().subscribe(new Action1<IProductInfo>() {
                @Override
                public void call(IProductInfo productInfo) {
                    userAndProductSubject.onNext(Pair.create(getUserInfo(), productInfo));
                }
            });
        }
        return userAndProductSubject.onBackpressureDrop();
    }

    @Override
    public Observable<IOrderInfo> observeOrderInfo() {
        return OrderManager.getInstance(context).observeOrderInfo();
    }

}
