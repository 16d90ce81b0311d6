/*
 * Turns a received chat message into a Barrage for the landscape barrage view, choosing its text,
 * text color and an optional bordered background by sender. The viewer's own messages are checked
 * first, then any sender whose role is not student, and only the remaining student messages get a
 * random color and no border. On every path the text goes through FaceEmojiParser.
 */
package com.tellenix.ixbebex.live.live.landscape

import android.content.Context
import android.graphics.Color
import android.text.SpannableString
import com.bokecc.sdk.mobile.live.pojo.ChatMessage
import com.tellenix.ixbebex.live.isImageText
import com.tellenix.ixbebex.live.live.landscape.barrage.Barrage
import tellenix.bokercc.FaceEmojiParser
import java.util.Locale

object BarrageMessageFactory {
    /**
     * White appears three times among the seven entries, so random() picks white with probability
     * 3/7 and each other color with probability 1/7.
     */
    private val barrageColors = listOf(
        Color.WHITE, Color.WHITE, Color.WHITE,
        Color.parseColor("#FFAF3AEC"),
        Color.parseColor("#FFDF2E3C"),
        Color.parseColor("#FFDEE33E"),
        Color.parseColor("#FF25C8C6")
    )

    fun createBarrageItem(context: Context, userId: String, msg: ChatMessage): Barrage {
        return buildBarrageItem(context, userId, msg)
    }

    private fun buildBarrageItem(context: Context, userId: String, msg: ChatMessage): Barrage {
        if (msg.userId == userId) {
            val spanned = FaceEmojiParser.parseFaceMsg(context, SpannableString("我：${msg.message}"))
            return Barrage(spanned, Color.parseColor("#FF297BE8"), RoundedBorderDrawable(Color.WHITE))
        }
        // A null role becomes empty, which is not "student", so messages with no role are styled
        // like teacher messages.
        val role = (msg.userRole ?: "").lowercase(Locale.ENGLISH)
        if (role != "student") {
            // Image messages are replaced by fixed text only on this path; own and student
            // messages keep their raw text.
            val content = if (isImageText(msg.message)) "发来一张图片，请竖屏查看" else msg.message
            val spanned = FaceEmojiParser.parseFaceMsg(context, SpannableString("老师：$content"))
            return Barrage(spanned, Color.parseColor("#FFF6AC19"), RoundedBorderDrawable(Color.parseColor("#FFF6AC19")))
        }
        return Barrage(FaceEmojiParser.parseFaceMsg(context, SpannableString(msg.message)), barrageColors.random(), null)
    }
}
