package com.tellenix.hukao.user.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.appcompat.widget.Toolbar;

import com.tellenix.hukao.user.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

/**
 * Binds user_activity_login.
 */
public final class UserActivityLoginBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppCompatCheckBox acbAgree;

  @NonNull
  public final Button btnLogin;

  @NonNull
  public final EditText etPhoneNum;

  @NonNull
  public final Toolbar toolBar;

  @NonNull
  public final TextView tvPwdLogin;

  private UserActivityLoginBinding(@NonNull LinearLayout rootView, @NonNull AppCompatCheckBox acbAgree, @NonNull Button btnLogin, @NonNull EditText etPhoneNum, @NonNull Toolbar toolBar, @NonNull TextView tvPwdLogin) {
    this.rootView = rootView;
    this.acbAgree = acbAgree;
    this.btnLogin = btnLogin;
    this.etPhoneNum = etPhoneNum;
    this.toolBar = toolBar;
    this.tvPwdLogin = tvPwdLogin;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static UserActivityLoginBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static UserActivityLoginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.user_activity_login, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static UserActivityLoginBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.acb_agree;
      AppCompatCheckBox acbAgree = ViewBindings.findChildViewById(rootView, id);
      if (acbAgree == null) {
        break missingId;
      }

      id = R.id.btn_login;
      Button btnLogin = ViewBindings.findChildViewById(rootView, id);
      if (btnLogin == null) {
        break missingId;
      }

      id = R.id.et_phone_num;
      EditText etPhoneNum = ViewBindings.findChildViewById(rootView, id);
      if (etPhoneNum == null) {
        break missingId;
      }

      id = R.id.tool_bar;
      Toolbar toolBar = ViewBindings.findChildViewById(rootView, id);
      if (toolBar == null) {
        break missingId;
      }

      id = R.id.tv_pwd_login;
      TextView tvPwdLogin = ViewBindings.findChildViewById(rootView, id);
      if (tvPwdLogin == null) {
        break missingId;
      }

      return new UserActivityLoginBinding((LinearLayout) rootView, acbAgree, btnLogin, etPhoneNum, toolBar, tvPwdLogin);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
