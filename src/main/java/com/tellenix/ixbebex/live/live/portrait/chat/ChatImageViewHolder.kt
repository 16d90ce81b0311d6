/*
 * Binds one image chat message into a white card. The constructor styles the card and the image
 * once, and bind fills the name line and loads the picture each time the holder is reused. bind
 * builds a two-span label from the sender name through bindName and pulls the image address out of
 * the message text. The image's click handler opens that same address in a full-screen image
 * browser. The tag and colors are fixed in bind, so every image message gets the same label style.
 */
package com.tellenix.ixbebex.live.live.portrait.chat

import android.graphics.Color
import android.graphics.drawable.ShapeDrawable
import android.graphics.drawable.shapes.RoundRectShape
import android.net.Uri
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.SpannedString
import android.text.style.ForegroundColorSpan
import android.view.View
import android.widget.ImageView
import androidx.recyclerview.widget.RecyclerView
import com.bokecc.sdk.mobile.live.pojo.ChatMessage
import com.tellenix.func.image.ImageBrowserFragment
import com.tellenix.ui.Dp
import com.tellenix.util.findFragmentActivity
import com.tellenix.view.loadImage
import com.tellenix.view.setRadius2
import com.tellenix.ixbebex.live.ChatTextFormatter
import com.tellenix.ixbebex.live.LiveSdkHelper
import com.tellenix.ixbebex.live.databinding.LiveItemChatImageBinding

/**
 * 显示图片消息的ViewHolder
 */
internal class ChatImageViewHolder(private val binding: LiveItemChatImageBinding) : RecyclerView.ViewHolder(binding.root) {

    init {
        // Radii come in x,y pairs starting at the top-left corner and going clockwise, so the
        // first pair of zeros keeps only the top-left corner square and the other three corners
        // round by 10dp. The null inset and inner radii give a filled shape.
        binding.root.background = ShapeDrawable(
            RoundRectShape(
                floatArrayOf(
                    0f,
                    0f,
                    Dp(10f).toPxFloat(),
                    Dp(10f).toPxFloat(),
                    Dp(10f).toPxFloat(),
                    Dp(10f).toPxFloat(),
                    Dp(10f).toPxFloat(),
                    Dp(10f).toPxFloat()
                ),
                null,
                null
            )
        ).also {
            it.paint.color = Color.WHITE
        }
        binding.root.setPadding(
            Dp(11f).toPx().toInt(), Dp(14f).toPx().toInt(),
            Dp(11f).toPx().toInt(), Dp(14f).toPx().toInt(),
        )

        binding.image.setRadius2(Dp(10f))
        binding.image.scaleType = ImageView.ScaleType.FIT_CENTER
        binding.image.setAspectRatio(4, 3)
    }

    private fun onImageClick(url: String?, view: View) {
        // Returns without doing anything when the image's context does not lead to a
        // FragmentActivity.
        val act = binding.image
            .context
            ?.findFragmentActivity() ?: return

        // A null or empty address does nothing. Otherwise the single image is passed both as the
        // shown item and as a one-element list, with saving enabled.
        if (!url.isNullOrEmpty()) {
            val uri = Uri.parse(url)
            ImageBrowserFragment.show(act, uri, arrayListOf(uri), enableSave = true)
        }
    }

    private fun bindName(
        tag: String,
        bgStartRes: String,
        bgEndRes: String,
        userName: String,
        textColorRes: String,
    ) {
        // Example: with tag 讲师, the bubble span covers offsets 0 to 2, and the text color covers 2
        // to the end, so the space takes the name color. Color.parseColor throws on a string it
        // cannot read.
        binding.name.text = SpannableStringBuilder().apply {
            val span = ChatBubbleSpan(
                Color.parseColor(bgStartRes),
                Color.parseColor(bgEndRes)
            )
            var start = length
            append(tag)
            setSpan(span, start, length, Spanned.SPAN_INCLUSIVE_INCLUSIVE)

            val textColor = ForegroundColorSpan(Color.parseColor(textColorRes))
            start = length
            append(" ")
            append(LiveSdkHelper.maskPhone(userName))
            setSpan(textColor, start, length, Spanned.SPAN_INCLUSIVE_INCLUSIVE)
        }.let {
            SpannedString(it)
        }
    }

    fun bind(msg: ChatMessage, userId: String) {

        val userType = "讲师"
        val userNameColor = "#FFF6AC19"
        val bgStartColor = "#FFF6AC19"
        val bgEndColor = "#FFFFF3DC"
        bindName(userType, userNameColor, bgEndColor, msg.userName, bgStartColor)

        // The same extracted address is loaded and captured by the click listener, so the shown
        // picture and the opened one match. Each bind replaces the previous listener.
        val imageMessage = ChatTextFormatter.extractImageUrl(msg.message)
        binding.image.loadImage(imageMessage)
        binding.image.setOnClickListener { onImageClick(imageMessage, it) }
    }


}
