/*
 * Binds the topic_tab_chapter_parent_item layout: a ConstraintLayout root, also exposed as
 * clTopicGroup, with an ImageView and a TextView found as children. bind casts the root first,
 * then looks up each child in turn. If a child is missing, it leaves the labeled block and throws
 * with that child's resource name.
 */
package com.tellenix.ixbebex.topic.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.tellenix.ixbebex.topic.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

/**
 * A view binding class for the layout at topic_tab_chapter_parent_item
 */
public final class TopicTabChapterParentItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Same ConstraintLayout as rootView.
   */
  @NonNull
  public final ConstraintLayout clTopicGroup;

  @NonNull
  public final ImageView ivLastRecord;

  @NonNull
  public final TextView tvTopicUnitName;

  private TopicTabChapterParentItemBinding(@NonNull ConstraintLayout rootView,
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
  public static TopicTabChapterParentItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TopicTabChapterParentItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    @NonNull View root = inflater.inflate(R.layout.topic_tab_chapter_parent_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TopicTabChapterParentItemBinding bind(@NonNull View rootView) {
    // Leaves the block with the ID of the first missing child view.
    int id;
    missingId: {
      // The cast comes before any lookup, so a wrong root type throws ClassCastException even when
      // both children exist. id is not yet assigned here, which compiles because no break can
      // happen before the first lookup sets it.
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

      return new TopicTabChapterParentItemBinding((ConstraintLayout) rootView, clTopicGroup,
          ivLastRecord, tvTopicUnitName);
    }
    // Example: with iv_last_record present and tv_topic_unit_name missing, id was last set to
    // R.id.tv_topic_unit_name, and that resource's name is appended to the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
