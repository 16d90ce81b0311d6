package browser;

import android.content.Context;

import com.tellenix.contract.AppComponent;

/** Opens a web page in the app's browser. */
public final class BrowserLauncher {
    private BrowserLauncher() {}

    public static void open(Context context, String url) {
        AppComponent.obtain(context).getPageNavigator().startBrowser(context, url);
    }
}
