/*
 * Contract for the build's static product configuration: company, product type, keys, channel,
 * user agent, debug flag, version name and payment settings. AppModule resolves it through ARouter
 * and passes it into IOkHttpProvider.
 */
package com.tellenix.contract;

import logging.IService;

/**
 * 当前app产品的配置信息
 */
public interface IAppStaticConfig extends IService {

    /**
     * 获取公司名字
     *
     * @return The company name
     */
    String getCompany();

    /**
     * 打包apk的产品类型
     */
    String getApkProductType();

    /**
     * get the Umeng analytics key
     */
    String getUmengAnalysisApkKey();

    /**
     * 获得保利威视的key
     */
    String getPolyvSecretkey();

    String getPolyvUserId();

    String getBokeccPlayApiKey();

    String getBokeccPlayApiSecret();

    /**
     * @return apk渠道
     */
    String getApkChannel();

    /**
     * @return user agent
     */
    String getUserAgent();

    public boolean isDebug();

    public String getApkVersionName();

    /**
     * 获得阿里支付的相关配置
     */
    AlipayConfig getAlipayConfig();

    /**
     * Immutable holder: every field is final and set once by the constructor, and rsa2 is stored
     * exactly as the caller passes it.
     */
    final class AlipayConfig {
        final public String appId;
        final public String privateKey;
        public final boolean rsa2;
        public final String name;
        public final String notifyUrl;

        public AlipayConfig(String appId, String privateKey, boolean rsa2, String name, String notifyUrl) {
            this.appId = appId;
            this.privateKey = privateKey;
            this.rsa2 = rsa2;
            this.name = name;
            this.notifyUrl = notifyUrl;
        }
    }

}
