/*
 * Binds one home_item_my_overdue_course layout. It has the same view set as the course item
 * binding, except that the entry button is a QMUIRoundButton from the QMUI library. inflate
 * creates the views and passes the root to bind. bind resolves the root's children in a fixed
 * order and returns a fully filled instance, or throws a NullPointerException naming the first
 * absent id.
 */
package com.norrato.main.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.norrato.main.R;
import com.qmuiteam.qmui.widget.roundwidget.QMUIRoundButton;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class HomeItemMyOverdueCourseBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * This is filled from a generic lookup. If the view found under btn_into is of another class,
   * the assignment in bind throws ClassCastException.
   */
  @NonNull
  public final QMUIRoundButton btnInto;

  /**
   * This is the root itself, the same object getRoot returns.
   */
  @NonNull
  public final ConstraintLayout itemMyOverdueCourse;

  @NonNull
  public final ImageView ivLive;

  @NonNull
  public final ImageView ivVideo;

  @NonNull
  public final LinearLayout llTitle;

  @NonNull
  public final TextView tvDesc;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final View vDivider;

  private HomeItemMyOverdueCourseBinding(@NonNull ConstraintLayout rootView,
      @NonNull QMUIRoundButton btnInto, @NonNull ConstraintLayout itemMyOverdueCourse,
      @NonNull ImageView ivLive, @NonNull ImageView ivVideo, @NonNull LinearLayout llTitle,
      @NonNull TextView tvDesc, @NonNull TextView tvTitle, @NonNull View vDivider) {
    this.rootView = rootView;
    this.btnInto = btnInto;
    this.itemMyOverdueCourse = itemMyOverdueCourse;
    this.ivLive = ivLive;
    this.ivVideo = ivVideo;
    this.llTitle = llTitle;
    this.tvDesc = tvDesc;
    this.tvTitle = tvTitle;
    this.vDivider = vDivider;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HomeItemMyOverdueCourseBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent. The caller must add the result to a container itself and gets no
    // layout params from one.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HomeItemMyOverdueCourseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false here keeps the return value as the item root, whatever the parent; attaching is
    // handled separately by the next step.
    View root = inflater.inflate(R.layout.home_item_my_overdue_course, parent, false);
    // A null parent combined with attachToParent set to true fails at addView with a
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HomeItemMyOverdueCourseBinding bind(@NonNull View rootView) {
    // A missing child view breaks out of the block; its id is reported below.
    int id;
    // The search order is btn_into, iv_live, iv_video, ll_title, tv_desc, tv_title, v_divider; the
    // first one missing stops the search.
    missingId: {
      id = R.id.btn_into;
      QMUIRoundButton btnInto = ViewBindings.findChildViewById(rootView, id);
      if (btnInto == null) {
        break missingId;
      }

      // No lookup is needed, because the whole item is this ConstraintLayout. Any other root class
      // makes the cast throw ClassCastException.
      ConstraintLayout itemMyOverdueCourse = (ConstraintLayout) rootView;

      id = R.id.iv_live;
      ImageView ivLive = ViewBindings.findChildViewById(rootView, id);
      if (ivLive == null) {
        break missingId;
      }

      id = R.id.iv_video;
      ImageView ivVideo = ViewBindings.findChildViewById(rootView, id);
      if (ivVideo == null) {
        break missingId;
      }

      id = R.id.ll_title;
      LinearLayout llTitle = ViewBindings.findChildViewById(rootView, id);
      if (llTitle == null) {
        break missingId;
      }

      id = R.id.tv_desc;
      TextView tvDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvDesc == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.v_divider;
      View vDivider = ViewBindings.findChildViewById(rootView, id);
      if (vDivider == null) {
        break missingId;
      }

      return new HomeItemMyOverdueCourseBinding((ConstraintLayout) rootView, btnInto,
          itemMyOverdueCourse, ivLive, ivVideo, llTitle, tvDesc, tvTitle, vDivider);
    }
    // For example, if only tv_title is missing, every lookup before it succeeds, id is left at
    // R.id.tv_title, and getResourceName turns it into the name shown in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
