/*
 * Binds the views of the tiku_pay_vip_item layout to typed fields. Both inflate overloads end in
 * bind, which looks up each required child by ID and passes the results to the private
 * constructor. A missing child stops binding with a NullPointerException that names its ID. The
 * root ConstraintLayout is also used as itemRoot, so getRoot() and itemRoot return the same view.
 */
package com.tellenix.ixbebex.topic.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.tellenix.ixbebex.topic.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class TikuPayVipItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Guideline guideLine;

  @NonNull
  public final ConstraintLayout itemRoot;

  @NonNull
  public final TextView tvDesc;

  @NonNull
  public final TextView tvPrice;

  @NonNull
  public final TextView tvType;

  private TikuPayVipItemBinding(@NonNull ConstraintLayout rootView, @NonNull Guideline guideLine,
      @NonNull ConstraintLayout itemRoot, @NonNull TextView tvDesc, @NonNull TextView tvPrice,
      @NonNull TextView tvType) {
    this.rootView = rootView;
    this.guideLine = guideLine;
    this.itemRoot = itemRoot;
    this.tvDesc = tvDesc;
    this.tvPrice = tvPrice;
    this.tvType = tvType;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TikuPayVipItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attach, so the root gets no layout params from a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TikuPayVipItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with attach false so the returned View is the layout's own root, not the
    // parent; attaching is then done by hand, which needs a non-null parent whenever
    // attachToParent is true.
    View root = inflater.inflate(R.layout.tiku_pay_vip_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TikuPayVipItemBinding bind(@NonNull View rootView) {
    // Each lookup sets id before it searches, so after a break id still holds the ID that failed;
    // e.g. if tv_price is absent, the message names tv_price and tv_type is never looked up.
    int id;
    missingId: {
      id = R.id.guide_line;
      Guideline guideLine = ViewBindings.findChildViewById(rootView, id);
      if (guideLine == null) {
        break missingId;
      }

      // The root view itself is the item root.
      ConstraintLayout itemRoot = (ConstraintLayout) rootView;

      id = R.id.tv_desc;
      TextView tvDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvDesc == null) {
        break missingId;
      }

      id = R.id.tv_price;
      TextView tvPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvPrice == null) {
        break missingId;
      }

      id = R.id.tv_type;
      TextView tvType = ViewBindings.findChildViewById(rootView, id);
      if (tvType == null) {
        break missingId;
      }

      // The root is cast to ConstraintLayout here and for itemRoot; a root of another type fails
      // with ClassCastException rather than the missing-ID error.
      return new TikuPayVipItemBinding((ConstraintLayout) rootView, guideLine, itemRoot, tvDesc,
          tvPrice, tvType);
    }
    // getResourceName turns the numeric ID into its package:id/name form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
