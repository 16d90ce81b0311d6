package com.norrato.main.subject;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.norrato.global.AppProductManager;
import com.norrato.hukao.HuKaoApplication;
import com.norrato.hukao.host.HostTestRunner;
import com.norrato.hukao.host.StubHost;
import com.norrato.main.R;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

// Runs under the manifest's Application (HuKaoApplication) and its start sequence.
@RunWith(HostTestRunner.class)
public class SubjectActivityTest {

    @Rule
    public final StubHost host = new StubHost();

    @Test
    public void firstRunMustPickASubjectThenOpensLogin() {
        assertTrue(RuntimeEnvironment.getApplication() instanceof HuKaoApplication);
        SubjectActivity screen = Robolectric.buildActivity(SubjectActivity.class).setup().get();
        AppProductManager products = AppProductManager.getInstance(screen);
        assertFalse(products.isCurrentProductAvailable());

        screen.onBackPressed();
        assertFalse(screen.isFinishing());
        TextView hint = ShadowDialog.getLatestDialog().findViewById(com.sytatia.escode.R.id.message);
        assertEquals("请选择您的考试专业", hint.getText().toString());
        ShadowDialog.getLatestDialog().dismiss();

        RecyclerView list = screen.findViewById(R.id.subject_list);
        list.measure(0, 0);
        list.layout(0, 0, 1080, 1920);
        list.getChildAt(1).performClick();
        screen.findViewById(R.id.btn_confirm).performClick();
        shadowOf(Looper.getMainLooper()).idle();

        assertTrue(products.isCurrentProductAvailable());
        assertEquals("HKGS_ZGHS", AppProductManager.getCurrentProductType());
        Intent next = shadowOf(screen).getNextStartedActivity();
        assertEquals("com.norrato.hukao.user.login.LoginActivity", next.getComponent().getClassName());
        assertTrue(screen.isFinishing());
    }
}
