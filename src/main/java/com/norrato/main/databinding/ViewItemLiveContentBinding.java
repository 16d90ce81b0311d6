/*
 * Binds the view_item_live_content layout into seven typed fields: five text views, an image and a
 * plain View. inflate creates the layout, adds it to the parent only when asked, and hands the
 * root to bind. bind resolves the ids in field order, btn_live first and v_line last, and stops at
 * the first one missing from the hierarchy. It then throws a NullPointerException with that id's
 * resource name, so no binding object is built unless all seven views are found. The root
 * ConstraintLayout is kept privately and returned by getRoot.
 */
package com.norrato.main.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norrato.main.R;

public final class ViewItemLiveContentBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Declared as a TextView, so the view found under btn_live must be a TextView or a subclass.
   * Otherwise the assignment in bind throws a ClassCastException.
   */
  @NonNull
  public final TextView btnLive;

  @NonNull
  public final ImageView ivLiving;

  @NonNull
  public final TextView tvAppointmentNum;

  @NonNull
  public final TextView tvLiveName;

  @NonNull
  public final TextView tvTeacher;

  @NonNull
  public final TextView tvTime;

  /**
   * A bare View, so only View methods are available on it without a cast.
   */
  @NonNull
  public final View vLine;

  private ViewItemLiveContentBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView btnLive, @NonNull ImageView ivLiving,
      @NonNull TextView tvAppointmentNum, @NonNull TextView tvLiveName,
      @NonNull TextView tvTeacher, @NonNull TextView tvTime, @NonNull View vLine) {
    this.rootView = rootView;
    this.btnLive = btnLive;
    this.ivLiving = ivLiving;
    this.tvAppointmentNum = tvAppointmentNum;
    this.tvLiveName = tvLiveName;
    this.tvTeacher = tvTeacher;
    this.tvTime = tvTime;
    this.vLine = vLine;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewItemLiveContentBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as the three-argument inflate with no parent and no attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewItemLiveContentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.view_item_live_content, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewItemLiveContentBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.btn_live;
      TextView btnLive = ViewBindings.findChildViewById(rootView, id);
      if (btnLive == null) {
        break missingId;
      }

      id = R.id.iv_living;
      ImageView ivLiving = ViewBindings.findChildViewById(rootView, id);
      if (ivLiving == null) {
        break missingId;
      }

      id = R.id.tv_appointment_num;
      TextView tvAppointmentNum = ViewBindings.findChildViewById(rootView, id);
      if (tvAppointmentNum == null) {
        break missingId;
      }

      id = R.id.tv_live_name;
      TextView tvLiveName = ViewBindings.findChildViewById(rootView, id);
      if (tvLiveName == null) {
        break missingId;
      }

      id = R.id.tv_teacher;
      TextView tvTeacher = ViewBindings.findChildViewById(rootView, id);
      if (tvTeacher == null) {
        break missingId;
      }

      id = R.id.tv_time;
      TextView tvTime = ViewBindings.findChildViewById(rootView, id);
      if (tvTime == null) {
        break missingId;
      }

      id = R.id.v_line;
      View vLine = ViewBindings.findChildViewById(rootView, id);
      if (vLine == null) {
        break missingId;
      }

      // Reached only when all seven lookups succeed. The cast of the root throws if the layout
      // root is of another type.
      return new ViewItemLiveContentBinding((ConstraintLayout) rootView, btnLive, ivLiving,
          tvAppointmentNum, tvLiveName, tvTeacher, tvTime, vLine);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
