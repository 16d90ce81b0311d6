package oblelio.android.nightmodel;

import android.app.Activity;
import android.content.Context;

import androidx.annotation.Nullable;

/**
 * 日间/夜间主题：applyTheme() 在 setContentView 之前按保存的标记设置主题，isNightMode() 返回是否夜间。
 */
public class NightModeHelper {
    private final Activity activity;
    private final int dayStyle;
    private final int nightStyle;
    private final NightModeStore store;

    public NightModeHelper(Activity activity, int dayStyle, int nightStyle, NightModeStore store) {
        this.activity = activity;
        this.dayStyle = dayStyle;
        this.nightStyle = nightStyle;
        this.store = store;
    }

    public boolean isNightMode() {
        return store.isNightMode(activity, null);
    }

    public void applyTheme() {
        activity.setTheme(isNightMode() ? nightStyle : dayStyle);
    }

    /**
     * 读写夜间标记
     */
    public interface NightModeStore {
        boolean isNightMode(Context context, @Nullable String flag);

        void setNightMode(Context context, @Nullable String flag, boolean isNightMode);
    }
}
