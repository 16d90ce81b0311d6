package com.norrato.global;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.os.Looper;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import com.norrato.hukao.host.HostTestRunner;
import com.norrato.hukao.host.StubHost;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.List;

// The product switch under the manifest's Application (HuKaoApplication).
@RunWith(HostTestRunner.class)
public class AppProductManagerTest {
    // No request leaves this machine (and ApiUrls keeps the host it first reads, for the whole run).
    @Rule
    public final StubHost host = new StubHost();

    private Application app;

    @Before
    public void setUp() {
        app = RuntimeEnvironment.getApplication();
    }

    @Test
    public void switchingTellsListenersInOrderAndTheChoiceOutlivesTheManager() throws Exception {
        AppProductManager manager = AppProductManager.getInstance(app);
        // A fresh install runs on the APK's own product, whose files have no prefix.
        assertEquals("HKGS_CJHS", AppProductManager.getCurrentProductType());
        assertEquals("", AppProductManager.getProductPrefix("HKGS_CJHS"));
        assertEquals("HKGS_ZGHS_", AppProductManager.getProductPrefix("HKGS_ZGHS"));

        List<String> heard = new ArrayList<>();
        AppProductManager.ProductChangeListener listener = new AppProductManager.ProductChangeListener() {
            @Override
            public void onProductSwitching() {
                heard.add("switching");
            }

            @Override
            public void onProductChanged(AppProduct appProduct) {
                heard.add("changed " + appProduct.getProductType());
            }
        };
        manager.addListener(listener);
        manager.switchProduct(app, new AppProduct("HKGS_ZGHS", "主管护师", 8082));
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(List.of("switching", "changed HKGS_ZGHS"), heard);
        assertEquals("HKGS_ZGHS", AppProductManager.getCurrentProductType());

        manager.removeListener(listener);
        manager.switchProduct(app, new AppProduct("HKGS_CJHS", "初级护师", 8081));
        manager.switchProduct(app, new AppProduct("HKGS_ZGHS", "主管护师", 8082));
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(2, heard.size());

        // A new manager (as after a restart) reads the stored product back.
        java.lang.reflect.Field instance = AppProductManager.class.getDeclaredField("instance");
        instance.setAccessible(true);
        instance.set(null, null);
        AppProduct restored = AppProductManager.getInstance(app).getProduct();
        assertEquals("HKGS_ZGHS", restored.getProductType());
        assertEquals("主管护师", restored.getProductCnName());
        assertEquals(8082, restored.getProductServerPort());
    }

    @Test
    public void onlyAStoredProductOfTheCatalogueCountsAsSelected() {
        AppProductManager manager = AppProductManager.getInstance(app);
        assertFalse(manager.isStoredProductAvailable());

        manager.saveProduct(new AppProduct("HKGS_ZGHS", "主管护师", 8082));
        assertTrue(manager.isStoredProductAvailable());

        manager.saveProduct(new AppProduct("UNKNOWN", "未知", 1));
        assertFalse(manager.isStoredProductAvailable());
    }
}
