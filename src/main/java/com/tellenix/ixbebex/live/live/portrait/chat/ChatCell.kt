/*
 * Draws one chat message as a rounded white bubble holding a single spanned line: a role badge
 * drawn by ChatBubbleSpan, the sender name in a name colour followed by ": ", then the message
 * with face emoji replaced. bind decides the badge and colours: the shared welcome message first,
 * then the viewer's own messages, then the sender's role.
 */
package com.tellenix.ixbebex.live.live.portrait.chat

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Color
import android.graphics.drawable.ShapeDrawable
import android.graphics.drawable.shapes.RoundRectShape
import android.text.SpannableString
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.SpannedString
import android.text.style.ForegroundColorSpan
import android.util.TypedValue
import android.widget.TextView
import androidx.core.view.updatePadding
import com.bokecc.sdk.mobile.live.pojo.ChatMessage
import com.tellenix.ui.Dp
import com.tellenix.ixbebex.live.LiveSdkHelper
import com.tellenix.ixbebex.live.live.ChatHistory
import tellenix.bokercc.FaceEmojiParser
import java.util.Locale

@SuppressLint("AppCompatCustomView")
class ChatCell(context: Context?) : TextView(context) {
    init {
        val radius = Dp(10f).pixels
        // Radii come in x/y pairs for top-left, top-right, bottom-right and bottom-left; the zero
        // first pair leaves the top-left corner square.
        val outerRadii = floatArrayOf(0f, 0f, radius, radius, radius, radius, radius, radius)
        val roundRectShape = RoundRectShape(outerRadii, null, null)
        background = ShapeDrawable(roundRectShape).apply {
            paint.color = Color.WHITE
        }
        updatePadding(
            left = Dp(11f).pixels.toInt(),
            top = Dp(14f).pixels.toInt(),
            right = Dp(11f).pixels.toInt(),
            bottom = Dp(14f).pixels.toInt()
        )
        setTextSize(TypedValue.COMPLEX_UNIT_DIP, 13f)
        setLineSpacing(Dp(4f).pixels, 1f)
    }

    private fun renderMessage(
        typeText: String,
        typeTextColor: String,
        typeBg: String,
        displayName: String,
        nameColor: String,
        messageText: String
    ) {
        val builder = SpannableStringBuilder()
        val typeSpan = ChatBubbleSpan(
            Color.parseColor(typeTextColor),
            Color.parseColor(typeBg)
        )

        val typeStartIndex = builder.length
        builder.append(typeText)
        // Each span covers only the text appended since its start index, so badge, name and
        // message keep separate colours.
        builder.setSpan(typeSpan, typeStartIndex, builder.length, Spanned.SPAN_INCLUSIVE_EXCLUSIVE)
        val userColorSpan = ForegroundColorSpan(Color.parseColor(nameColor))
        val nameStartIndex = builder.length
        builder.append(" ")
        // The display name goes through maskPhone before it is shown.
        builder.append(LiveSdkHelper.maskPhone(displayName))
        builder.append(":")
        builder.append(" ")
        builder.setSpan(userColorSpan, nameStartIndex, builder.length, Spanned.SPAN_INCLUSIVE_EXCLUSIVE)
        val msgColorSPan = ForegroundColorSpan(Color.parseColor("#FF202020"))
        val msgStartIndex = builder.length
        // The message goes through FaceEmojiParser, so emoji codes in the text are replaced before
        // the colour span is applied.
        builder.append(FaceEmojiParser.parse(context, SpannableString(messageText)))
        builder.setSpan(msgColorSPan, msgStartIndex, builder.length, Spanned.SPAN_INCLUSIVE_EXCLUSIVE)
        // Copying into an immutable SpannedString means later changes to the builder cannot reach
        // the displayed text.
        text = SpannedString(builder)
    }

    fun bind(msg: ChatMessage, userId: String) {
        // For the welcome message the user name becomes the badge text and the display name is
        // empty.
        if (msg == ChatHistory.welcome) {
            renderMessage(msg.userName, "#FFF6AC19", "#FFFFF3DC", "", "#FFF6AC19", msg.message ?: "")
            return
        }

        // The viewer's own messages take precedence over role: they always get the student badge,
        // a "[我]" prefix and the blue name colour.
        if (msg.userId == userId) {
            renderMessage("学员", "#FF297BE8", "#FFE5F0FF", "[我]${msg.userName}", "#FF297BE8", msg.message ?: "")
            return
        }

        // The role is lower-cased with a fixed locale; a null role becomes empty and, like any
        // role other than "student", gets the lecturer badge and colours.
        when (msg.userRole.orEmpty().lowercase(Locale.ENGLISH)) {
            "student" -> renderMessage("学员", "#FF297BE8", "#FFE5F0FF", msg.userName, "#FF7A7A7A", msg.message ?: "")
            else -> renderMessage("讲师", "#FFF6AC19", "#FFFFF3DC", msg.userName, "#FFF6AC19", msg.message ?: "")
        }
    }
}
