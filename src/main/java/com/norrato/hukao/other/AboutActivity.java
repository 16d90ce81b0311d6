/*
 * Shows the about page: the version and channel, the app icon, rows that open customer service,
 * the service agreement, the privacy policy and a public record page, and a row that shares the
 * newest log file. onCreate inflates the layout and binds the annotated views before initViews
 * wires the click listeners, because initViews uses the bound toolbar and version text. Log
 * sharing passes a FileProvider content URI to a system chooser.
 */
package com.norrato.hukao.other;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.core.content.FileProvider;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.norrato.log.LatestLogFinder;
import com.norrato.ui.activity.base.BaseActivity;
import com.tellenix.contract.AppComponent;
import com.tellenix.contract.IAppStaticConfig;
import com.tellenix.contract.util.ToastUtil;
import com.sytatia.escode.R;
import com.sytatia.escode.R2;

import java.io.File;
import java.text.MessageFormat;

import browser.BrowserLauncher;

public class AboutActivity extends BaseActivity {
    public static final String TAG = "AboutActivity";
    @BindView(R2.id.toolbar)
    Toolbar mToolbar;
    @BindView(R2.id.tv_about_introduction)
    TextView mTvAboutIntroduction;
    @BindView(R2.id.tv_version)
    TextView mTvVersion;
    TextView companyName;


    /**
     * The authority must match a FileProvider declared for this package, and the file must lie
     * under a path that provider exposes. Otherwise getUriForFile throws IllegalArgumentException,
     * which shareLog catches.
     */
    private Uri createFileUri(Context ctx, File file) {
        final String authority = ctx.getPackageName() + ".fileprovider";
        final Uri contentUri = FileProvider.getUriForFile(ctx, authority, file);
        return contentUri;
    }

    private void initViews() {
        companyName = findViewById(R.id.tv_company_name);
        mToolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                activity.finish();
            }
        });

        IAppStaticConfig config = AppComponent.getInstance().getAppStaticConfig();
        // Shows the version name and the channel, separated by a space.
        mTvVersion.setText(MessageFormat.format("{0} {1}", config.getApkVersionName(), config.getApkChannel()));
        ((ImageView)findViewById(R.id.iv_icon)).setImageResource(getApplicationInfo().icon);

        findViewById(R.id.rl_server_qq).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                AppComponent.obtain(AboutActivity.this)
                        .getPageNavigator().startWeChatService(AboutActivity.this);
            }
        });
        findViewById(R.id.rl_service_agreement).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                BrowserLauncher.open(AboutActivity.this,
                        "http://www.vendor.example/product/hukao_service.html");
            }
        });
        findViewById(R.id.rl_privacy_policy).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                AppComponent.obtain(AboutActivity.this)
                        .getESUriHandler().start(AboutActivity.this, "http://wxs.vendor.example/res/app/hukao_privacy.html");
            }
        });

        findViewById(R.id.rl_upload_log).setOnClickListener(this::uploadLog);
        findViewById(R.id.icp_code).setOnClickListener(this::openIcpRecord);
    }


    /**
     * When no log file is found, only a toast is shown.
     */
    private void uploadLog(View view){
        File latestLogFile = LatestLogFinder.latestLogFile(AboutActivity.this);
        if (latestLogFile != null) {
            shareLog(AboutActivity.this, latestLogFile);
        } else {
            ToastUtil.show(view.getContext(), "未找到日志");
        }
    }

    private void openIcpRecord(View view) {
        AppComponent.obtain(AboutActivity.this)
                .getESUriHandler().start(AboutActivity.this, "https://beian.miit.gov.cn");
    }

    private void shareLog(Context context, File file) {
        try {
            Intent intent = new Intent(Intent.ACTION_SEND);
            // A wildcard type lets any app that accepts attachments appear in the chooser.
            intent.setType("*/*");
            intent.putExtra(Intent.EXTRA_STREAM, createFileUri(context, file));
            // NEW_TASK lets the start succeed even when the given context is not an activity.
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            // Grants the chosen app temporary read access to the content URI; without it the
            // receiver could not open the file.
            intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
            context.startActivity(Intent.createChooser(intent, "分享日志"));
        } catch (Exception e) {
            ToastUtil.show(context, "分享失败~");
        }
    }

    public static void start(Context context) {
        context.startActivity(new Intent(context, AboutActivity.class));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_about);
        // Binding must come after setContentView, so that the views exist, and before initViews,
        // which dereferences mToolbar and mTvVersion.
        ButterKnife.bind(this);
        initViews();
    }

}
