/*
 * Backs a ViewPager with one zoomable PhotoView page per image Uri. The given list is copied once
 * at construction, so later changes to the caller's list do not reach the pager. Each page is
 * inflated in instantiateItem, filled by Glide from the Uri string after UrlNormalizer, and
 * removed again in destroyItem. Because the inflated root view is itself the page key,
 * isViewFromObject compares by identity. Taps on the photo and taps beside it both go to the one
 * click listener, each with a different view as argument.
 */
package com.tellenix.func.image

import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.net.Uri
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.viewpager.widget.PagerAdapter
import com.bumptech.glide.Glide
import com.github.chrisbanes.photoview.PhotoView
import com.sytatia.escode.R
import org.apache.commons.collections4.CollectionUtils
import app.share.UrlNormalizer

/**
 * 图片浏览适配器
 *
 * @param imageUris 图片Uris
 * @param clickListener 点击监听器：图片点击和图片外点击时触发此回调
 */
internal class ImageBrowserAdapter(
    imageUris: List<Uri>,
    private val clickListener: View.OnClickListener
) : PagerAdapter() {

    /**
     * 数据集
     */
    private val images = mutableListOf<Uri>()

    init {
        // With a null or empty list, getCount returns 0 and no page is ever instantiated.
        if (CollectionUtils.isNotEmpty(imageUris)) {
            images.addAll(imageUris)
        }
    }

    override fun getCount(): Int = images.size

    override fun isViewFromObject(view: View, obj: Any): Boolean = view === obj

    override fun instantiateItem(container: ViewGroup, position: Int): Any {
        val itemView: View = View.inflate(container.context, R.layout.img_browser_layout, null)
        val scaleImageView: PhotoView = itemView.findViewById(R.id.image_view)
        // -1 for both sizes is MATCH_PARENT, so every page fills the pager.
        container.addView(itemView, ViewGroup.LayoutParams(-1, -1))
        val uri = images[position]
        loadImage(uri, scaleImageView)

        // 点击图片
        scaleImageView.setOnPhotoTapListener { view, _, _ ->
            clickListener.onClick(view)
        }
        // 点击图片外
        scaleImageView.setOnOutsidePhotoTapListener {
            // Passes the page root instead of the photo view, so the listener receives a different
            // view for a tap outside the image.
            clickListener.onClick(itemView)
        }
        return itemView
    }

    private fun loadImage(uri: Uri?, view: PhotoView) {
        // The placeholder shows until Glide finishes, and both the view's scale type and Glide's
        // fitCenter fit the whole image inside the page.
        val placeholder = ColorDrawable(Color.parseColor("#FFF4F4F4"))
        view.scaleType = ImageView.ScaleType.FIT_CENTER

        val url = UrlNormalizer.normalizeUrl(uri?.toString())

        Glide.with(view.context)
            .load(url)
            .fitCenter()
            .placeholder(placeholder)
            .into(view)
    }

    override fun destroyItem(container: ViewGroup, position: Int, obj: Any) {
        // instantiateItem always returns the inflated root view, so every page it created passes
        // this check and is removed.
        if (obj is View) {
            container.removeView(obj)
        }
    }
}
