/*
 * Binds the dialog_join_qq layout, a LinearLayout root with a close ImageButton, one ImageView and
 * three TextViews, to final fields. inflate inflates the layout, optionally attaches it, and
 * passes the root to bind. bind looks up each view by id in a fixed order and builds the binding
 * only when all five are found. Otherwise it throws a NullPointerException naming the first
 * missing id, so a returned binding has no null fields.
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

public final class DialogJoinQqBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageButton ibCloseDialog;

  @NonNull
  public final ImageView ivReward;

  @NonNull
  public final TextView tvCongratulate;

  @NonNull
  public final TextView tvJoined;

  @NonNull
  public final TextView tvShare;

  /**
   * Private; bind is the only caller and passes views it has already checked for null.
   */
  private DialogJoinQqBinding(@NonNull LinearLayout rootView,
      @NonNull ImageButton ibCloseDialog, @NonNull ImageView ivReward,
      @NonNull TextView tvCongratulate, @NonNull TextView tvJoined, @NonNull TextView tvShare) {
    this.rootView = rootView;
    this.ibCloseDialog = ibCloseDialog;
    this.ivReward = ivReward;
    this.tvCongratulate = tvCongratulate;
    this.tvJoined = tvJoined;
    this.tvShare = tvShare;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogJoinQqBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogJoinQqBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is inflated unattached and added to parent below only when asked; attachToParent
    // true with a null parent throws NullPointerException at addView.
    View root = inflater.inflate(R.layout.dialog_join_qq, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogJoinQqBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // id holds the id being searched when a lookup fails, so the report after the block names that
    // view. If ib_close_dialog and iv_reward exist but tv_congratulate does not, the message names
    // tv_congratulate and the last two ids are not searched.
    missingId: {
      id = R.id.ib_close_dialog;
      // ib_close_dialog must be an ImageButton in this layout; a view of another type under that
      // id throws ClassCastException at this assignment.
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

      id = R.id.tv_joined;
      TextView tvJoined = ViewBindings.findChildViewById(rootView, id);
      if (tvJoined == null) {
        break missingId;
      }

      id = R.id.tv_share;
      TextView tvShare = ViewBindings.findChildViewById(rootView, id);
      if (tvShare == null) {
        break missingId;
      }

      // Reached only after all five lookups succeed; the root must be a LinearLayout for the cast.
      return new DialogJoinQqBinding((LinearLayout) rootView, ibCloseDialog, ivReward,
          tvCongratulate, tvJoined, tvShare);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
