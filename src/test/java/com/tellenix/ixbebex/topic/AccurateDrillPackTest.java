package com.tellenix.ixbebex.topic;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Application;

import com.norrato.global.AppProductManager;
import com.norrato.hukao.host.HostTestRunner;
import com.norrato.hukao.host.StubHost;
import com.tellenix.entity.HttpResult;
import com.tellenix.ixbebex.topic.accurate.Accurate;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.annotation.Config;

import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import repository.AccurateRepositories;

// AccurateActivity and its view model wait for the question-bank engine (TopicBaseViewModel, TopicType,
// ExamModePerformer): the drill pack's data comes here through the repository the view model calls.
@RunWith(HostTestRunner.class)
@Config(application = Application.class)
public class AccurateDrillPackTest {

    @Rule
    public final StubHost host = new StubHost();

    @Before
    public void setUp() throws Exception {
        TopicTestHost.startApp();
        TopicTestHost.logIn(host.server(), "13800138000", "hukao123");
    }

    private Accurate loadDrillPack() throws InterruptedException {
        String productType = AppProductManager.getCurrentProduct().getProductType();
        HttpResult<Accurate> result = BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE,
                (scope, continuation) -> AccurateRepositories.getRepository().getAccurate(productType, continuation));
        assertTrue(result.isSuccess());
        return result.data;
    }

    @Test
    public void nonVipGetsThePriceToBuyAndNoPapers() throws Exception {
        Accurate pack = loadDrillPack();

        assertFalse(pack.isVip());
        assertTrue(pack.getChapters().isEmpty());
        assertNotNull(pack.getProduct());
        assertTrue(pack.getProduct().getEnableBuy());
        assertTrue(pack.getProduct().getDiscountedPrice() > 0);
    }

    @Test
    public void vipGetsThePaperGroups() throws Exception {
        String productType = AppProductManager.getCurrentProduct().getProductType();
        host.server().state().account("13800138000").vipProducts.add(productType);

        Accurate pack = loadDrillPack();

        assertTrue(pack.isVip());
        assertEquals("考前刷题", pack.getChapters().get(0).getName());
        assertEquals("考前密卷（一）", pack.getChapters().get(0).getUnits().get(0).getName());
        assertEquals(3, pack.getChapters().get(0).getUnits().get(0).getQuestionCount());
    }
}
