/*
 * Shows a remote image in an ImageView through Glide, or a fixed solid placeholder when no usable
 * URL is given.
 */
package com.tellenix.view

import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.graphics.drawable.Drawable
import android.widget.ImageView
import com.bumptech.glide.Glide
import app.share.UrlNormalizer

val placeholderDrawable: Drawable = ColorDrawable(Color.parseColor("#FFF4F4F4"))

fun ImageView.loadImage(url: String?, placeholder: Drawable? = ColorDrawable(Color.parseColor("#FFF4F4F4"))) {
    // Null, empty and very short values such as "ab" skip Glide. Clearing first cancels any
    // earlier request, so a late result can't overwrite the placeholder.
    if (url.isNullOrEmpty() || url.length < 3) {
        Glide.with(context).clear(this)
        setImageDrawable(placeholder)
    } else {
        Glide.with(context)
            .load(UrlNormalizer.normalizeUrl(url))
            .placeholder(placeholder)
            .into(this)
    }
}
