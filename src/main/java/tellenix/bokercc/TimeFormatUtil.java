package tellenix.bokercc;

import java.util.Locale;

/**
 * 播放时间的显示：毫秒转成 mm:ss，满一小时为 HH:mm:ss
 */
public class TimeFormatUtil {

    public static String format(long millis) {
        long seconds = Math.max(0, millis) / 1000;
        long hours = seconds / 3600;
        long minutes = seconds % 3600 / 60;
        long secs = seconds % 60;
        if (hours > 0) {
            return String.format(Locale.US, "%02d:%02d:%02d", hours, minutes, secs);
        }
        return String.format(Locale.US, "%02d:%02d", minutes, secs);
    }
}
