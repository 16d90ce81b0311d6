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

    override val baseUrl: String
        get() = hostConfig.baseUrl
}
