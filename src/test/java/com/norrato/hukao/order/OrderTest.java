package com.norrato.hukao.order;

import static com.norrato.hukao.host.StubHost.find;
import static com.norrato.hukao.host.StubHost.waitFor;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.alipay.sdk.app.PayTask;
import com.norrato.global.UserInfoManager;
import com.norrato.hukao.MainActivity;
import com.norrato.hukao.host.HostTestRunner;
import com.norrato.hukao.host.StubHost;
import com.norrato.main.home.TopicVipDescActivity;
import com.norrato.main.mine.MyOrderActivity;
import com.sytatia.escode.R;
import com.tellenix.contract.communicate.IOrderManager;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import stubserver.State;
import stubserver.StubServer;

/**
 * The order path as the topic-library VIP page starts it: the VIP page's buy button opens the
 * order page through OrderStarter, the page navigator and ARouter's /order/order.
 */
@RunWith(HostTestRunner.class)
public class OrderTest {

    /** The payment platform of the paid test: Alipay answers paid and the server records the payment. */
    @Implements(PayTask.class)
    public static class PaidPayTask {
        static StubServer server;

        @Implementation
        public Map<String, String> payV2(String orderInfo, boolean isShowPayLoading) {
            for (State.Order o : server.state().orders) {
                o.status = 1;
                server.state().account(o.username).vipProducts.add("HKGS_CJHS");
            }
            Map<String, String> result = new HashMap<>();
            result.put("resultStatus", "9000");
            return result;
        }
    }

    @Rule
    public final StubHost host = new StubHost();

    private final Application app = RuntimeEnvironment.getApplication();

    @Test
    public void guestIsSentToLogin() {
        StubHost.firstRunDone();
        Activity order = openOrderFromVipPage();
        order.findViewById(R.id.btn_pay).performClick();
        Intent next = shadowOf(order).getNextStartedActivity();
        assertEquals("com.norrato.hukao.user.login.LoginActivity", next.getComponent().getClassName());
        assertTrue(host.server().state().orders.isEmpty());
    }

    @Test
    public void trialAccountIsRefused() {
        StubHost.logIn("13900139000", "trial123");
        Activity order = openOrderFromVipPage();
        order.findViewById(R.id.btn_pay).performClick();
        waitFor("the refusal", () -> findText(order, order.getString(R.string.audition_account_can_buy_nothing)) != null);
        assertTrue(host.server().state().orders.isEmpty());
    }

    @Test
    public void orderIsCreatedAndThePayStepAnswersUnpaid() {
        StubHost.logIn("13800138000", "hukao123");
        Activity order = openOrderFromVipPage();
        order.findViewById(R.id.btn_pay).performClick();

        waitFor("the pay result", () -> findDialogText("支付失败") != null);
        assertEquals(1, host.server().state().orders.size());
        State.Order created = host.server().state().orders.get(0);
        assertEquals("13800138000", created.username);
        assertEquals("2001", created.productId);
        assertEquals("198.0", created.payPrice);
        assertEquals(0, created.status);
        assertTrue(PayTask.getLastOrderInfo().contains(created.orderNo));
        assertFalse(order.isFinishing());
    }

    @Test
    @Config(shadows = PaidPayTask.class, instrumentedPackages = "com.alipay.sdk.app")
    public void paidOrderIsConfirmedAndClosesTheVipPage() {
        PaidPayTask.server = host.server();
        StubHost.logIn("13800138000", "hukao123");
        List<IOrderManager.IOrderInfo> orders = new ArrayList<>();
        AppOrderManager.getInstance(app).observeOrderInfo().subscribe(orders::add);
        TopicVipDescActivity vip = vipPage();
        Activity order = openOrderFrom(vip);
        order.findViewById(R.id.btn_pay).performClick();

        waitFor("the order message", () -> !orders.isEmpty());
        assertEquals("2001", orders.get(0).getProductId());
        assertTrue(vip.isFinishing());
        assertTrue(((androidx.fragment.app.FragmentActivity) order).getSupportFragmentManager().getFragments().stream()
                .anyMatch(f -> f instanceof OrderSuccessDialogFgt));
        assertEquals(1, host.server().state().orders.get(0).status);
        waitFor("the refreshed VIP state", () -> UserInfoManager.INSTANCE.getUserInfo().isVip());
    }

    @Test
    public void myOrdersListsTheServersOrders() {
        StubHost.logIn("13800138000", "hukao123");
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        ((ViewGroup) main.findViewById(com.norrato.main.R.id.tab_layout)).getChildAt(2).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        main.findViewById(com.norrato.main.R.id.my_order).performClick();
        MyOrderActivity screen = Robolectric.buildActivity(MyOrderActivity.class, shadowOf(main).getNextStartedActivity()).setup().get();
        RecyclerView list = screen.findViewById(com.norrato.main.R.id.recycler_view);
        waitFor("the orders", () -> list.getAdapter() != null && list.getAdapter().getItemCount() == 2);
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 1920);
        assertNotNull(find(list, "初级护师精讲班"));
        assertNotNull(find(list, "初级护师冲刺班"));
        assertNotNull(find(list, "过期"));
    }

    /** The VIP page as the main screen's home tab opens it, for the product the user picked. */
    private TopicVipDescActivity vipPage() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        main.findViewById(com.norrato.main.R.id.tv_smart_test).performClick();
        return Robolectric.buildActivity(TopicVipDescActivity.class, shadowOf(main).getNextStartedActivity()).setup().get();
    }

    private Activity openOrderFromVipPage() {
        return openOrderFrom(vipPage());
    }

    /** The VIP page shows its price; its buy button opens the order page with the price's extras. */
    private Activity openOrderFrom(TopicVipDescActivity vip) {
        TextView price = vip.findViewById(com.norrato.main.R.id.tv_price);
        waitFor("the price", () -> "￥198.0".equals(price.getText().toString()));
        vip.findViewById(com.norrato.main.R.id.btn_buy).performClick();
        Intent started = shadowOf(vip).getNextStartedActivity();
        assertEquals(OrderActivity.class.getName(), started.getComponent().getClassName());
        Activity order = Robolectric.buildActivity(OrderActivity.class, started).setup().get();
        assertEquals("￥198.0", ((TextView) order.findViewById(R.id.tv_pay_price)).getText().toString());
        return order;
    }

    private static TextView findText(Activity activity, String text) {
        return find(activity.getWindow().getDecorView(), text);
    }

    private static TextView findDialogText(String text) {
        android.app.Dialog dialog = org.robolectric.shadows.ShadowDialog.getLatestDialog();
        return dialog == null || dialog.getWindow() == null ? null : find(dialog.getWindow().getDecorView(), text);
    }
}
