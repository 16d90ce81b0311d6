/*
 * Lets the user send a complaint or feedback with a contact and a message. The annotated submit
 * button checks that both fields are filled, hides the keyboard and calls submitComplaint.
 * submitComplaint sends the text with the user's name and product type on an IO thread and reports
 * the outcome on the main thread. A loading dialog covers the request and is closed on both
 * success and error.
 */
package com.norrato.hukao.other;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.EditText;

import androidx.appcompat.widget.Toolbar;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.norrato.bean.CompaintCode;
import com.norrato.net.NetRequestManager;
import com.norrato.ui.activity.base.BaseActivity;
import com.norrato.util.tools.KeyboardUtils;
import com.oblelio.views.LoadingDialog;
import com.tellenix.contract.AppComponent;
import com.tellenix.contract.communicate.IAppInfoBridge;
import com.tellenix.contract.util.ToastUtil;
import com.tellenix.hukao.other.R;
import com.tellenix.hukao.other.R2;

import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action1;
import rx.schedulers.Schedulers;

import com.alibaba.android.arouter.facade.annotation.Route;

/**
 * 投诉反馈
 */
@Route(path = "/other/complaint_feedback", name = "投诉反馈")
public class ComplaintFeedbackActivity extends BaseActivity {
    @BindView(R2.id.tool_bar)
    Toolbar toolbar;
    @BindView(R2.id.et_contact_way)
    EditText etContactWay;
    @BindView(R2.id.et_content)
    EditText etContent;
    @BindView(R2.id.btn_submit)
    Button btnSubmit;
    /**
     * Set in onCreate, and submitComplaint reads the user and product from it, so a submit cannot
     * come earlier.
     */
    IAppInfoBridge appInfoBridge;

    private void setupToolbar() {
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onBackPressed();
            }
        });
    }

    public static void start(Context context) {
        Intent intent = new Intent(context, ComplaintFeedbackActivity.class);
        context.startActivity(intent);
    }



    private void submitComplaint(String contactWay, String content) {
        final Dialog loadingDialog = LoadingDialog.show(ComplaintFeedbackActivity.this, "正在提交...");
        // The request runs on the IO scheduler and the callbacks run on the main thread, because
        // they touch the dialog, toasts and EditTexts.
        Subscription subscription = NetRequestManager.queryComplaintCode(appInfoBridge.getUserInfo().getUsername(), appInfoBridge.getProductInfo().getProductType(), contactWay, content)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Action1<CompaintCode>() {
                    @Override
                    public void call(CompaintCode compaintCode) {
                        // Guarded so that a dialog that is no longer showing is left alone.
                        if (loadingDialog != null && loadingDialog.isShowing()) {
                            loadingDialog.dismiss();
                        }
                        // Only ret 1 counts as success. The fields are cleared only then, so a
                        // failed attempt keeps the user's text for a retry.
                        if (compaintCode.ret == 1) {
                            ToastUtil.show(ComplaintFeedbackActivity.this, "提交成功");
                            etContactWay.setText("");
                            etContent.setText("");
                        } else {
                            ToastUtil.show(ComplaintFeedbackActivity.this, "提交失败");
                        }


                    }
                }, new Action1<Throwable>() {
                    @Override
                    public void call(Throwable throwable) {
                        if (loadingDialog != null && loadingDialog.isShowing()) {
                            loadingDialog.dismiss();
                        }
                        ToastUtil.show(ComplaintFeedbackActivity.this, "提交失败");
                    }
                });
        // Kept in the base activity's composite subscription, so it can be released together with
        // the page's other subscriptions.
        getCompositeSubscription().add(subscription);

    }


    @OnClick(R2.id.btn_submit)
    public void onBtnSubmitClick() {
        String contact = etContactWay.getText().toString();
        String content = etContent.getText().toString();
        // Contact is checked before content, so when both are empty only the contact prompt is
        // shown.
        if (TextUtils.isEmpty(contact)) {
            ToastUtil.show(this, "请输入联系方式");
            return;
        }
        if (TextUtils.isEmpty(content)) {
            ToastUtil.show(this, "请输入内容");
            return;
        }
        KeyboardUtils.hideSoftInput(this);
        submitComplaint(contact, content);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_complaint_feedback);
        // Keeps the soft keyboard closed when the page opens, even though the page has text
        // fields.
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);
        ButterKnife.bind(this);
        appInfoBridge = AppComponent.obtain(this).getAppInfoBridge();
        setupToolbar();
    }
}
