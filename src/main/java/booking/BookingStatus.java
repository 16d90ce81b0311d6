/*
 * Holds fixed booking outcomes as pairs of a code string and a Chinese user message, such as
 * success, duplicate booking or network error, plus one mutable message field.
 */
package booking;

import android.util.Pair;

public class BookingStatus {
    public static final Pair<String, String> DUPLICATE_BOOKING = new Pair<>("8945", "您已经预约成功，请勿重复预约");
    public static final Pair<String, String> NEED_PURCHASE = new Pair<>("27847", "您需要购买课程");
    public static final Pair<String, String> NEED_SHARE = new Pair<>("34685", "您需要分享一次后才能再次预约");
    public static final Pair<String, String> NETWORK_ERROR = new Pair<>("-1", "网络错误");
    public static final Pair<String, String> SUCCESS = new Pair<>("200", "预约成功");
    public String statusMessage;
}
