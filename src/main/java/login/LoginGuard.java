package login;

import android.content.Context;

import com.norrato.global.UserInfoManager;
import com.tellenix.contract.AppComponent;

/**
 * Runs an action only for a logged-in user; a guest is sent to the login page instead.
 */
public final class LoginGuard {

    private LoginGuard() {
    }

    public static void runIfLoggedIn(Context context, Runnable action) {
        if (UserInfoManager.INSTANCE.hasLogin()) {
            action.run();
        } else {
            AppComponent.obtain(context).getPageNavigator().startLogin(context);
        }
    }
}
