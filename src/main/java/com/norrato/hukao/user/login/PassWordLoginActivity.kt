/*
 * Password login screen that collects account and password, requires agreement consent, and asks
 * LoginViewModel to log in. Text watchers enable the login button only while both fields are
 * non-empty. submitLogin re-checks each field and the agreement before calling doPasswordLogin.
 * passwordLoginState then drives a loading dialog, and on success the screen returns
 * ActivityResultCodes.RESULT_OK to the caller that used startActivityForResult with REQUEST_CODE.
 * Failures are handed to LoginErrorHandler.
 */
package com.norrato.hukao.user.login

import android.app.Activity
import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import android.text.Editable
import android.text.TextPaint
import android.text.TextWatcher
import android.text.method.HideReturnsTransformationMethod
import android.text.method.LinkMovementMethod
import android.text.method.PasswordTransformationMethod
import android.text.style.ClickableSpan
import android.view.View

import androidx.core.content.ContextCompat
import androidx.core.text.buildSpannedString
import androidx.core.text.inSpans
import androidx.lifecycle.ViewModelProviders

import com.norrato.ui.activity.base.BaseActivity
import com.oblelio.views.LoadingDialog
import com.oblelio.views.StateFrameLayout
import com.tellenix.contract.AppComponent
import com.tellenix.contract.util.ToastUtil
import com.tellenix.hukao.user.R
import com.tellenix.hukao.user.databinding.UserActivityPasswordBinding

import browser.BrowserLauncher

class PassWordLoginActivity : BaseActivity() {
    /**
     * The binding is inflated on first access, which happens in setContentView during onCreate.
     */
    private val binding by lazy { UserActivityPasswordBinding.inflate(layoutInflater) }
    /**
     * The ViewModel is scoped to this activity, so it survives configuration changes.
     */
    private val viewModel by lazy { ViewModelProviders.of(this).get(LoginViewModel::class.java) }

    companion object {
        @JvmStatic
        fun start(context: Activity, userName: String = "") {
            // The screen is started for a result so the caller learns of success, and userName
            // pre-fills the phone field.
            context.startActivityForResult(
                Intent(context, PassWordLoginActivity::class.java).putExtra("userName", userName),
                ActivityResultCodes.REQUEST_CODE
            )
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(binding.root)
        // The extra is absent when the screen is started without it, and the field then keeps its
        // inflated text.
        intent.getStringExtra("userName")?.let { binding.etPhoneNum.setText(it) }

        // This runs after the pre-fill, so updateLoginButton already sees a supplied user name.
        initViews()
        observeLoginState()
    }

    private fun initViews() {
        // This sets the initial button state, because the watchers fire only on later edits.
        updateLoginButton()
        initTextWatchers()
        initPasswordToggle()
        setupAgreement()
        binding.toolBar.setNavigationOnClickListener { finish() }
        binding.btnLogin.setOnClickListener { submitLogin() }
    }

    private fun initTextWatchers() {
        binding.etPhoneNum.addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(s: Editable?) = updateLoginButton()
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
        })

