package util;

import android.text.TextUtils;

import java.util.Arrays;
import java.util.List;

/** Null-safe string helpers. */
public final class StringUtils {
    private StringUtils() {}

    public static boolean isEmpty(CharSequence text) {
        return TextUtils.isEmpty(text);
    }

    public static boolean isNotEmpty(CharSequence text) {
        return !TextUtils.isEmpty(text);
    }

    /** The length, 0 for null. */
    public static int length(CharSequence text) {
        return text == null ? 0 : text.length();
    }

    /** Both null, or equal text. */
    public static boolean isEqual(String a, String b) {
        return TextUtils.equals(a, b);
    }

    /** The items joined by the separator, e.g. [12, 40] and ',' give "12,40". */
    public static String join(List<?> items, char separator) {
        return TextUtils.join(String.valueOf(separator), items);
    }

    /**
     * Whether two answers hold the same options in any order, e.g. "AB" and "BA"; null or empty
     * answers are never the same.
     */
    public static boolean isSameAnswer(String a, String b) {
        if (TextUtils.isEmpty(a) || TextUtils.isEmpty(b)) {
            return false;
        }
        char[] x = a.toCharArray();
        char[] y = b.toCharArray();
        Arrays.sort(x);
        Arrays.sort(y);
        return Arrays.equals(x, y);
    }
}
