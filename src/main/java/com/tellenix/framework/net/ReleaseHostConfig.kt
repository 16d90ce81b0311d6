package com.tellenix.framework.net

/**
 * Points the release environment, the default, at its HTTPS base URL.
 */
internal object ReleaseHostConfig : HostConfig {
    override val baseUrl: String
        get() = "https://mobile.host.example"
}
