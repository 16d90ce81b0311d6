/*
 * Runs the final cancel step: the user requests a verification code, types it and submits it, and
 * UserCancelVM does the requests. Loading and countdown values drive a loading dialog and the
 * resend button, a captcha response opens a picture-code dialog that retries, and success opens
 * CancelFinishActivity.
 */
package com.norrato.hukao.user.cancel

import android.annotation.SuppressLint
import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.ViewModelProviders
import com.norrato.hukao.user.dialog.PictureCodeDialog
import com.oblelio.views.LoadingDialog
import com.tellenix.contract.util.ToastUtil
import com.tellenix.hukao.user.databinding.UserPerformCancelActivityBinding

/**
 * 执行注销
 *
 */
class PerformCancelActivity : AppCompatActivity() {

    companion object Launcher {
        @JvmStatic
        fun start(context: Context) {
            context.startActivity(Intent(context, PerformCancelActivity::class.java))
        }
    }

    private val bindingLazy = lazy {
        UserPerformCancelActivityBinding.inflate(layoutInflater)
    }

    private val binding by bindingLazy

    /**
     * ViewModelProviders scopes the view model to this activity, so it outlives configuration
     * changes, and lazy delays the lookup until first use.
     */
    private val viewModelLazy = lazy {
        ViewModelProviders.of(this).get(UserCancelVM::class.java)
    }

    private val viewModel by viewModelLazy

    /**
     * Kept so a new loading dialog can replace the previous one.
     */
    private var loadingDialog: LoadingDialog? = null

    @SuppressLint("SetTextI18n")
    private fun initView(binding: UserPerformCancelActivityBinding) {
        binding.backButton.setOnClickListener {
            finish()
        }
        val phoneNumber = CancelHelper.maskPhone(binding.phone.context)
        binding.phone.text = "将${phoneNumber}所绑定的账号注销"
        binding.submitButton.setOnClickListener {
            val code = binding.verifyCode.text?.toString()
            // Null or empty input asks for a code; "123" is under 4 characters and is rejected,
            // while "1234" is submitted.
            if (code.isNullOrEmpty()) {
                ToastUtil.show(it.context, "请获取验证码")
            } else if (code.length < 4) {
                ToastUtil.show(it.context, "请添加正确的验证码")
            } else {
                submitCancel(code)
            }
        }
        viewModel.getLoading().observe(this) {
            if (it) {
                // Dismissing first keeps repeated true values from stacking dialogs.
                loadingDialog?.dismiss()
                loadingDialog = LoadingDialog.show(this)
            } else {
                loadingDialog?.dismiss()
            }
        }
        binding.getVerify.setOnClickListener {
            sendVerifyCode()
        }
        viewModel.getCountDown().observe(this) {
            // While the count is positive, say 30, the button reads "30s" and ignores taps; at 0
            // or below it is enabled again.
            if (it > 0) {
                binding.getVerify.text = "${it}s"
                binding.getVerify.isClickable = false
            } else {
                binding.getVerify.text = "获取验证码"
                binding.getVerify.isClickable = true
            }
        }
    }

    private fun submitCancel(code: String) {
        // Each submit observes a new result, where first is the success flag and second the
        // message shown either way.
        viewModel.performCancel(code).observe(this) {
            val success = it.first
            ToastUtil.show(this, it.second)
            if (success) {
                // This screen is closed so it does not remain under the finish page.
                finish()
                CancelFinishActivity.start(this)
            }
        }
    }

    private fun sendVerifyCode() {
        viewModel.getVerifyCode().observe(this) {
            // A null result is handled as a network error.
            when (val result = it ?: CancelState.NetworkError) {
                CancelState.CodeSent -> {
                    ToastUtil.show(this, "获取验证码成功")
                }
                is CancelState.CaptchaRequired -> {
                    PictureCodeDialog.show(
                        this,
                        result.phone,
                        "CANCELLATION_USER",
                        result.imgData
                    ) {
                        // The dialog's callback repeats the code request.
                        sendVerifyCode()
                    }
                }
                CancelState.NetworkError -> {
                    ToastUtil.show(this, "网络错误，请重试")
                }
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(binding.root)
        binding.let {
            initView(it)
        }
    }
}
