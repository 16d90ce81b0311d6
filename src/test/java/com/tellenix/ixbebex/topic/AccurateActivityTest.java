package com.tellenix.ixbebex.topic;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;

import com.norrato.func.shop.order.OrderType;
import com.norrato.hukao.host.HostTestRunner;
import com.norrato.hukao.host.StubHost;
import com.norrato.hukao.order.OrderActivity;
import com.tellenix.ixbebex.topic.accurate.AccurateActivity;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;

/** The pre-exam drill pack behind its VIP check: the buy path for others, the papers for a VIP. */
@RunWith(HostTestRunner.class)
public class AccurateActivityTest {

    @Rule
    public final StubHost host = new StubHost();

    @Before
    public void setUp() {
        StubHost.logIn("13800138000", "hukao123");
    }

    @Test
    public void nonVipGetsThePriceAndBuysOnTheOrderPage() throws Exception {
        AccurateActivity screen = ListScreens.open(AccurateActivity.class, com.norrato.main.R.id.tv_ya_ti);

        // 考前刷题包: 99 at 8 (八折).
        ListScreens.waitForText(screen, "限时优惠¥79.2");
        assertFalse(screen.findViewById(R.id.recycler_view).isShown());
        screen.findViewById(R.id.buy_button).performClick();

        Intent order = shadowOf(screen).getNextStartedActivity();
        assertEquals(OrderActivity.class.getName(), order.getComponent().getClassName());
        assertEquals("2005", order.getStringExtra("product_id"));
        assertEquals(OrderType.AccurateTopic.ordinal(), order.getIntExtra("order_type", -1));
    }

    @Test
    public void vipGetsThePapers() throws Exception {
        host.server().state().account("13800138000").vipProducts.add("HKGS_CJHS");
        AccurateActivity screen = ListScreens.open(AccurateActivity.class, com.norrato.main.R.id.tv_ya_ti);

        View group = ListScreens.waitForText(screen, "考前刷题");
        assertFalse(screen.findViewById(R.id.intro_container).isShown());
        ListScreens.tap(group);
        ListScreens.waitForText(screen, "考前密卷（二）");
    }
}
