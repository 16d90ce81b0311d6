package oblelio.android.nightmodel;

import android.app.Activity;
import android.content.Context;

import androidx.annotation.Nullable;

/**
 * 日间/夜间主题：e() 在 setContentView 之前按保存的标记设置主题，d() 返回是否夜间。
 */
public class a_2 {
    private final Activity activity;
    private final int dayStyle;
    private final int nightStyle;
    private final a_3 store;

    public a_2(Activity activity, int dayStyle, int nightStyle, a_3 store) {
        this.activity = activity;
        this.dayStyle = dayStyle;
        this.nightStyle = nightStyle;
        this.store = store;
    }

    public boolean d() {
        return store.a(activity, null);
    }

    public void e() {
        activity.setTheme(d() ? nightStyle : dayStyle);
    }

    /**
     * 读写夜间标记
     */
    public interface a_3 {
        boolean a(Context context, @Nullable String flag);

        void b(Context context, @Nullable String flag, boolean isNightMode);
    }
}
