package com.tellenix.ixbebex.app.update.version

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * Description : 新版本的数据 bean
 */
@JsonClass(generateAdapter = true)
class AppVersion(
    /**
     * 下载链接
     */
    @Json(name = "apkName") val downloadUrl: String,

    /**
     * 版本名,用于显示 <br></br>
     * 例:4.1.9
     */
    @Json(name = "apkVersion") val versionName: String,

    /**
     * 版本号 <br></br>
     * 比如:8
     */
    @Json(name = "apkVersionCode") val versionCode: Long = 0,

    /**
     * 更新文件,以\n分割
     */

    @Json(name = "apkVersionDesc") val updateDesc: String? = null,
    /**
     * 更新类型:<br></br>
     * 2 强制更新
     */
    @Json(name = "apkVersionType") val updateType: Int = 0
) {
    /**
     * 是否为强制更新。
     */
    val isForceUpdate: Boolean
        get() = updateType == 2

}
