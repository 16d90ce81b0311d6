/*
 * Screen where the user types an SMS verification code for the phone number passed in by the
 * caller, then logs in. onCreate reads the number, wires the views, subscribes to three LiveData
 * streams of LoginViewModel and requests the first code at once. Send-code states drive a loading
 * dialog, a toast and, on success, a countdown shown in tvTime, which also acts as the resend
 * button. Login states show a loading dialog, then either return result 200 and finish or hand the
 * exception to LoginErrorHandler. An image-code message opens PictureCodeDialog, whose callback
 * requests the SMS code again.
 */
package com.norrato.hukao.user.login

import android.annotation.SuppressLint
import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import androidx.lifecycle.ViewModelProviders
import com.norrato.hukao.user.dialog.PictureCodeDialog
import com.norrato.ui.activity.base.BaseActivity
import com.norrato.util.tools.CountDownHelper
import com.oblelio.views.LoadingDialog
import com.oblelio.views.StateFrameLayout
import com.tellenix.contract.util.ToastUtil
import com.tellenix.hukao.user.R
import com.tellenix.hukao.user.databinding.UserActivityVerifyCodeBinding

/**
 * 输入验证码界面
 */
class VerifyCodeLoginActivity : BaseActivity() {
    private lateinit var binding: UserActivityVerifyCodeBinding
    /**
     * Resolved lazily on first use and scoped to this activity by ViewModelProviders.of(this).
     */
    private val viewModel by lazy {
        ViewModelProviders.of(this).get(LoginViewModel::class.java)
    }
    /**
     * Most recently shown loading dialog; each non-LOADING state dismisses it.
     */
    var loadingDialog: LoadingDialog? = null
    private lateinit var userInputPhone: String
    /**
     * Null whenever no countdown is running.
     */
    private var countDownTimer: CountDownHelper? = null
    companion object {
        private const val EXTRA_PHONE_NUM = "phone_num"
        fun start(context: Activity, phoneNumber: String) {
            val intent = Intent(context, VerifyCodeLoginActivity::class.java)
            intent.putExtra(EXTRA_PHONE_NUM, phoneNumber)
            // Request code 2 lets the caller match this screen's result, which is 200 after a
            // successful login.
            context.startActivityForResult(intent, 2)
        }
    }

    private fun observeViewModel() {
        viewModel.passwordLoginState.observe(this) { handleLoadingState(it) }
        viewModel.smsLoginState.observe(this) { handleSendCodeState(it) }
        viewModel.imageCodeMessage.observe(this) { message -> showVerifyDialog(message) }
    }

    /**
     * Clearing the reference lets startCountDown always begin from one fresh timer.
     */
    private fun cancelCountDown() {
        countDownTimer?.cancel()
        countDownTimer = null
    }

    /**
     * The exception is read only in the failure branch and may be null there.
     */
    private fun handleLoadingState(state: Pair<StateFrameLayout.ViewState, Exception?>) {
        val (viewState, exception) = state
        when (viewState) {
            StateFrameLayout.ViewState.LOADING -> {
                loadingDialog = LoadingDialog.show(this)
            }
            StateFrameLayout.ViewState.CONTENT -> {
                loadingDialog?.dismiss()
                setResult(200)
                finish()
            }
            else -> {
                LoginErrorHandler(
                    activity = this,
                ).handleError(exception)
                loadingDialog?.dismiss()
            }
        }
    }

    /**
     * The second value serves as both the loading text and the toast text.
     */
    private fun handleSendCodeState(result: Pair<StateFrameLayout.ViewState, String>) {
        when (result.first) {
            StateFrameLayout.ViewState.LOADING -> {
                loadingDialog = LoadingDialog.show(this, result.second)
                // Returning here keeps the loading text out of a toast.
                return
            }
            StateFrameLayout.ViewState.CONTENT -> {
                loadingDialog?.dismiss()
                startCountDown()
            }
            else -> {
                // Resets the resend label so the user can tap tvTime to try again.
                binding.tvTime.text = "重新发送"
                loadingDialog?.dismiss()
            }
        }
        ToastUtil.show(this, result.second)
    }

    private fun showVerifyDialog(message: String) {
        // Reuses the stored phone and the same "APP_LOGIN" scene for the repeated SMS request.
        PictureCodeDialog.show(this, userInputPhone, "APP_LOGIN", message) {
            viewModel.sendSmsCode(userInputPhone, "APP_LOGIN")
        }
    }
    @SuppressLint("SetTextI18n")
    private fun setupViews() {
        with(binding) {
            tvCodePhone.text = "已发送验证码至+86 $userInputPhone"
            tvTime.setOnClickListener { sendVerifyCode() }
            toolBar.setNavigationOnClickListener {
                finish()
            }
            btnLogin.setOnClickListener {
                viewModel.doSmsLogin(userInputPhone, "verifyCode", "VCODE", etCode.text.toString())
            }
            etCode.addTextChangedListener(object : TextWatcher {
                // Blank or whitespace-only input disables and greys the button; any other text, or
                // a null Editable, enables it.
                override fun afterTextChanged(s: Editable?) {
                    if (s?.toString()?.isBlank() == true) {
                        btnLogin.setBackgroundResource(R.drawable.user_bg_login_btn_unenable)
                        btnLogin.isEnabled = false
                    } else {
                        btnLogin.setBackgroundResource(R.drawable.user_bg_login_btn)
                        btnLogin.isEnabled = true
                    }
                }

                override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
                }

                override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                }

            })

        }
    }

    private fun sendVerifyCode() {
        // 发送验证码
        viewModel.sendSmsCode(userInputPhone, "APP_LOGIN")
    }

    private fun startCountDown() {
        cancelCountDown()
        // Cancels any earlier timer first so two countdowns never write to tvTime together.
        countDownTimer = CountDownHelper(binding.tvTime, getString(R.string.get_again), 60, 1)
        countDownTimer?.start()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = UserActivityVerifyCodeBinding.inflate(layoutInflater)
        setContentView(binding.root)
        // A missing extra becomes an empty string, so the later lateinit reads do not throw.
        userInputPhone = intent.getStringExtra(EXTRA_PHONE_NUM) ?: ""
        // Runs after userInputPhone is set, because setupViews reads it for the label.
        setupViews()
        observeViewModel()
        // Observers are attached before this first request so its states reach the handlers.
        sendVerifyCode()
    }

    override fun onDestroy() {
        super.onDestroy()
        // Stops the countdown so it no longer updates the view after destruction.
        cancelCountDown()
    }
}
