/*
 * Wraps one inflated home_item_live_content layout in an object whose final fields point straight
 * at its views: a LinearLayout root, a status button, two ConstraintLayouts, an image, a spacer
 * and five text views. Callers either call inflate, which builds the view tree and then passes it
 * to bind, or call bind alone on a tree built elsewhere. bind finds each child once, in a fixed
 * order. The private constructor only stores what bind found, so every field of a returned
 * instance is set and non-null.
 */
package com.norrato.main.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Space;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.norrato.main.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class HomeItemLiveContentBinding implements ViewBinding {
  /**
   * This is the same object as flItem. It stays private and is handed out through getRoot to
   * satisfy ViewBinding.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btnStatus;

  @NonNull
  public final ConstraintLayout clLayout;

  @NonNull
  public final ConstraintLayout clLiving;

  /**
   * bind does not search for this view; it casts the root itself into this field.
   */
  @NonNull
  public final LinearLayout flItem;

  @NonNull
  public final ImageView ivLiving;

  @NonNull
  public final Space space;

  @NonNull
  public final TextView tvAppoint;

  @NonNull
  public final TextView tvLiveTime;

  @NonNull
  public final TextView tvLiving;

  @NonNull
  public final TextView tvTeacherDuration;

  @NonNull
  public final TextView tvTimeTitle;

  private HomeItemLiveContentBinding(@NonNull LinearLayout rootView, @NonNull Button btnStatus,
      @NonNull ConstraintLayout clLayout, @NonNull ConstraintLayout clLiving,
      @NonNull LinearLayout flItem, @NonNull ImageView ivLiving, @NonNull Space space,
      @NonNull TextView tvAppoint, @NonNull TextView tvLiveTime, @NonNull TextView tvLiving,
      @NonNull TextView tvTeacherDuration, @NonNull TextView tvTimeTitle) {
    this.rootView = rootView;
    this.btnStatus = btnStatus;
    this.clLayout = clLayout;
    this.clLiving = clLiving;
    this.flItem = flItem;
    this.ivLiving = ivLiving;
    this.space = space;
    this.tvAppoint = tvAppoint;
    this.tvLiveTime = tvLiveTime;
    this.tvLiving = tvLiving;
    this.tvTeacherDuration = tvTeacherDuration;
    this.tvTimeTitle = tvTimeTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HomeItemLiveContentBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the inflater has no container to build layout params from, so the root's
    // layout_ attributes from the XML are not applied.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HomeItemLiveContentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is passed as false so inflate returns the item root rather than the parent,
    // while a non-null parent still supplies the root's layout params.
    View root = inflater.inflate(R.layout.home_item_live_content, parent, false);
    // When attachToParent is true, parent must be non-null, or addView throws a
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HomeItemLiveContentBinding bind(@NonNull View rootView) {
    // A missing child view breaks out of the block; its id is reported below.
    int id;
    // Children are checked in the order written, so when several are absent the error names the
    // first missing one; id always holds the id of the view searched last.
    missingId: {
      id = R.id.btn_status;
      Button btnStatus = ViewBindings.findChildViewById(rootView, id);
      if (btnStatus == null) {
        break missingId;
      }

      id = R.id.cl_layout;
      ConstraintLayout clLayout = ViewBindings.findChildViewById(rootView, id);
      if (clLayout == null) {
        break missingId;
      }

      id = R.id.cl_living;
      ConstraintLayout clLiving = ViewBindings.findChildViewById(rootView, id);
      if (clLiving == null) {
        break missingId;
      }

      // The root is used as it is. A root that is not a LinearLayout makes this cast throw
      // ClassCastException rather than the missing-view error.
      LinearLayout flItem = (LinearLayout) rootView;

      id = R.id.iv_living;
      ImageView ivLiving = ViewBindings.findChildViewById(rootView, id);
      if (ivLiving == null) {
        break missingId;
      }

      id = R.id.space;
      Space space = ViewBindings.findChildViewById(rootView, id);
      if (space == null) {
        break missingId;
      }

      id = R.id.tv_appoint;
      TextView tvAppoint = ViewBindings.findChildViewById(rootView, id);
      if (tvAppoint == null) {
        break missingId;
      }

      id = R.id.tv_live_time;
      TextView tvLiveTime = ViewBindings.findChildViewById(rootView, id);
      if (tvLiveTime == null) {
        break missingId;
      }

      id = R.id.tv_living;
      TextView tvLiving = ViewBindings.findChildViewById(rootView, id);
      if (tvLiving == null) {
        break missingId;
      }

      id = R.id.tv_teacher_duration;
      TextView tvTeacherDuration = ViewBindings.findChildViewById(rootView, id);
      if (tvTeacherDuration == null) {
        break missingId;
      }

      id = R.id.tv_time_title;
      TextView tvTimeTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTimeTitle == null) {
        break missingId;
      }

      return new HomeItemLiveContentBinding((LinearLayout) rootView, btnStatus, clLayout, clLiving,
          flItem, ivLiving, space, tvAppoint, tvLiveTime, tvLiving, tvTeacherDuration, tvTimeTitle);
    }
    // Only a break reaches this point. For example, if tv_appoint is absent, the earlier lookups
    // have passed, id still holds R.id.tv_appoint, and the message ends with that id's full
    // resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
