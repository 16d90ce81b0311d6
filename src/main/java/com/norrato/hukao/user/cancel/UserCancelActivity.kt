/*
 * Shows the cancel request screen: a message built from CancelHelper's phone text, an agreement
 * line whose bracketed title is a clickable link, and a button that opens PerformCancelActivity.
 * Tapping the link opens the agreement page in a browser through BrowserLauncher.
 */
package com.norrato.hukao.user.cancel

import android.annotation.SuppressLint
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.SpannedString
import android.text.TextPaint
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import browser.BrowserLauncher
import com.tellenix.hukao.user.databinding.UserCancelActivityBinding

class UserCancelActivity : AppCompatActivity() {

    companion object Launcher {
        @JvmStatic
        fun start(context: Context) {
            context.startActivity(Intent(context, UserCancelActivity::class.java))
        }
    }

    private val bindingLazy = lazy {
        UserCancelActivityBinding.inflate(layoutInflater)
    }

    private val binding by bindingLazy

    @SuppressLint("SetTextI18n")
    private fun initView(binding: UserCancelActivityBinding) {
        binding.backButton.setOnClickListener {
            finish()
        }
        val phoneNumber = CancelHelper.maskPhone(binding.message.context)
        binding.message.text =
            "您是否准备将${phoneNumber}所绑定的账号注销 " +
                    "注意！注销账号后以下信息将清空且无法找回"
        // The span starts at the builder length taken before the title is appended, so only
        // 《账号注销协议》 is clickable.
        val textView = binding.protocol
        val builder = SpannableStringBuilder()
        builder.append("点击【申请注销】按钮代表 您已阅读并同意")
        val span1 = AgreementSpan()
        val start = builder.length
        builder.append("《账号注销协议》")
        // SPAN_INCLUSIVE_EXCLUSIVE keeps the span from growing over text appended after the title.
        builder.setSpan(span1, start, builder.length, Spanned.SPAN_INCLUSIVE_EXCLUSIVE)
        // SpannedString copies the built text into an immutable form.
        textView.text = SpannedString(builder)
        // Without LinkMovementMethod the TextView would not pass taps to the ClickableSpan.
        binding.protocol.movementMethod = LinkMovementMethod.getInstance()
        binding.cancelButton.setOnClickListener {
            PerformCancelActivity.start(it.context)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(binding.root)
        binding.let {
            initView(it)
        }
    }

    private class AgreementSpan : ClickableSpan() {

        override fun onClick(widget: View) {
            val context = widget.context
            BrowserLauncher.open(
                context,
                "https://app.example/res/app/user_cancel_agreement.html"
            )
        }

        /**
         * super applies the link color, and the underline is then turned off.
         */
        override fun updateDrawState(ds: TextPaint) {
            super.updateDrawState(ds)
            ds.isUnderlineText = false
        }
    }
}
