/*
 * Binds the dialog_medal_reward layout, a LinearLayout root with a close ImageButton, an ImageView
 * and two TextViews, to final fields. inflate inflates the layout, optionally adds it to a parent,
 * and hands the root to bind. bind finds each view by id in declaration order and builds the
 * binding only if all four are present. Otherwise it throws a NullPointerException that names the
 * first id it failed to find.
 */
package com.sytatia.escode.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.sytatia.escode.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class DialogMedalRewardBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageButton ibCloseDialog;

  @NonNull
  public final ImageView ivReward;

  @NonNull
  public final TextView tvCongratulate;

  @NonNull
  public final TextView tvShare;

  /**
   * Private, so every binding comes from bind with all four views already found.
   */
  private DialogMedalRewardBinding(@NonNull LinearLayout rootView,
      @NonNull ImageButton ibCloseDialog, @NonNull ImageView ivReward,
      @NonNull TextView tvCongratulate, @NonNull TextView tvShare) {
    this.rootView = rootView;
    this.ibCloseDialog = ibCloseDialog;
    this.ivReward = ivReward;
    this.tvCongratulate = tvCongratulate;
    this.tvShare = tvShare;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogMedalRewardBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogMedalRewardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only supplies LayoutParams during inflation; attaching is left to addView, which
    // needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.dialog_medal_reward, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogMedalRewardBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // A failed lookup breaks out with id unchanged, so the message below reports it. If only
    // tv_share is missing, the three earlier views are found and the exception names tv_share.
    missingId: {
      id = R.id.ib_close_dialog;
      // The assignment fixes the expected type; a non-ImageButton view under ib_close_dialog
      // throws ClassCastException instead of reaching the null check.
      ImageButton ibCloseDialog = ViewBindings.findChildViewById(rootView, id);
      if (ibCloseDialog == null) {
        break missingId;
      }

      id = R.id.iv_reward;
      ImageView ivReward = ViewBindings.findChildViewById(rootView, id);
      if (ivReward == null) {
        break missingId;
      }

      id = R.id.tv_congratulate;
      TextView tvCongratulate = ViewBindings.findChildViewById(rootView, id);
      if (tvCongratulate == null) {
        break missingId;
      }

      id = R.id.tv_share;
      TextView tvShare = ViewBindings.findChildViewById(rootView, id);
      if (tvShare == null) {
        break missingId;
      }

      // The root passed to bind must be a LinearLayout, else this cast throws ClassCastException.
      return new DialogMedalRewardBinding((LinearLayout) rootView, ibCloseDialog, ivReward,
          tvCongratulate, tvShare);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
