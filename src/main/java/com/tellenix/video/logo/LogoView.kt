/*
 * Image view that loads its logo at most once per instance. The first showLiveLogo or
 * showVideoLogo call asks LogoRepo for a URL, normalizes it and loads it into itself with Glide,
 * and later calls do nothing.
 */
package com.tellenix.video.logo

import android.annotation.SuppressLint
import android.content.Context
import android.widget.ImageView
import com.bumptech.glide.Glide
import app.share.UrlNormalizer
import java.util.concurrent.atomic.AtomicBoolean

@SuppressLint("AppCompatCustomView")
class LogoView(context: Context) : ImageView(context) {

    private val logoShowUp = AtomicBoolean(false)

    init {
        scaleType = ScaleType.FIT_CENTER
    }

    private fun showLogo(isLive: Boolean, id: String) {
        // compareAndSet lets only the first call through, even across threads. An empty URL is
        // ignored without resetting the flag, so no retry happens.
        if (logoShowUp.compareAndSet(false, true)) {
            LogoRepo.getLogo(isLive, id) { url: String ->
                if (url.isEmpty()) return@getLogo
                val result: String = UrlNormalizer.normalizeUrl(url)
                Glide.with(this@LogoView)
                    .load(result)
                    .into(this@LogoView)
            }
        }
    }

    fun showLiveLogo(liveId: String) {
        showLogo(true, liveId)
    }

    fun showVideoLogo(videoId: String) {
        showLogo(false, videoId)
    }
}
