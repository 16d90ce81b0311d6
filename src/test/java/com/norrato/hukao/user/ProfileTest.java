package com.norrato.hukao.user;

import static com.norrato.hukao.host.StubHost.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.DialogInterface;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.DialogFragment;
import androidx.recyclerview.widget.RecyclerView;

import com.norrato.global.UserInfoManager;
import com.norrato.hukao.MainActivity;
import com.norrato.hukao.host.HostTestRunner;
import com.norrato.hukao.host.StubHost;
import com.norrato.hukao.user.userinfo.UserInfoActivity;
import com.tellenix.hukao.user.R;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;

// The profile screen under the manifest's Application, opened from the mine tab.
@RunWith(HostTestRunner.class)
public class ProfileTest {

    @Rule
    public final StubHost host = new StubHost();

    private AppCompatActivity screen;

    @Before
    public void openProfile() {
        StubHost.logIn("13800138000", "hukao123");
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        ((ViewGroup) main.findViewById(com.norrato.main.R.id.tab_layout)).getChildAt(2).performClick();
        waitFor("the mine tab", () -> main.findViewById(com.norrato.main.R.id.header_group) != null);
        main.findViewById(com.norrato.main.R.id.header_group).performClick();
        screen = Robolectric.buildActivity(UserInfoActivity.class, shadowOf(main).getNextStartedActivity()).setup().get();
    }

    @Test
    public void nicknameChangeIsSavedAndShown() {
        assertEquals("测试学员", ((TextView) screen.findViewById(R.id.tv_nick_name)).getText().toString());

        screen.findViewById(R.id.user_nickname).performClick();
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        EditText name = editText(dialog.getWindow().getDecorView());
        name.setText("小护士");
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();

        waitFor("the new nickname", () -> "小护士".equals(((TextView) screen.findViewById(R.id.tv_nick_name)).getText().toString()));
        assertEquals("小护士", host.server().state().account("13800138000").name);
        assertEquals("小护士", UserInfoManager.INSTANCE.getUserInfo().getNickName());
    }

    @Test
    public void avatarPickedInThePickerIsSaved() {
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

        String avatar = host.server().baseUrl() + "res/app/imgs/head_portrait/4.png";
        waitFor("the new avatar", () -> avatar.equals(host.server().state().account("13800138000").img));
        waitFor("the refreshed user", () -> UserInfoManager.INSTANCE.getUserInfo().getAvatarUrl().endsWith("head_portrait/4.png"));
    }

    private static EditText editText(View view) {
        if (view instanceof EditText) {
            return (EditText) view;
        }
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            EditText found = editText(((ViewGroup) view).getChildAt(i));
            if (found != null) {
                return found;
            }
        }
        return null;
    }
}
