/*
 * Feeds banner items into a carousel. Each page is a full-size, center-cropped ImageView whose
 * picture loads from the item's image URL. A tap hands the item's link URL to a URI handler looked
 * up through ARouter. The adapter starts with an empty list, so pages appear only after items are
 * supplied through the base adapter.
 */
package com.norrato.main.home

import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import com.alibaba.android.arouter.launcher.ARouter
import com.norrato.main.R
import com.norrato.main.entity.BannerItem
import com.squareup.picasso.Picasso
import com.tellenix.contract.IESUriHandler
import com.youth.banner.adapter.BannerAdapter
import com.youth.banner.holder.BannerImageHolder

class BannerImageAdapter : BannerAdapter<BannerItem, BannerImageHolder>(ArrayList()) {

    override fun onCreateHolder(viewGroup: ViewGroup, viewTyple: Int): BannerImageHolder {
        val imageView = ImageView(viewGroup.context)
        imageView.layoutParams = ViewGroup.LayoutParams(
            ViewGroup.LayoutParams.MATCH_PARENT,
            ViewGroup.LayoutParams.MATCH_PARENT
        )
        imageView.scaleType = ImageView.ScaleType.CENTER_CROP
        return BannerImageHolder(imageView)
    }

    override fun onBindView(holder: BannerImageHolder, bannerItem: BannerItem, position: Int, size: Int) {
        // The same placeholder drawable shows while loading and on failure, so a broken image URL
        // leaves the placeholder visible.
        Picasso.with(holder.imageView.context)
            .load(bannerItem.imageUrl)
            .placeholder(R.drawable.home_main_iv_banner_place_holder)
            .error(R.drawable.home_main_iv_banner_place_holder)
            .into(holder.imageView)
        // The listener is set again on every bind because holders are reused across pages, so it
        // always captures the current item.
        holder.itemView.setOnClickListener {
            onBannerClick(holder, bannerItem, it)
        }
    }

    private fun onBannerClick(holder: BannerImageHolder, bannerItem: BannerItem, view: View) {
        // The handler is resolved by interface at click time, and the link URL is passed to it
        // unchanged.
        ARouter.getInstance().navigation(IESUriHandler::class.java)
            .start(holder.imageView.context, bannerItem.linkUrl)
    }
}
