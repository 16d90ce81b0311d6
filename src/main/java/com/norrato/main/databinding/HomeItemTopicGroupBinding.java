/*
 * Binds one home_item_topic_group layout, a ConstraintLayout root holding an image and a text
 * view. inflate builds the tree and passes it to bind. bind casts the root into clTopicGroup, then
 * finds the two children under it in order, returning a filled instance or throwing an exception
 * that names the first missing id.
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

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class HomeItemTopicGroupBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * The same object as rootView; getRoot and this field return one view.
   */
  @NonNull
  public final ConstraintLayout clTopicGroup;

  @NonNull
  public final ImageView ivLastRecord;

  @NonNull
  public final TextView tvTopicUnitName;

  private HomeItemTopicGroupBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clTopicGroup, @NonNull ImageView ivLastRecord,
      @NonNull TextView tvTopicUnitName) {
    this.rootView = rootView;
    this.clTopicGroup = clTopicGroup;
    this.ivLastRecord = ivLastRecord;
    this.tvTopicUnitName = tvTopicUnitName;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HomeItemTopicGroupBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HomeItemTopicGroupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the item root comes back; the parent only supplies layout params,
    // and attaching happens just below.
    View root = inflater.inflate(R.layout.home_item_topic_group, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HomeItemTopicGroupBinding bind(@NonNull View rootView) {
    // A missing child view breaks out of the block; its id is reported below.
    int id;
    // Only two views are searched for, iv_last_record then tv_topic_unit_name; if both are
    // missing, the error names iv_last_record.
    missingId: {
      // Cast before any id is assigned, so a wrong root class throws ClassCastException rather
      // than reaching the error path with id unset.
      ConstraintLayout clTopicGroup = (ConstraintLayout) rootView;

      id = R.id.iv_last_record;
      ImageView ivLastRecord = ViewBindings.findChildViewById(rootView, id);
      if (ivLastRecord == null) {
        break missingId;
      }

      id = R.id.tv_topic_unit_name;
      TextView tvTopicUnitName = ViewBindings.findChildViewById(rootView, id);
      if (tvTopicUnitName == null) {
        break missingId;
      }

      return new HomeItemTopicGroupBinding((ConstraintLayout) rootView, clTopicGroup, ivLastRecord,
          tvTopicUnitName);
    }
    // For example, with iv_last_record present and tv_topic_unit_name missing, id holds
    // R.id.tv_topic_unit_name when control reaches this point.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
