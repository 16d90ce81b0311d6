package appcontext;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.util.TypedValue;

import java.util.Locale;

/**
 * Holds the application context, set once by the Application, for code that has no Context at hand,
 * and the small context helpers its callers use.
 */
@SuppressLint("StaticFieldLeak")
public final class AppContextHolder {
    private static Context context;

    private AppContextHolder() {}

    public static void init(Context context) {
        Context app = context.getApplicationContext();
        AppContextHolder.context = app != null ? app : context;
    }

    public static Context get() {
        return context;
    }

    public static Context getContext() {
        return context;
    }

    public static Context getAppContext() {
        return context;
    }

    public static String getString(Context context, int resId) {
        return context.getString(resId);
    }

    public static int dpToPx(Context context, float dp) {
        return (int) TypedValue.applyDimension(
                TypedValue.COMPLEX_UNIT_DIP, dp, context.getResources().getDisplayMetrics());
    }

    /** The activity behind a view's context, or null when there is none. */
    public static Activity findActivity(Context context) {
        while (context instanceof ContextWrapper) {
            if (context instanceof Activity) {
                return (Activity) context;
            }
            context = ((ContextWrapper) context).getBaseContext();
        }
        return null;
    }

    /** Milliseconds as mm:ss, or h:mm:ss from an hour on. */
    public static String formatMillis(long millis) {
        return formatTime(millis / 1000);
    }

    /** Seconds as mm:ss, or h:mm:ss from an hour on. */
    public static String formatTime(long seconds) {
        long h = seconds / 3600, m = seconds % 3600 / 60, s = seconds % 60;
        return h > 0 ? String.format(Locale.US, "%d:%02d:%02d", h, m, s)
                : String.format(Locale.US, "%02d:%02d", m, s);
    }
}
