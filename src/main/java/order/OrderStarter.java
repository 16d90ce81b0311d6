package order;

import android.content.Context;

import com.norrato.func.shop.order.OrderParams;
import com.norrato.hukao.order.OrderActivity;

/**
 * Opens the order page for the given order.
 */
public final class OrderStarter {

    private OrderStarter() {
    }

    public static void start(Context context, OrderParams params) {
        OrderActivity.startOrderPage(context, params);
    }
}
