/*
 * Keeps the app-wide current product in a lazily created singleton bound to the application
 * context, and persists it in a private SharedPreferences file. Each saved product is stored as
 * JSON under a key equal to its type, and a separate key records which type is current. At start,
 * the APK's built-in type maps to the catalog default, and any other type is reloaded from its
 * stored JSON. Switching first posts onProductSwitching to the main thread, then stores the
 * product, clears database helper instances and posts onProductChanged.
 */
package com.norrato.global;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.SharedPreferences;
import android.text.TextUtils;
import android.util.Log;

import com.norrato.contract.constant.ProductEntity;
import com.norrato.util.AppLog;
import com.tellenix.contract.AppComponent;
import com.tellenix.contract.util.AppExecutors;

import catalog.ProductCatalog;
import appcontext.AppContextHolder;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * 运行时产品类型管理器
 */
public class AppProductManager {

    private static final String PREF_CURRENT_PRODUCT = "currentAppProduct";
    private static final String TAG = "AppProductManager";

    private final Context context;
    /**
     * Volatile, so a product set by saveProduct on one thread is seen by getProduct on others.
     */
    private volatile AppProduct currentProduct;

    @SuppressLint("StaticFieldLeak")
    private static volatile AppProductManager instance;

    /**
     * 切换产品监听
     */

    private final List<ProductChangeListener> listeners = Collections.synchronizedList(new ArrayList<>());

    private AppProductManager(Context context) {
        util.Preconditions.checkNotNull(context);
        this.context = context.getApplicationContext();
        // With nothing stored, the APK's own type is the default, so a fresh install starts on the
        // catalog default product.
        String storedType = getPreferences().getString(PREF_CURRENT_PRODUCT, getApkProductType());

        // If a different stored type has no saved JSON, or its JSON fails to parse, loadProduct
        // returns null and currentProduct starts as null.
        currentProduct = TextUtils.equals(storedType, getApkProductType()) ? createDefaultProduct() : loadProduct(storedType);
    }

    public static String getApkProductType() {
        return AppComponent.getInstance().getAppStaticConfig().getApkProductType();
    }

    public static AppProduct getCurrentProduct() {
        return getInstance().getProduct();
    }

    private SharedPreferences getPreferences() {

        return this.context.getSharedPreferences("AppProductManager", Context.MODE_PRIVATE);
    }

    /**
     * 返回数据缓存等路径的文件夹前缀
     */
    public static String getProductPrefix(String productType) {
        // For example, with APK type "a", product "a" gets "" and product "b" gets "b_", so the
        // APK's own product keeps unprefixed paths.
        return TextUtils.equals(getApkProductType(), productType) ? "" : productType + "_";
    }

    @Deprecated
    public static AppProductManager getInstance() {
        return getInstance(AppComponent.getInstance().getContext());
    }

    /**
     * Uses double-checked locking on the volatile field. The context passed on the first call
     * builds the instance, and later contexts are ignored.
     */
    public static AppProductManager getInstance(Context context) {
        if (instance == null) {
            synchronized (AppProductManager.class) {
                if (instance == null) {
                    instance = new AppProductManager(context);
                }
            }
        }

        return instance;
    }

    public static String getCurrentProductType() {
        // Reaches the singleton through AppContextHolder's context rather than AppComponent's.
        return getInstance(AppContextHolder.getContext()).getProduct().getProductType();
    }

    /**
     * 根据 APK 预置创建默认的产品信息
     */
    private AppProduct createDefaultProduct() {

        ProductEntity productEntity = catalog.ProductCatalog.defaultProduct;
        AppProduct appProduct = new AppProduct(
                productEntity.getProductType(),
                productEntity.getProductName(),
                productEntity.getPort()
        );

        logProduct(appProduct);

        return appProduct;
    }

    private static void logProduct(AppProduct appProduct) {
        Log.i(TAG, appProduct.toJson());
    }

    /**
     * 同步数据到通知监听者
     */
    private void notifyProductChanged() {

        // The loop reads currentProduct when the runnable runs, not when it is posted. So if
        // another save happens first, listeners receive the newer product.
        AppExecutors.mainThread().execute(new Runnable() {
            @Override
            public void run() {

                for (int i = 0; i < listeners.size(); i++) {
                    listeners.get(i).onProductChanged(currentProduct);
                }
            }
        });
    }

    /**
     * 读取已保存的指定产品信息
     */
    private AppProduct loadProduct(String productType) {

        // Reads the JSON saved under a key equal to the product type.
        String json = getPreferences().getString(productType, null);
        if (TextUtils.isEmpty(json)) {
            return null;
        }

        try {
            // parse itself already returns null for malformed JSON; the catch logs any other
            // failure.
            return AppProduct.parse(json);
        } catch (Exception ex) {
            AppLog.logError(TAG, ex);
        }
        return null;
    }

    private void resetDatabase() {

        com.norrato.DBdefine.AppDatabaseHelper.clearInstances();
    }

    /**
     * 添加注册产品类型改变的监听器
     */
    public void addListener(ProductChangeListener listener) {
        this.listeners.add(listener);
    }

    /**
     * 更新当前产品并通知监听者
     */
    public synchronized void switchProduct(Context context, AppProduct appProduct) {
        // onProductSwitching is posted before saveProduct posts onProductChanged, so the two are
        // queued in that order.
        this.notifyProductSwitching();
        this.saveProduct(appProduct);

    }

    /**
     * 返回当前程序的产品信息
     */
    public AppProduct getProduct() {
        return currentProduct;
    }

    /**
     * 用户手动切换后的产品信息是否可用
     */


    public boolean isCurrentProductAvailable() {
        return this.isStoredProductAvailable();
    }

    public boolean isStoredProductAvailable() {

        // An empty stored type, as on a fresh install, is mapped and checked as is. The product
        // counts as available when the catalog's available list contains the entry mapped from
        // that type.
        String beforeProductType = getPreferences().getString(PREF_CURRENT_PRODUCT, "");
        return ProductCatalog.getAvailableProducts().contains(ProductCatalog.fromProductType(beforeProductType));
    }

    /**
     * 通知监听者产品类型发生改变
     */
    public void notifyProductSwitching() {

        AppExecutors.mainThread().execute(new Runnable() {
            @Override
            public void run() {

                for (int i = 0; i < listeners.size(); i++) {
                    listeners.get(i).onProductSwitching();
                }
            }
        });
    }

    /**
     * 移除注册产品类型改变的监听器
     */
    public void removeListener(ProductChangeListener listener) {
        this.listeners.remove(listener);
    }

    /**
     * 保存product
     *
     * @param product 产品类型
     */
    public void saveProduct(AppProduct product) {

        // A null product is ignored, with no save, database reset or notification.
        if (product == null) {
            return;
        }
        // currentProduct is set before the asynchronous apply, so readers see the new product at
        // once, even before the preferences reach disk.
        currentProduct = product;
        getPreferences()
                .edit()
                .putString(PREF_CURRENT_PRODUCT, product.getProductType())
                .putString(product.getProductType(), product.toJson())
                .apply();

        this.resetDatabase();

        this.notifyProductChanged();
    }

    public interface ProductChangeListener {

        /**
         * 产品即将切换时回调
         */
        void onProductSwitching();

        /**
         * Receives the product as read at delivery time, on the main thread.
         */
        void onProductChanged(AppProduct appProduct);
    }
}
