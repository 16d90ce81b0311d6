/*
 * Runs the phone-number login screen. onCreate inflates the view binding, reads the isReLogin
 * extra, shows the debug menu when one is available, then wires all listeners through
 * initListeners. The login button checks the phone format and that the agreement checkbox is
 * selected before it opens VerifyCodeLoginActivity with the number. The agreement text carries two
 * clickable spans that open the service and privacy pages in a browser. Back presses and the
 * toolbar's navigation icon both ask for confirmation before closing the app's activities, and a
 * matching result in onActivityResult sends the user to the home page.
 */
package com.norrato.hukao.user.login

import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import android.text.Editable
import android.text.TextPaint
import android.text.TextWatcher
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.view.View
import androidx.appcompat.app.AlertDialog
import androidx.core.content.ContextCompat
import androidx.core.text.buildSpannedString
import androidx.core.text.inSpans
import browser.BrowserLauncher
import com.alibaba.android.arouter.facade.annotation.Autowired
import com.norrato.ui.activity.base.BaseActivity
import com.norrato.util.PhoneNumberUtil
import com.tellenix.contract.AppComponent
import com.tellenix.contract.util.ToastUtil
import com.tellenix.hukao.user.databinding.UserActivityLoginBinding
import com.sytatia.escode.R

class LoginActivity : BaseActivity() {

    /**
     * Starts the screen with a plain intent and no extras, so isReLogin falls back to false.
     */
    companion object Launcher {
        @JvmStatic
        @JvmOverloads
        fun start(context: Context) {
            val intent = Intent(context, LoginActivity::class.java)
            context.startActivity(intent)
        }
    }

    @Autowired(name = "isReLogin", desc = "是不是重新登录", required = true)
    @JvmField
    var isReLogin: Boolean = false

    /**
     * Assigned in onCreate before initListeners runs, so every listener can read it.
     */
    private lateinit var binding: UserActivityLoginBinding

    private fun gotoHomePage() {
        val pageNavigator = AppComponent.obtain(this).pageNavigator
        pageNavigator.startHomePage(this)
        // finishAffinity closes this activity and those below it in the same task, so pressing
        // back from the home page does not return to login.
        finishAffinity()
    }

    private fun goVerifyCodeLogin() {
        val phone = binding.etPhoneNum.text.toString()
        // The format check runs first, so a bad number is reported even when the agreement is also
        // unticked.
        if (!PhoneNumberUtil.isPhoneNumber(phone)) {
            ToastUtil.show(this@LoginActivity, getString(R.string.input_number))
            return
        }
        // The agreement checkbox keeps its ticked state in isSelected, which its click listener
        // below toggles, rather than in a checked property.
        if (!binding.acbAgree.isSelected) {
            ToastUtil.show(this@LoginActivity, "请勾选用户协议")
            return
        }
        VerifyCodeLoginActivity.start(this@LoginActivity, phone)
    }

    private fun initAgreement() {
        // LinkMovementMethod lets the ClickableSpans receive taps, and the transparent highlight
        // hides the tap flash.
        binding.acbAgree.movementMethod = LinkMovementMethod.getInstance()
        binding.acbAgree.highlightColor = ContextCompat.getColor(this, android.R.color.transparent)
        binding.acbAgree.text = buildSpannedString {
            append("我已阅读并同意")
            inSpans(
                object : ClickableSpan() {
                    override fun onClick(widget: View) {
                        //用户协议
                        BrowserLauncher.open(
                            this@LoginActivity,
                            "http://www.vendor.example/product/hukao_service.html"
                        )
                    }

                    // Drops the default link underline and paints the span in the accent colour;
                    // the second span repeats this.
                    override fun updateDrawState(ds: TextPaint) {
                        super.updateDrawState(ds)
                        ds.isUnderlineText = false
                        ds.color = Color.parseColor("#7250FF")
                    }
                }
            ) {
                append("《服务协议》")
            }
            append("和")
            inSpans(
                object : ClickableSpan() {
                    override fun onClick(widget: View) {
                        //隐私政策
                        BrowserLauncher.open(
                            this@LoginActivity,
                            "http://wxs.vendor.example/res/app/hukao_privacy.html"
                        )
                    }

                    override fun updateDrawState(ds: TextPaint) {
                        super.updateDrawState(ds)
                        ds.isUnderlineText = false
                        ds.color = Color.parseColor("#7250FF")
                    }
                }
            ) {
                append("《隐私策略》")
            }
        }
        // When the app config reports debug, the agreement starts ticked, so login works without
        // tapping it.
        binding.acbAgree.isSelected = AppComponent.obtain(this).appStaticConfig.isDebug
        binding.acbAgree.setOnClickListener {
            binding.acbAgree.isSelected = !binding.acbAgree.isSelected
        }

        ///////////////////输入框内容修改后改变button背景///////////////////
        binding.etPhoneNum.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(charSequence: CharSequence?, i: Int, i1: Int, i2: Int) {}
            override fun onTextChanged(charSequence: CharSequence?, i: Int, i1: Int, i2: Int) {}
            override fun afterTextChanged(editable: Editable?) {
                // Blank includes whitespace-only input, which keeps the button disabled; any other
                // text restores the enabled background.
                if (editable != null && editable.toString().isBlank()) {
                    binding.btnLogin.setBackgroundResource(com.tellenix.hukao.user.R.drawable.user_bg_login_btn_unenable)
                    binding.btnLogin.isEnabled = false
                } else {
                    binding.btnLogin.setBackgroundResource(com.tellenix.hukao.user.R.drawable.user_bg_login_btn)
                    binding.btnLogin.isEnabled = true
                }
            }
        })
    }

    private fun initListeners() {
        initAgreement()
        binding.btnLogin.setOnClickListener { goVerifyCodeLogin() }
        //返回键的处理
        binding.toolBar.setNavigationOnClickListener { showExitDialog() }
        binding.tvPwdLogin.setOnClickListener { PassWordLoginActivity.start(this) }
    }

    /**
     * Back never leaves the screen directly; it routes through the same confirmation as the
     * toolbar.
     */
    override fun onBackPressed() {
        showExitDialog()
    }

    /**
     * Confirming calls finishAffinity to end the app's activities in this task; cancelling only
     * dismisses the dialog.
     */
    private fun showExitDialog() {
        AlertDialog.Builder(this).setMessage("是否要退出APP?")
            .setPositiveButton(android.R.string.ok) { _, _ -> finishAffinity() }
            .setNegativeButton(android.R.string.cancel, null).show()
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Only this exact request and result code pair leads home; any other result is ignored.
        if (requestCode == 2 && resultCode == 200) {
            gotoHomePage()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = UserActivityLoginBinding.inflate(layoutInflater)
        setContentView(binding.root)
        // Reads the flag straight from the intent, defaulting to false when the extra is absent.
        isReLogin = intent.getBooleanExtra("isReLogin", false)
        val debugFunction = AppComponent.obtain(this).debugFunction
        debugFunction?.showDebugMenu(this)
        initListeners()
    }
}
