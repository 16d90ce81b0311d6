/*
 * Binds the home_layout_live_empty layout to typed fields: a ConstraintLayout root, one ImageView
 * and two TextViews. Both inflate overloads build the view tree and pass its root to bind, which
 * looks up each child by id and hands the results to the private constructor. bind also works on a
 * tree inflated elsewhere, and every field is final, so the views are resolved once per binding.
 */
package com.norrato.main.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.norrato.main.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class HomeLayoutLiveEmptyBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Same object as rootView, because bind assigns the cast root to both.
   */
  @NonNull
  public final ConstraintLayout clLiveEmpty;

  @NonNull
  public final ImageView ivLiveEmptyCenter;

  @NonNull
  public final TextView shTextview;

  @NonNull
  public final TextView tvHasNotBuy;

  private HomeLayoutLiveEmptyBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clLiveEmpty, @NonNull ImageView ivLiveEmptyCenter,
      @NonNull TextView shTextview, @NonNull TextView tvHasNotBuy) {
    this.rootView = rootView;
    this.clLiveEmpty = clLiveEmpty;
    this.ivLiveEmptyCenter = ivLiveEmptyCenter;
    this.shTextview = shTextview;
    this.tvHasNotBuy = tvHasNotBuy;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HomeLayoutLiveEmptyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HomeLayoutLiveEmptyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so inflate returns the layout root rather than the parent; the
    // parent only supplies layout params, and attaching happens in the addView below.
    View root = inflater.inflate(R.layout.home_layout_live_empty, parent, false);
    if (attachToParent) {
      // A true attachToParent with a null parent throws NullPointerException here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HomeLayoutLiveEmptyBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so the error names the first missing one.
    int id;
    missingId: {
      // The root is cast before any lookup, so a root that is not a ConstraintLayout fails with
      // ClassCastException ahead of every id check.
      ConstraintLayout clLiveEmpty = (ConstraintLayout) rootView;

      id = R.id.iv_live_empty_center;
      ImageView ivLiveEmptyCenter = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivLiveEmptyCenter == null) {
        break missingId;
      }

      id = R.id.sh_textview;
      TextView shTextview = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (shTextview == null) {
        break missingId;
      }

      id = R.id.tv_has_not_buy;
      TextView tvHasNotBuy = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvHasNotBuy == null) {
        break missingId;
      }

      return new HomeLayoutLiveEmptyBinding((ConstraintLayout) rootView, clLiveEmpty,
          ivLiveEmptyCenter, shTextview, tvHasNotBuy);
    }
    // Example: if sh_textview is absent, the message carries its resource name even though
    // iv_live_empty_center was already found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
