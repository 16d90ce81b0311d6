/*
 * Wraps the tiku_wrong_category_title_view layout and exposes only its ConstraintLayout root, with
 * no child fields. inflate creates the view and optionally attaches it, then bind null-checks and
 * casts the root.
 */
package com.tellenix.ixbebex.topic.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.tellenix.ixbebex.topic.R;

import androidx.viewbinding.ViewBinding;

public final class TikuWrongCategoryTitleViewBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  private TikuWrongCategoryTitleViewBinding(@NonNull ConstraintLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TikuWrongCategoryTitleViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TikuWrongCategoryTitleViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params only; a true attachToParent with a null parent makes the
    // addView below throw.
    View root = inflater.inflate(R.layout.tiku_wrong_category_title_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TikuWrongCategoryTitleViewBinding bind(@NonNull View rootView) {
    // Since no children are looked up, this null check and the cast below are the only ways bind
    // can fail.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new TikuWrongCategoryTitleViewBinding((ConstraintLayout) rootView);
  }
}
