package com.norrato.main.databinding;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;

import android.app.Application;
import android.view.LayoutInflater;
import android.widget.FrameLayout;

import org.robolectric.RuntimeEnvironment;

import org.junit.Test;
import org.junit.runner.RunWith;
import com.norrato.hukao.host.HostTestRunner;
import org.robolectric.annotation.Config;

// The manifest's HuKaoApplication is not in the staged build yet.
@RunWith(HostTestRunner.class)
@Config(application = Application.class)
public class SubjectBindingTest {
    @Test
    public void subjectScreenLayoutInflatesThroughItsBinding() {
        Application app = RuntimeEnvironment.getApplication();
        app.setTheme(com.norrato.hukao.R.style.AppTheme);
        FrameLayout parent = new FrameLayout(app);
        HomeActivitySubjectBinding binding =
                HomeActivitySubjectBinding.inflate(LayoutInflater.from(app), parent, true);
        assertSame(binding.getRoot(), parent.getChildAt(0));
        assertNotNull(binding.subjectList);
        assertNotNull(binding.toolBar);
        assertSame(binding.btnConfirm, binding.getRoot().findViewById(com.norrato.main.R.id.btn_confirm));
    }
}