        binding.etPwd.addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(s: Editable?) = updateLoginButton()
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
        })
    }

    private fun initPasswordToggle() {
        binding.cbPwd.setOnClickListener {
            // isSelected acts as the toggle flag: selected means the password is shown in plain
            // text.
            binding.cbPwd.isSelected = !binding.cbPwd.isSelected
            binding.etPwd.transformationMethod = if (binding.cbPwd.isSelected) {
                HideReturnsTransformationMethod.getInstance()
            } else {
                PasswordTransformationMethod.getInstance()
            }
            // Puts the cursor back after the last character once the display mode changes.
            binding.etPwd.text?.let { binding.etPwd.setSelection(it.length) }
        }
    }

    private fun updateLoginButton() {
        val hasPhone = binding.etPhoneNum.text.toString().isNotEmpty()
        val hasPwd = binding.etPwd.text.toString().isNotEmpty()
        // For example, a filled phone with an empty password gives false and the disabled
        // background.
        binding.btnLogin.isEnabled = hasPhone && hasPwd
        binding.btnLogin.setBackgroundResource(
            if (binding.btnLogin.isEnabled) R.drawable.user_bg_login_btn
            else R.drawable.user_bg_login_btn_unenable
        )
    }

    private fun submitLogin() {
        val phone = binding.etPhoneNum.text.toString()
        val pwd = binding.etPwd.text.toString()

        // Fields are checked again even though the button is disabled when either is empty, and
        // each toast names the missing input.
        if (phone.isEmpty()) {
            ToastUtil.show(this, "请输入账号")
            return
        }
        if (pwd.isEmpty()) {
            ToastUtil.show(this, "请输入密码")
            return
        }
        // Consent is read from isSelected, which the listener in setupAgreement flips, not from a
        // checked state.
        if (!binding.acbAgree.isSelected) {
            ToastUtil.show(this, "请勾选用户协议")
            return
        }

        viewModel.doPasswordLogin(phone, pwd)
    }

    private fun observeLoginState() {
        // Local to the observer closure, it holds the dialog shown on LOADING so that a later
        // CONTENT or error emission can dismiss it.
        var loadingDialog: LoadingDialog? = null

        // The observer is tied to this activity's lifecycle, and each emission is destructured
        // into a view state and an optional exception.
        viewModel.passwordLoginState.observe(this) { (state, error) ->
            when (state) {
                StateFrameLayout.ViewState.LOADING -> {
                    loadingDialog = LoadingDialog.show(this)
                }
                StateFrameLayout.ViewState.CONTENT -> {
                    loadingDialog?.dismiss()
                    // The caller receives ActivityResultCodes.RESULT_OK as its resultCode.
                    setResult(ActivityResultCodes.RESULT_OK)
                    finish()
                }
                else -> {
                    // Every state other than LOADING and CONTENT counts as a failure, and a null
                    // error gets the generic network message.
                    LoginErrorHandler(this).handleError(error)
                    loadingDialog?.dismiss()
                }
            }
        }
    }

    private fun setupAgreement() {
        binding.acbAgree.apply {
            // The ClickableSpans only receive taps when a link movement method is set.
            movementMethod = LinkMovementMethod.getInstance()
            // A transparent highlight hides the tap flash on the links.
            highlightColor = ContextCompat.getColor(this@PassWordLoginActivity, android.R.color.transparent)
            
            // The text is a consent prefix, then two clickable document titles joined by plain
            // text, and each span opens its own page.
            text = buildSpannedString {
                append("我已阅读并同意")
                inSpans(object : ClickableSpan() {
                    override fun onClick(widget: View) {
                        BrowserLauncher.open(
                            this@PassWordLoginActivity,
                            "http://www.course-portal.example/product/hukao_service.html"
                        )
                    }

                    override fun updateDrawState(ds: TextPaint) {
                        super.updateDrawState(ds)
                        // Links are drawn without underline and with an explicit accent color.
                        ds.isUnderlineText = false
                        ds.color = Color.parseColor("#7250FF")
                    }
                }) {
                    append("《服务协议》")
                }
                append("和")
                inSpans(object : ClickableSpan() {
                    override fun onClick(widget: View) {
                        BrowserLauncher.open(
                            this@PassWordLoginActivity,
                            "http://wxs.course-portal.example/res/app/hukao_privacy.html"
                        )
                    }

                    override fun updateDrawState(ds: TextPaint) {
                        super.updateDrawState(ds)
                        ds.isUnderlineText = false
                        ds.color = Color.parseColor("#7250FF")
                    }
                }) {
                    append("《隐私策略》")
                }
            }
        }
        // Debug builds start with the agreement already accepted
        binding.acbAgree.isSelected = AppComponent.obtain(this).appStaticConfig.isDebug
        // Each tap flips the flag that submitLogin checks.
        binding.acbAgree.setOnClickListener {
            binding.acbAgree.isSelected = !binding.acbAgree.isSelected
        }
    }
}
