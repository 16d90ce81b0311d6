/*
 * Adapts a banner record to ESBanner.BannerItemData so the banner widget reads its image, link and
 * title through the interface getters.
 */
package com.norrato.main.entity

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName
import com.tellenix.contract.widget.banner.ESBanner

@Keep
data class BannerItem(
    var adpic: String,
    val link: String,
    @SerializedName("title")
    val bannerTitle: String
) : ESBanner.BannerItemData {
    /**
     * Typed Nothing?, so this can only ever be null.
     */
    override val eternal: Nothing?
        get() = null

    override val imageUrl: String
        get() = adpic

    override val linkUrl: String
        get() = link

    override val title: String
        get() = bannerTitle
}
