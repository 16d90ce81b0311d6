/*
 * Binds one audition list item: a detail container, duration and title texts and a play-state
 * icon, plus the root itself exposed as videoListContainer. bind looks up the four children and
 * throws a NullPointerException naming the first absent id. The root view's own id is not looked
 * up; it is bound by casting rootView, so the same object sits in both rootView and
 * videoListContainer.
 */
package com.tellenix.ixbebex.course.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.tellenix.ixbebex.course.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class CourseAuditionItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LinearLayout detailContainer;

  @NonNull
  public final TextView duration;

  @NonNull
  public final ImageView ivPlayState;

  @NonNull
  public final TextView title;

  /**
   * Same object as rootView, so changes made through it act on the whole item.
   */
  @NonNull
  public final ConstraintLayout videoListContainer;

  private CourseAuditionItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull LinearLayout detailContainer, @NonNull TextView duration,
      @NonNull ImageView ivPlayState, @NonNull TextView title,
      @NonNull ConstraintLayout videoListContainer) {
    this.rootView = rootView;
    this.detailContainer = detailContainer;
    this.duration = duration;
    this.ivPlayState = ivPlayState;
    this.title = title;
    this.videoListContainer = videoListContainer;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CourseAuditionItemBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent: the item root is not sized by or attached to any container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CourseAuditionItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attach false applies its layout params; for list items the parent is
    // usually a RecyclerView, which attaches children itself, so attachToParent should stay false
    // there.
    View root = inflater.inflate(R.layout.course_audition_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CourseAuditionItemBinding bind(@NonNull View rootView) {
    // Each missing view breaks out with its id for the error below.
    int id;
    // Four lookups in the order detail_container, duration, iv_play_state, title; a missing one
    // breaks out with id set to it.
    missingId: {
      id = R.id.detail_container;
      LinearLayout detailContainer = ViewBindings.findChildViewById(rootView, id);
      if (detailContainer == null) {
        break missingId;
      }

      id = R.id.duration;
      TextView duration = ViewBindings.findChildViewById(rootView, id);
      if (duration == null) {
        break missingId;
      }

      id = R.id.iv_play_state;
      ImageView ivPlayState = ViewBindings.findChildViewById(rootView, id);
      if (ivPlayState == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // ViewBindings.findChildViewById searches beneath the root's children and never matches the
      // root, so the root's own id is bound by a cast instead of a lookup.
      ConstraintLayout videoListContainer = (ConstraintLayout) rootView;

      // Both the rootView and videoListContainer arguments are the same cast root, which must be a
      // ConstraintLayout or a ClassCastException is thrown.
      return new CourseAuditionItemBinding((ConstraintLayout) rootView, detailContainer, duration,
          ivPlayState, title, videoListContainer);
    }
    // Only reached after a break, with id naming the first child not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
