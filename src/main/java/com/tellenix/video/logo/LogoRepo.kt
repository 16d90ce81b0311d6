/*
 * Singleton logo lookup taking a live flag, an id and a URL callback.
 */
package com.tellenix.video.logo

object LogoRepo {

    private const val LOG_TAG = "视频LOGO"


    fun getLogo(isLive: Boolean, id: String, callback: (url: String) -> Unit) {

    }

}
