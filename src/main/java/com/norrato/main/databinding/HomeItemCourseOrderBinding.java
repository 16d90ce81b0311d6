/*
 * Inflates the home_item_course_order layout and exposes its button, four TextViews and three line
 * views as public final fields, with clItem pointing at the root itself. bind looks up seven ids
 * in order and stops at the first missing one, reporting its resource name; clItem needs no
 * lookup. The same root is therefore held twice, privately as rootView behind getRoot and publicly
 * as clItem.
 */
package com.norrato.main.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.norrato.main.R;
import com.qmuiteam.qmui.widget.roundwidget.QMUIRoundButton;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class HomeItemCourseOrderBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final QMUIRoundButton btnInto;

  /**
   * Same object as rootView, set from the cast in bind rather than found by id.
   */
  @NonNull
  public final ConstraintLayout clItem;

  @NonNull
  public final TextView tvCourseStatus;

  @NonNull
  public final TextView tvDesc;

  @NonNull
  public final TextView tvStatus;

  @NonNull
  public final TextView tvTitle;

  /**
   * Plain View fields: these three ids only have to exist, and bind asks for no narrower widget
   * type.
   */
  @NonNull
  public final View viewCenterLine;

  @NonNull
  public final View viewLineBottom;

  @NonNull
  public final View viewTopLine;

  private HomeItemCourseOrderBinding(@NonNull ConstraintLayout rootView,
      @NonNull QMUIRoundButton btnInto, @NonNull ConstraintLayout clItem,
      @NonNull TextView tvCourseStatus, @NonNull TextView tvDesc, @NonNull TextView tvStatus,
      @NonNull TextView tvTitle, @NonNull View viewCenterLine, @NonNull View viewLineBottom,
      @NonNull View viewTopLine) {
    this.rootView = rootView;
    this.btnInto = btnInto;
    this.clItem = clItem;
    this.tvCourseStatus = tvCourseStatus;
    this.tvDesc = tvDesc;
    this.tvStatus = tvStatus;
    this.tvTitle = tvTitle;
    this.viewCenterLine = viewCenterLine;
    this.viewLineBottom = viewLineBottom;
    this.viewTopLine = viewTopLine;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HomeItemCourseOrderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HomeItemCourseOrderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached and added by hand only on request, so the result always wraps this
    // item's root; attaching requires a non-null parent.
    View root = inflater.inflate(R.layout.home_item_course_order, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Checks btn_into first, then takes the root as clItem, then checks the six remaining ids.
   * clItem is taken from the root directly because the child lookup searches below rootView and
   * does not match the root itself.
   */
  @NonNull
  public static HomeItemCourseOrderBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.btn_into;
      QMUIRoundButton btnInto = ViewBindings.findChildViewById(rootView, id);
      if (btnInto == null) {
        break missingId;
      }

      // The root view itself is the item container.
      ConstraintLayout clItem = (ConstraintLayout) rootView;

      // Until this assignment id still equals R.id.btn_into; the root cast sets no id, since the
      // root cannot be missing.
      id = R.id.tv_course_status;
      TextView tvCourseStatus = ViewBindings.findChildViewById(rootView, id);
      if (tvCourseStatus == null) {
        break missingId;
      }

      id = R.id.tv_desc;
      TextView tvDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvDesc == null) {
        break missingId;
      }

      id = R.id.tv_status;
      TextView tvStatus = ViewBindings.findChildViewById(rootView, id);
      if (tvStatus == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.view_center_line;
      View viewCenterLine = ViewBindings.findChildViewById(rootView, id);
      if (viewCenterLine == null) {
        break missingId;
      }

      id = R.id.view_line_bottom;
      View viewLineBottom = ViewBindings.findChildViewById(rootView, id);
      if (viewLineBottom == null) {
        break missingId;
      }

      id = R.id.view_top_line;
      View viewTopLine = ViewBindings.findChildViewById(rootView, id);
      if (viewTopLine == null) {
        break missingId;
      }

      // rootView is cast a second time here, giving the same object as clItem; a root that is not
      // a ConstraintLayout has already failed at the earlier cast.
      return new HomeItemCourseOrderBinding((ConstraintLayout) rootView, btnInto, clItem,
          tvCourseStatus, tvDesc, tvStatus, tvTitle, viewCenterLine, viewLineBottom, viewTopLine);
    }
    // For example, with view_line_bottom missing, id is R.id.view_line_bottom when the block is
    // left, and the message ends with that name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
