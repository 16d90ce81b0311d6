package com.tellenix.framework.net

import appcontext.AppContextHolder

object HostManager:HostConfig {

    enum class EnvType(internal val hostConfig: HostConfig) {
        RELEASE(ReleaseHostConfig),
        PRE_PRODUCT(PreProductHostConfig)
    }
    /**
     * Captured once from HostConfigs, so baseUrl keeps the startup environment even after
     * setEnvType.
     */
    private val hostConfig = HostConfigs.getHostConfig()

    @JvmStatic
    fun setEnvType(envType: EnvType) {
        // Switching is allowed only in debuggable builds; otherwise check throws
        // IllegalStateException.
        check(HostConfigs.isAppDebuggable(AppContextHolder.get())) { "线上包不能切换环境" }
        EnvTypeStore.setEnvType(envType)
    }

    @JvmStatic
    fun getEnvType(): EnvType {
        return EnvTypeStore.getEnvType()
    }

    fun isPreProduct(): Boolean {
        return getEnvType() == EnvType.PRE_PRODUCT
    }

    // No-op.
    @JvmStatic
    fun init() {
    }

    /**
     * The host setting: a system property holding one base URL (e.g. "http://127.0.0.1:PORT", the
     * stub server). When set it replaces baseUrl (without a trailing slash, as the callers append
     * "/path"), and the app's OkHttpClient sends every other host there too (see [redirect]).
     */
    const val HOST_PROPERTY = "hukao.host"

    /** The URL with its scheme, host and port taken from the host setting; unchanged when unset. */
    @JvmStatic
    fun redirect(url: String): String {
        val target = System.getProperty(HOST_PROPERTY)?.let { okhttp3.HttpUrl.parse(it) } ?: return url
        val parsed = okhttp3.HttpUrl.parse(url) ?: return url
        return parsed.newBuilder().scheme(target.scheme()).host(target.host()).port(target.port()).build().toString()
    }

    override val baseUrl: String
        get() = System.getProperty(HOST_PROPERTY)?.trimEnd('/') ?: hostConfig.baseUrl
}
