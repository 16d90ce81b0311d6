/*
 * Binds home_item_subject, whose root is a single TextView, so rootView and tvProductType are the
 * same view and bind needs no child lookups.
 */
package com.norrato.main.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.norrato.main.R;

import androidx.viewbinding.ViewBinding;

public final class HomeItemSubjectBinding implements ViewBinding {
  @NonNull
  private final TextView rootView;

  /**
   * Same object as rootView.
   */
  @NonNull
  public final TextView tvProductType;

  private HomeItemSubjectBinding(@NonNull TextView rootView, @NonNull TextView tvProductType) {
    this.rootView = rootView;
    this.tvProductType = tvProductType;
  }

  @Override
  @NonNull
  public TextView getRoot() {
    return rootView;
  }

  @NonNull
  public static HomeItemSubjectBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HomeItemSubjectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.home_item_subject, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HomeItemSubjectBinding bind(@NonNull View rootView) {
    // The annotation does not stop a null argument at run time. This check fails with a
    // NullPointerException whose message is the parameter name.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // A root of any other view class makes this cast throw ClassCastException.
    TextView tvProductType = (TextView) rootView;

    return new HomeItemSubjectBinding((TextView) rootView, tvProductType);
  }
}
