package com.norrato.contract_impl;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.tellenix.contract.IAppStaticConfig;
import com.tellenix.framework.net.HostManager;

import java.security.KeyPairGenerator;
import java.security.NoSuchAlgorithmException;
import java.util.Base64;

import catalog.ProductCatalog;

/**
 * 当前app产品的配置信息
 */
@Route(name = "app的配置信息", path = "/basic_function/app_static_config")
public class AppStaticConfigImpl implements IAppStaticConfig {

    private Context context;

    private AlipayConfig alipayConfig;

    @Override
    public void init(Context context) {
        this.context = context;
    }

    @Override
    public String getCompany() {
        return "HuKao";
    }

    /**
     * The product the APK is built for.
     */
    @Override
    public String getApkProductType() {
        return ProductCatalog.defaultProduct.getProductType();
    }

    @Override
    public String getUmengAnalysisApkKey() {
        return "hukao";
    }

    @Override
    public String getPolyvSecretkey() {
        return "";
    }

    @Override
    public String getPolyvUserId() {
        return "";
    }

    @Override
    public String getBokeccPlayApiKey() {
        return "";
    }

    @Override
    public String getBokeccPlayApiSecret() {
        return "";
    }

    @Override
    public String getApkChannel() {
        return "official";
    }

    @Override
    public String getUserAgent() {
        return "HuKao/" + getApkVersionName();
    }

    /**
     * The packaged app's debuggable flag.
     */
    @Override
    public boolean isDebug() {
        return (context.getApplicationInfo().flags & ApplicationInfo.FLAG_DEBUGGABLE) != 0;
    }

    @Override
    public String getApkVersionName() {
        try {
            return context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionName;
        } catch (PackageManager.NameNotFoundException e) {
            return "";
        }
    }

    /**
     * No merchant account: an app id of none and a key made for this process, so orders are signed
     * and then refused by the payment side.
     */
    @Override
    public AlipayConfig getAlipayConfig() {
        if (alipayConfig == null) {
            try {
                KeyPairGenerator generator = KeyPairGenerator.getInstance("RSA");
                generator.initialize(2048);
                String privateKey = Base64.getEncoder().encodeToString(generator.generateKeyPair().getPrivate().getEncoded());
                alipayConfig = new AlipayConfig("", privateKey, true, getCompany(), HostManager.INSTANCE.getBaseUrl() + "/api/alipayNotify.do");
            } catch (NoSuchAlgorithmException e) {
                throw new IllegalStateException(e);
            }
        }
        return alipayConfig;
    }
}
