package com.tellenix.hukao.user.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.appcompat.widget.Toolbar;

import com.tellenix.hukao.user.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

/**
 * Binds user_activity_password.
 */
public final class UserActivityPasswordBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppCompatCheckBox acbAgree;

  @NonNull
  public final Button btnLogin;

  @NonNull
  public final CheckBox cbPwd;

  @NonNull
  public final EditText etPhoneNum;

  @NonNull
  public final EditText etPwd;

  @NonNull
  public final Toolbar toolBar;

  private UserActivityPasswordBinding(@NonNull LinearLayout rootView, @NonNull AppCompatCheckBox acbAgree, @NonNull Button btnLogin, @NonNull CheckBox cbPwd, @NonNull EditText etPhoneNum, @NonNull EditText etPwd, @NonNull Toolbar toolBar) {
    this.rootView = rootView;
    this.acbAgree = acbAgree;
    this.btnLogin = btnLogin;
    this.cbPwd = cbPwd;
    this.etPhoneNum = etPhoneNum;
    this.etPwd = etPwd;
    this.toolBar = toolBar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static UserActivityPasswordBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static UserActivityPasswordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.user_activity_password, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static UserActivityPasswordBinding bind(@NonNull View rootView) {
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

      id = R.id.cb_pwd;
      CheckBox cbPwd = ViewBindings.findChildViewById(rootView, id);
      if (cbPwd == null) {
        break missingId;
      }

      id = R.id.et_phone_num;
      EditText etPhoneNum = ViewBindings.findChildViewById(rootView, id);
      if (etPhoneNum == null) {
        break missingId;
      }

      id = R.id.et_pwd;
      EditText etPwd = ViewBindings.findChildViewById(rootView, id);
      if (etPwd == null) {
        break missingId;
      }

      id = R.id.tool_bar;
      Toolbar toolBar = ViewBindings.findChildViewById(rootView, id);
      if (toolBar == null) {
        break missingId;
      }

      return new UserActivityPasswordBinding((LinearLayout) rootView, acbAgree, btnLogin, cbPwd, etPhoneNum, etPwd, toolBar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
