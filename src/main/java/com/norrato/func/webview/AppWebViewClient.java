/*
 * Routes WebView navigation and page-load events. After each page finishes loading, it injects a
 * script that gathers a description and an image URL and passes them to a JavaScript bridge
 * object. Before each navigation, it decides whether the component's "everstar" handler, an
 * external app after user confirmation, or the WebView itself takes the URL. The AppComponent is
 * fetched once in the constructor, and every everstar link goes through it.
 */
package com.norrato.func.webview;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import androidx.appcompat.app.AlertDialog;

import androidx.annotation.CallSuper;

import com.norrato.util.ToastHelper;
import com.tellenix.contract.AppComponent;

import java.text.MessageFormat;

public class AppWebViewClient extends WebViewClient {
    private final Context context;
    private final AppComponent appComponent;

    public AppWebViewClient(Context context) {
        this.context = context;
        // The component is looked up as a named system service on the application context, keyed
        // by the interface's class name. The precondition check makes construction fail at once if
        // the service is absent.
        appComponent = (AppComponent) context.getApplicationContext().getSystemService(AppComponent.class.getName());
        util.Preconditions.checkNotNull(appComponent);
    }

    /**
     * Launches an ACTION_VIEW intent for the URL, with NEW_TASK added so the launch also works
     * from a non-Activity context. Any exception, such as no app handling the scheme, is caught,
     * shown as a toast containing the URL, and reported as false.
     */
    private boolean openExternalUri(Context context, String url) {
        try {
            Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            context.startActivity(intent);
            return true;
        } catch (Exception ex) {
            ex.printStackTrace();
            ToastHelper.show(MessageFormat.format("打开失败:{0}", url), true);
            return false;
        }
    }


    public Context getContext() {
        return context;
    }

    /**
     * 获取网页分享信息
     */
    @CallSuper
    @Override
    public void onPageFinished(WebView view, String url) {
        super.onPageFinished(view, url);
        // The script reads the content of the meta description tag and the src of the first img
        // whose fresh Image is wider and taller than 50 pixels. Each lookup sits in its own
        // try/catch, so a missing tag leaves an empty string. It then calls
        // onReceiveShareInfo(desc, imgurl) on a bridge named GetEsWebPageInfoInterface, which must
        // already be registered on the WebView for the call to reach Java.
        view.loadUrl("javascript:function sendShareInfoToJava(){\n" +
                "\tvar desc = \"\";\n" +
                "\tvar imgurl = \"\";\n" +
                "\ttry{\n" +
                "\t\tdesc =  document.querySelector('meta[name=\"description\"]').getAttribute('content');\n" +
                "\t}catch(e){\n" +
                "\t\tconsole.log(e.message);\n" +
                "\t};\n" +
                "\t\n" +
                "\t\n" +
                "\tvar imgs = document.getElementsByTagName(\"img\");\n" +
                "\ttry{\n" +
                "\t\tfor(var i= 0 ; i < imgs.length;i++){\n" +
                "\t\t\tvar img = new Image();\n" +
                "\t\t\timg.src = imgs[i].getAttribute('src');\n" +
                "\t\t\tif(img.width > 50 && img.height > 50){\n" +
                "\t\t\t\timgurl = img.src;\n" +
                "\t\t\t\tbreak;\n" +
                "\t\t\t}\n" +
                "\t\t}\n" +
                "\t}catch(e){\n" +
                "\t\tconsole.log(e.message);\n" +
                "\t};\n" +
                "\tconsole.log(desc);\n" +
                "\tconsole.log(imgurl);\n" +
                "GetEsWebPageInfoInterface.onReceiveShareInfo(desc,imgurl);" +
                "}" +
                "sendShareInfoToJava();");
    }


    @CallSuper
    @Override
    public boolean shouldOverrideUrlLoading(WebView view, String url) {
        Uri uri = Uri.parse(url);
        // Links with the "everstar" scheme go to the component's URI handler, and its result
        // decides whether the WebView skips loading them.
        if (uri != null && android.text.TextUtils.equals(uri.getScheme(), "everstar")) {
            return appComponent.getESUriHandler().start(context, url);
        }


        // Any URL not starting with "http" (a test that also admits "https") is held back at once
        // by returning true. The other app is only launched if the user confirms, and cancel
        // simply drops the navigation.
        if (!url.startsWith("http")) {
            //非 http 协议，尝试交由其他 App 打开

            new AlertDialog.Builder(view.getContext())
                    .setMessage("将要跳转到其他app")
                    .setPositiveButton(android.R.string.ok, new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialogInterface, int i) {
                            openExternalUri(view.getContext(), url);
                        }
                    })
                    .setNegativeButton(android.R.string.cancel, null)
                    .show();
            return true;
        }
        // http and https URLs fall through to the default behaviour, so the WebView loads them
        // itself.
        return super.shouldOverrideUrlLoading(view, url);
    }

}
