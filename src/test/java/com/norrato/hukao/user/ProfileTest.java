package com.norrato.hukao.user;

import static com.norrato.hukao.user.UserHost.server;
import static com.norrato.hukao.host.StubHost.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import android.app.Application;
import android.app.Dialog;
import android.content.DialogInterface;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.DialogFragment;
import androidx.recyclerview.widget.RecyclerView;

import com.norrato.global.UserInfoManager;
import com.tellenix.hukao.user.R;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import com.norrato.hukao.host.HostTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

// The manifest's HuKaoApplication is not in the staged build yet.
@RunWith(HostTestRunner.class)
@Config(application = Application.class)
public class ProfileTest {

    @Before
    public void setUp() throws Exception {
        UserHost.start();
        UserHost.logInDirectly("13800138000", "hukao123");
    }

    @After
    public void tearDown() {
        UserHost.stop();
    }

    @Test
    public void nicknameChangeIsSavedAndShown() {
        AppCompatActivity screen = (AppCompatActivity) Robolectric.buildActivity(
                UserHost.screen("com.norrato.hukao.user.userinfo.UserInfoActivity")).setup().get();
        assertEquals("测试学员", ((TextView) screen.findViewById(R.id.tv_nick_name)).getText().toString());

        screen.findViewById(R.id.user_nickname).performClick();
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        EditText name = UserHost.find(dialog.getWindow().getDecorView(), EditText.class, e -> true);
        name.setText("小护士");
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();

        waitFor("the new nickname", () -> "小护士".equals(((TextView) screen.findViewById(R.id.tv_nick_name)).getText().toString()));
        assertEquals("小护士", server.state().account("13800138000").name);
        assertEquals("小护士", UserInfoManager.INSTANCE.getUserInfo().getNickName());
    }

    @Test
    public void avatarPickedInThePickerIsSaved() {
        AppCompatActivity screen = (AppCompatActivity) Robolectric.buildActivity(
                UserHost.screen("com.norrato.hukao.user.userinfo.UserInfoActivity")).setup().get();
        screen.findViewById(R.id.user_icon).performClick();
        waitFor("the picker", () -> screen.getSupportFragmentManager().findFragmentByTag("avatar") != null);
        Dialog picker = ((DialogFragment) screen.getSupportFragmentManager().findFragmentByTag("avatar")).requireDialog();
        RecyclerView list = picker.findViewById(R.id.recycler_view);
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 1920);
        RecyclerView.ViewHolder third = list.findViewHolderForAdapterPosition(2);
        assertNotNull(third);
        third.itemView.performClick();
        picker.findViewById(R.id.btn_submit).performClick();

        waitFor("the new avatar", () -> server.state().account("13800138000").img.endsWith("head_portrait/4.png"));
        waitFor("the refreshed user", () -> UserInfoManager.INSTANCE.getUserInfo().getAvatarUrl().endsWith("head_portrait/4.png"));
    }
}
