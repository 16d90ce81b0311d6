/*
 * Shows a splash screen that gates startup on the privacy agreement. If the user has not agreed, a
 * full-screen dialog asks. Agreeing stores the flag, starts third-party SDKs and, after 800 ms,
 * sets agreementState; refusing finishes the activity. If the user already agreed, only the 800 ms
 * delay runs. The agreementState observer then opens subject selection, login or the main screen,
 * and closes the splash. onDestroy drops any delayed post that is still pending.
 */
package com.norrato.hukao;

import android.os.Bundle;
import android.os.Handler;

import androidx.lifecycle.MutableLiveData;

import com.norrato.global.AppProductManager;
import com.norrato.global.UserInfoManager;
import com.norrato.hukao.user.login.LoginActivity;
import com.norrato.main.subject.SubjectActivity;
import com.norrato.ui.activity.base.BaseActivity;
import com.norrato.ui.dialog.PrivacyDialog;
import com.tellenix.contract.util.PrivacySPUtil;

import kotlin.Unit;

public class SplashActivity extends BaseActivity {

    /**
     * Created during construction on the main thread, so the delayed posts run there and may set
     * LiveData with setValue.
     */
    private final Handler handler = new Handler();

    /**
     * Only ever set to true. Any emission triggers navigation, whatever its value.
     */
    private final MutableLiveData<Boolean> agreementState = new MutableLiveData<>();


    boolean hasAgreedPrivacy = false;

    private void navigateAfterSplash() {
        if (!AppProductManager.getInstance(this).isCurrentProductAvailable())
            SubjectActivity.launch(this);
        else if (!UserInfoManager.getInstance(this).hasLogin())
            LoginActivity.start(this);
        else
            MainActivity.start(this);

        finish();
    }

    private void initSdks() {
        ThirdPartySdkInitializer.init(getApplication());
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        getWindow().setBackgroundDrawable(null);

        super.onCreate(savedInstanceState);
        // When another activity already sits below the splash in this task, the splash finishes at
        // once and does no privacy check or navigation.
        if (!isTaskRoot()) {
            finish();
            return;
        }

        hasAgreedPrivacy = PrivacySPUtil.getInstance(this).hasAgreePrivacyAgreement();

        if (!hasAgreedPrivacy) {
            new PrivacyDialog(this, this::onAgreementChoice).showFullScreen();
        } else {
            handler.postDelayed(this::markReadyAfterDelay, 800);
        }

        // The value is set only after an 800 ms delay, and LiveData delivers only while the
        // activity is started, so no emission is missed by registering here.
        agreementState.observe(this, this::onReadyChanged);
    }

    /**
     * Returns Unit because the dialog takes a Kotlin function as its callback.
     */
    private Unit onAgreementChoice(Boolean isAgree) {
        if (isAgree) {
            acceptPrivacy();
        } else {
            //不同意就退出APP
            finish();
        }
        return Unit.INSTANCE;
    }

    private void markReadyAfterDelay() {
        agreementState.setValue(true);
    }

    private void markReady() {
        agreementState.setValue(true);
    }

    private void onReadyChanged(Boolean isReady) {
        // Ignores the value, since only true is ever set.
        navigateAfterSplash();
    }

    @Override
    public void onBackPressed() {
        //禁止启动页的时候按下退出键
    }

    private void acceptPrivacy() {
        PrivacySPUtil.getInstance(this).setAgreePrivacyAgreement(true);
        initSdks();
        // Waits the same 800 ms as the already-agreed path before navigating.
        handler.postDelayed(this::markReady, 800);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Removes any pending markReady or markReadyAfterDelay post, so navigation cannot start
        // after the activity is destroyed.
        handler.removeCallbacksAndMessages(null);
    }
}
