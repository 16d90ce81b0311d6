package com.norrato.main.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import b.l0_2;
import b.n0_2;

import com.norrato.main.R;

import viewbinding.b_2;
import viewbinding.c_2;

/**
 * Holds the views of R.layout.home_layout_live_empty. The constructor is private and called only
 * from bind, after every child lookup returned non-null.
 */
public final class HomeLayoutLiveEmptyBinding implements b_2 {
  @l0_2
  private final ConstraintLayout rootView;

  @l0_2
  public final ConstraintLayout clLiveEmpty;

  @l0_2
  public final ImageView ivLiveEmptyCenter;

  @l0_2
  public final TextView shTextview;

  @l0_2
  public final TextView tvHasNotBuy;

  private HomeLayoutLiveEmptyBinding(@l0_2 ConstraintLayout rootView,
      @l0_2 ConstraintLayout clLiveEmpty, @l0_2 ImageView ivLiveEmptyCenter,
      @l0_2 TextView shTextview, @l0_2 TextView tvHasNotBuy) {
    this.rootView = rootView;
    this.clLiveEmpty = clLiveEmpty;
    this.ivLiveEmptyCenter = ivLiveEmptyCenter;
    this.shTextview = shTextview;
    this.tvHasNotBuy = tvHasNotBuy;
  }

  @Override
  @l0_2
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @l0_2
  public static HomeLayoutLiveEmptyBinding inflate(@l0_2 LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @l0_2
  public static HomeLayoutLiveEmptyBinding inflate(@l0_2 LayoutInflater inflater,
      @n0_2 ViewGroup parent, boolean attachToParent) {
    // Attaching is never left to inflate: the parent only supplies layout params for the root, and
    // addView attaches it. attachToParent with a null parent throws NullPointerException at
    // addView.
    View root = inflater.inflate(R.layout.home_layout_live_empty, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @l0_2
  public static HomeLayoutLiveEmptyBinding bind(@l0_2 View rootView) {
    // id holds the view being looked up, so the error names the first missing one.
    int id;
    missingId: {
      // clLiveEmpty is the root itself, cast before any lookup, so a root of another type throws
      // ClassCastException before any missing id can be reported.
      ConstraintLayout clLiveEmpty = (ConstraintLayout) rootView;

      id = R.id.iv_live_empty_center;
      ImageView ivLiveEmptyCenter = (ImageView) c_2.a(rootView, id);
      if (ivLiveEmptyCenter == null) {
        break missingId;
      }

      id = R.id.sh_textview;
      TextView shTextview = (TextView) c_2.a(rootView, id);
      if (shTextview == null) {
        break missingId;
      }

      id = R.id.tv_has_not_buy;
      TextView tvHasNotBuy = (TextView) c_2.a(rootView, id);
      if (tvHasNotBuy == null) {
        break missingId;
      }

      return new HomeLayoutLiveEmptyBinding((ConstraintLayout) rootView, clLiveEmpty,
          ivLiveEmptyCenter, shTextview, tvHasNotBuy);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
