/*
 * Shows a non-cancelable agreement dialog whose text holds two tappable titles, each opening its
 * page through BrowserLauncher. It reports the user's choice through the constructor callback:
 * true after the agree button and false after exit, dismissing itself either way. onCreate
 * inflates the binding and calls initView, which builds the linked text and wires both buttons.
 * showFullScreen calls show() first, so onCreate has run before it clears the decor padding and
 * makes the window transparent and full-size.
 */
package com.norrato.ui.dialog

import android.content.Context
import android.os.Bundle
import android.text.Spannable
import android.text.SpannableStringBuilder
import android.text.SpannedString
import android.text.TextPaint
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.widget.TextView
import androidx.appcompat.app.AppCompatDialog
import androidx.core.content.ContextCompat
import browser.BrowserLauncher
import com.sytatia.escode.R
import com.sytatia.escode.databinding.DialogFragmentPrivacyBinding

/**
 * 应用隐私协议弹框
 */
class PrivacyDialog(context: Context, private val privacyCallBack: (Boolean) -> Unit) : AppCompatDialog(context,R.style.Style_First_Tips_Dialog) {
    /**
     * Assigned in onCreate, so nothing may read it before the dialog is first shown.
     */
    private lateinit var binding: DialogFragmentPrivacyBinding

    /**
     * 分别初始化“服务协议”和“隐私协议”跳转
     */
    private fun initTipsText() {
        val tvTips = binding.tvTips
        // Taps reach ClickableSpan.onClick only through LinkMovementMethod; without it the titles
        // would draw in link colour but do nothing.
        tvTips.movementMethod = LinkMovementMethod.getInstance()
        // A transparent highlight hides the tint that would otherwise cover a title while it is
        // pressed.
        tvTips.setHighlightColor(ContextCompat.getColor(tvTips.context, android.R.color.transparent))
        val text = SpannableStringBuilder()
        text.append("您可以阅读完整版")

        // 服务协议
        val userAgreementSpan = UserAgreementSpan(tvTips)
        // The start is taken before appending so that each span covers exactly its title. The
        // prefix is 8 characters, so the first title spans 8 to 14, "和" sits at 14, and the second
        // title spans 15 to 21.
        val startIndex = text.length
        text.append("《服务协议》")
        // INCLUSIVE_EXCLUSIVE keeps text appended after the end out of the span, so "和" is not
        // clickable.
        text.setSpan(userAgreementSpan, startIndex, text.length, Spannable.SPAN_INCLUSIVE_EXCLUSIVE)
        text.append("和")

        // 隐私政策
        val privacyPolicySpan = PrivacyPolicySpan(tvTips)
        val startIndex2 = text.length
        text.append("《隐私协议》")
        text.setSpan(privacyPolicySpan, startIndex2, text.length, Spannable.SPAN_INCLUSIVE_EXCLUSIVE)
        // The builder is frozen into an immutable SpannedString before it is handed to the view.
        tvTips.text = SpannedString(text)
    }

    /**
     * 用户同意
     */
    private fun onAgreeClicked(view: View){
        // The callback fires before dismiss, so the caller hears the choice while the dialog is
        // still attached.
        privacyCallBack(true)
        this.dismiss()
    }

    /**
     * 用户点击退出
     */
    private fun onExitClicked(view: View){
        privacyCallBack(false)
        this.dismiss()
    }

    /**
     * 事件处理
     */
    private fun initView(){
        initTipsText()
        binding.btnAgree.setOnClickListener(::onAgreeClicked)
        binding.tvExit.setOnClickListener(::onExitClicked)
    }

    /**
     * 全屏显示
     */
    fun showFullScreen(): PrivacyDialog {
        // Shows the dialog and returns it, so creation and display can be chained.
        show()
        val decorView = window?.decorView
        decorView?.setPadding(0, 0, 0, 0)
        val params = window?.attributes
        // 设置window背景
        window?.setBackgroundDrawableResource(android.R.color.transparent)
        // The edited attributes are assigned back to the window, which is what makes the new size
        // and gravity take effect.
        params?.let {
            it.width = ViewGroup.LayoutParams.MATCH_PARENT
            it.height = ViewGroup.LayoutParams.MATCH_PARENT
            it.gravity = Gravity.CENTER
            window?.attributes=it
        }
        return this
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Window features must be requested before setContentView, so this line has to stay above
        // it.
        requestWindowFeature(Window.FEATURE_NO_TITLE) // 去除 TitleBar
        // With back and outside taps both disabled, only the two buttons can close the dialog.
        setCancelable(false) // 是否可以按返回键取消
        setCanceledOnTouchOutside(false) // 点击 Dialog 外部是否取消
        binding = DialogFragmentPrivacyBinding.inflate(layoutInflater)
        setContentView(binding.root)
        initView()
    }


    /**
     * 服务协议点击事件处理
     */
    private class UserAgreementSpan(private val textView: TextView) : ClickableSpan() {
        /**
         * Opens the service agreement page with the text view's context.
         */
        override fun onClick(widget: View) {
            BrowserLauncher.open(textView.context, "http://www.eduportal.example/product/hukao_service.html")
        }

        /**
         * Drops the default underline and colours the title with the app's primary colour.
         */
        override fun updateDrawState(ds: TextPaint) {
            super.updateDrawState(ds)
            ds.isUnderlineText = false
            ds.color = textView.resources.getColor(R.color.xtk_color_primary)
        }
    }

    /**
     * 隐私政策点击处理
     */
    private class PrivacyPolicySpan(private val textView: TextView) : android.text.style.ClickableSpan() {
        /**
         * Opens the privacy page; drawing matches the service agreement span.
         */
        override fun onClick(widget: View) {
            BrowserLauncher.open(textView.context, "http://wxs.eduportal.example/res/app/hukao_privacy.html")
        }

        override fun updateDrawState(ds: TextPaint) {
            super.updateDrawState(ds)
            ds.isUnderlineText = false
            ds.color = textView.resources.getColor(R.color.xtk_color_primary)
        }
    }
}
