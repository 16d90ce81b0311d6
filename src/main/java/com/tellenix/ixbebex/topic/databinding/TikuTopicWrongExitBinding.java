/*
 * Wraps the tiku_topic_wrong_exit layout: a ConstraintLayout root holding a checkbox, a button, an
 * image and two text views, all required. inflate creates and optionally attaches the view, then
 * bind finds each child by id in a fixed order. The first child that is missing aborts the bind
 * with a NullPointerException naming that id, so a returned binding always has every field set.
 */
package com.tellenix.ixbebex.topic.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.tellenix.ixbebex.topic.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class TikuTopicWrongExitBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatCheckBox acbAgree;

  @NonNull
  public final Button iKnow;

  @NonNull
  public final ImageView ivCenter;

  @NonNull
  public final TextView tvTips;

  @NonNull
  public final TextView tvTotal;

  private TikuTopicWrongExitBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatCheckBox acbAgree, @NonNull Button iKnow, @NonNull ImageView ivCenter,
      @NonNull TextView tvTips, @NonNull TextView tvTotal) {
    this.rootView = rootView;
    this.acbAgree = acbAgree;
    this.iKnow = iKnow;
    this.ivCenter = ivCenter;
    this.tvTips = tvTips;
    this.tvTotal = tvTotal;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TikuTopicWrongExitBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TikuTopicWrongExitBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here; the addView below needs a non-null parent when
    // attachToParent is true.
    View root = inflater.inflate(R.layout.tiku_topic_wrong_exit, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TikuTopicWrongExitBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup writes its id before searching, so a break leaves id naming the child that
    // failed; for example, if iv_center is absent, acb_agree and i_know are found, id equals
    // R.id.iv_center at the break, and the message ends with the name for iv_center.
    missingId: {
      id = R.id.acb_agree;
      // Lookups run in the order acb_agree, i_know, iv_center, tv_tips, tv_total, and only the
      // first missing one is reported even if several are absent.
      AppCompatCheckBox acbAgree = (AppCompatCheckBox) ViewBindings.findChildViewById(rootView, id);
      if (acbAgree == null) {
        break missingId;
      }

      id = R.id.i_know;
      Button iKnow = (Button) ViewBindings.findChildViewById(rootView, id);
      if (iKnow == null) {
        break missingId;
      }

      id = R.id.iv_center;
      ImageView ivCenter = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivCenter == null) {
        break missingId;
      }

      id = R.id.tv_tips;
      TextView tvTips = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvTips == null) {
        break missingId;
      }

      id = R.id.tv_total;
      TextView tvTotal = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvTotal == null) {
        break missingId;
      }

      // This point is reached only after all five lookups returned non-null views.
      return new TikuTopicWrongExitBinding((ConstraintLayout) rootView, acbAgree, iKnow, ivCenter,
          tvTips, tvTotal);
    }
    // The numeric id is resolved to its resource name so the exception text is readable, in the
    // form package:id/entry.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
