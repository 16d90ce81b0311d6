package com.tellenix.contract.widget.banner

/** The banner's side of what a banner item offers. */
class ESBanner {
    interface BannerItemData {
        val eternal: Any?
        val imageUrl: String
        val linkUrl: String
        val title: String
    }
}
