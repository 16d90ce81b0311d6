package com.tellenix.framework.net

/**
 * Points the pre-product environment at its plain-HTTP base URL.
 */
internal object PreProductHostConfig : HostConfig {
    override val baseUrl: String
        get() = "http://pre-mobile.host.example"
}
