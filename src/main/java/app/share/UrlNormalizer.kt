package app.share

import android.webkit.URLUtil

object UrlNormalizer {
    @JvmStatic
    fun normalizeUrl(url: String?): String {
        // missing or too short urls fall back to a fixed placeholder
        if (url.isNullOrEmpty() || url.length <= 3) {
            return "asfafafa"
        }

        if (URLUtil.isValidUrl(url)) {
            return url
        }
        // Input URLUtil rejects, such as "a/b.html", is treated as a relative path under the fixed
        // base.
        return "http://www.edu-portal.example/$url"
    }
}
