/*
 * Binds home_layout_float, whose whole layout is one FloatingActionButton, so the root and
 * btnChangeEnv are the same view and bind needs no child lookups.
 */
package com.norrato.main.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.norrato.main.R;
import com.google.android.material.floatingactionbutton.FloatingActionButton;

import androidx.viewbinding.ViewBinding;

public final class HomeLayoutFloatBinding implements ViewBinding {
  @NonNull
  private final FloatingActionButton rootView;

  /**
   * The same object as rootView.
   */
  @NonNull
  public final FloatingActionButton btnChangeEnv;

  private HomeLayoutFloatBinding(@NonNull FloatingActionButton rootView,
      @NonNull FloatingActionButton btnChangeEnv) {
    this.rootView = rootView;
    this.btnChangeEnv = btnChangeEnv;
  }

  @Override
  @NonNull
  public FloatingActionButton getRoot() {
    return rootView;
  }

  @NonNull
  public static HomeLayoutFloatBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HomeLayoutFloatBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.home_layout_float, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HomeLayoutFloatBinding bind(@NonNull View rootView) {
    // The @NonNull annotation is not enforced at run time. This check turns a null argument into a
    // NullPointerException whose message is the parameter name.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The root must itself be a FloatingActionButton; any other view class makes this cast throw
    // ClassCastException.
    FloatingActionButton btnChangeEnv = (FloatingActionButton) rootView;

    return new HomeLayoutFloatBinding((FloatingActionButton) rootView, btnChangeEnv);
  }
}
