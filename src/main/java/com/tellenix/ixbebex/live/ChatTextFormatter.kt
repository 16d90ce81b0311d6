package com.tellenix.ixbebex.live

/**
 * Image chat messages carry their picture as "[img_URL]" in the message text.
 */
object ChatTextFormatter {
    private const val PREFIX = "[img_"
    private const val SUFFIX = "]"

    fun isImage(text: String?): Boolean =
        text != null && text.startsWith(PREFIX) && text.endsWith(SUFFIX) && text.length > PREFIX.length + SUFFIX.length

    /** The picture's URL, or null when the text is no image message. */
    fun extractImageUrl(text: String?): String? =
        if (isImage(text)) text!!.substring(PREFIX.length, text.length - SUFFIX.length) else null
}

fun isImageText(text: String?): Boolean = ChatTextFormatter.isImage(text)
