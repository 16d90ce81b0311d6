/*
 * Binds the home_live_item layout to final typed fields: a ConstraintLayout root holding a
 * QMUIRoundButton, an ImageView and four TextViews. The inflate overloads create the tree and call
 * bind. bind resolves each child id in a fixed order and stops at the first one missing; otherwise
 * it passes every view to the private constructor. Callers can also call bind directly on a root
 * they inflated themselves.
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
import com.qmuiteam.qmui.widget.roundwidget.QMUIRoundButton;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class HomeLiveItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final QMUIRoundButton btnInto;

  /**
   * Refers to the root itself: bind assigns the cast rootView here, so this field and getRoot
   * return the same view.
   */
  @NonNull
  public final ConstraintLayout clLiveLayout;

  @NonNull
  public final ImageView iv;

  @NonNull
  public final TextView tvDuration;

  @NonNull
  public final TextView tvLiveStartTime;

  @NonNull
  public final TextView tvTeacherName;

  @NonNull
  public final TextView tvTitle;

  private HomeLiveItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull QMUIRoundButton btnInto, @NonNull ConstraintLayout clLiveLayout,
      @NonNull ImageView iv, @NonNull TextView tvDuration, @NonNull TextView tvLiveStartTime,
      @NonNull TextView tvTeacherName, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.btnInto = btnInto;
    this.clLiveLayout = clLiveLayout;
    this.iv = iv;
    this.tvDuration = tvDuration;
    this.tvLiveStartTime = tvLiveStartTime;
    this.tvTeacherName = tvTeacherName;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HomeLiveItemBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is used, so the root is neither attached nor given a container's layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HomeLiveItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // inflate is told not to attach so it returns the layout root; with attachToRoot true it would
    // return parent, and bind would receive the parent instead.
    View root = inflater.inflate(R.layout.home_live_item, parent, false);
    if (attachToParent) {
      // parent must be non-null when attachToParent is true, or addView throws
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HomeLiveItemBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so the error names the first missing one.
    int id;
    missingId: {
      id = R.id.btn_into;
      // btnInto is checked first, so a missing btn_into is reported even if the root has the wrong
      // type.
      QMUIRoundButton btnInto = (QMUIRoundButton) ViewBindings.findChildViewById(rootView, id);
      if (btnInto == null) {
        break missingId;
      }

      // The root cast sits after the btn_into lookup, so a root that is not a ConstraintLayout
      // throws ClassCastException only once btnInto has been found.
      ConstraintLayout clLiveLayout = (ConstraintLayout) rootView;

      id = R.id.iv;
      ImageView iv = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (iv == null) {
        break missingId;
      }

      id = R.id.tv_duration;
      TextView tvDuration = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvDuration == null) {
        break missingId;
      }

      id = R.id.tv_live_start_time;
      TextView tvLiveStartTime = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvLiveStartTime == null) {
        break missingId;
      }

      id = R.id.tv_teacher_name;
      TextView tvTeacherName = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvTeacherName == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      return new HomeLiveItemBinding((ConstraintLayout) rootView, btnInto, clLiveLayout, iv,
          tvDuration, tvLiveStartTime, tvTeacherName, tvTitle);
    }
    // Example: a layout lacking tv_teacher_name passes the first four lookups and breaks with id
    // set to that view's id, so the exception names tv_teacher_name; tv_title is never checked.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
