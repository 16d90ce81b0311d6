/*
 * Binds the dialog_medal_wall layout, a LinearLayout root holding a close ImageButton, an
 * ImageView, a nested LinearLayout, a RecyclerView and three TextViews, to final fields. inflate
 * inflates the layout, optionally attaches it to a parent, and passes the root to bind. bind
 * searches below the root for the seven ids in a fixed order. It returns a fully populated
 * binding, or throws a NullPointerException carrying the resource name of the first missing view.
 * Callers then reach each view through its public field and the root through getRoot.
 */
package com.sytatia.escode.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.sytatia.escode.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class DialogMedalWallBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageButton ibCloseDialog;

  @NonNull
  public final ImageView ivMedalNone;

  @NonNull
  public final LinearLayout llGetMedal;

  @NonNull
  public final RecyclerView rvMedalList;

  @NonNull
  public final TextView tvGetMedal;

  @NonNull
  public final TextView tvMedalCount;

  @NonNull
  public final TextView tvMedalShare;

  /**
   * Private; instances are built only by bind, after every one of the seven views has been found.
   */
  private DialogMedalWallBinding(@NonNull LinearLayout rootView,
      @NonNull ImageButton ibCloseDialog, @NonNull ImageView ivMedalNone,
      @NonNull LinearLayout llGetMedal, @NonNull RecyclerView rvMedalList,
      @NonNull TextView tvGetMedal, @NonNull TextView tvMedalCount, @NonNull TextView tvMedalShare) {
    this.rootView = rootView;
    this.ibCloseDialog = ibCloseDialog;
    this.ivMedalNone = ivMedalNone;
    this.llGetMedal = llGetMedal;
    this.rvMedalList = rvMedalList;
    this.tvGetMedal = tvGetMedal;
    this.tvMedalCount = tvMedalCount;
    this.tvMedalShare = tvMedalShare;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * With no parent, the root gets no LayoutParams from a container and is not attached; the caller
   * adds getRoot() where it belongs.
   */
  @NonNull
  public static DialogMedalWallBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogMedalWallBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates unattached so the root is added at most once, by addView below; attachToParent true
    // with a null parent throws NullPointerException there.
    View root = inflater.inflate(R.layout.dialog_medal_wall, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogMedalWallBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each lookup writes id first, so a break leaves the failing id for the report. For example,
    // if the first three views exist but rv_medal_list does not, the message names rv_medal_list
    // and the three TextView ids are never searched.
    missingId: {
      id = R.id.ib_close_dialog;
      ImageButton ibCloseDialog = ViewBindings.findChildViewById(rootView, id);
      if (ibCloseDialog == null) {
        break missingId;
      }

      id = R.id.iv_medal_none;
      ImageView ivMedalNone = ViewBindings.findChildViewById(rootView, id);
      if (ivMedalNone == null) {
        break missingId;
      }

      id = R.id.ll_get_medal;
      LinearLayout llGetMedal = ViewBindings.findChildViewById(rootView, id);
      if (llGetMedal == null) {
        break missingId;
      }

      id = R.id.rv_medal_list;
      // The RecyclerView type comes from the assignment; a view of another type under this id
      // throws ClassCastException here.
      RecyclerView rvMedalList = ViewBindings.findChildViewById(rootView, id);
      if (rvMedalList == null) {
        break missingId;
      }

      id = R.id.tv_get_medal;
      TextView tvGetMedal = ViewBindings.findChildViewById(rootView, id);
      if (tvGetMedal == null) {
        break missingId;
      }

      id = R.id.tv_medal_count;
      TextView tvMedalCount = ViewBindings.findChildViewById(rootView, id);
      if (tvMedalCount == null) {
        break missingId;
      }

      id = R.id.tv_medal_share;
      TextView tvMedalShare = ViewBindings.findChildViewById(rootView, id);
      if (tvMedalShare == null) {
        break missingId;
      }

      // Reached only when all seven lookups returned non-null; the root must be a LinearLayout for
      // the cast to succeed.
      return new DialogMedalWallBinding((LinearLayout) rootView, ibCloseDialog, ivMedalNone,
          llGetMedal, rvMedalList, tvGetMedal, tvMedalCount, tvMedalShare);
    }
    // Converts the numeric id into its resource name so the thrown message names the missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
