/*
 * Binds the topic_tab_exam_unit_item layout: a ConstraintLayout root with nine child views, made
 * up of images, texts and a LinearLayout. bind looks them up in a fixed order and sets id before
 * each lookup. A miss leaves the labeled block with that ID, after which a NullPointerException
 * names the resource. None of the fields aliases the root, so it is reachable only through
 * getRoot.
 */
package com.tellenix.ixbebex.topic.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.tellenix.ixbebex.topic.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

/**
 * A view binding class for the layout at topic_tab_exam_unit_item
 */
public final class TopicTabExamUnitItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView arrow;

  @NonNull
  public final TextView continueLast;

  @NonNull
  public final TextView desc;

  @NonNull
  public final TextView experience;

  @NonNull
  public final ImageView lock;

  @NonNull
  public final TextView score;

  @NonNull
  public final LinearLayout scoreContainer;

  @NonNull
  public final ImageView scoreLine;

  @NonNull
  public final TextView title;

  /**
   * Private, so instances are built only through bind, after every child has been found.
   */
  private TopicTabExamUnitItemBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView arrow,
      @NonNull TextView continueLast, @NonNull TextView desc, @NonNull TextView experience,
      @NonNull ImageView lock, @NonNull TextView score, @NonNull LinearLayout scoreContainer,
      @NonNull ImageView scoreLine, @NonNull TextView title) {
    this.rootView = rootView;
    this.arrow = arrow;
    this.continueLast = continueLast;
    this.desc = desc;
    this.experience = experience;
    this.lock = lock;
    this.score = score;
    this.scoreContainer = scoreContainer;
    this.scoreLine = scoreLine;
    this.title = title;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TopicTabExamUnitItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TopicTabExamUnitItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached so the returned view is the layout root, not the parent. Adding it is a
    // separate step that needs a non-null parent.
    @NonNull View root = inflater.inflate(R.layout.topic_tab_exam_unit_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TopicTabExamUnitItemBinding bind(@NonNull View rootView) {
    // Leaves the block with the ID of the first missing child view.
    int id;
    // The nine lookups run in declaration order, and that order decides which ID is reported when
    // several views are absent.
    missingId: {
      id = R.id.arrow;
      ImageView arrow = ViewBindings.findChildViewById(rootView, id);
      if (arrow == null) {
        break missingId;
      }

      id = R.id.continue_last;
      TextView continueLast = ViewBindings.findChildViewById(rootView, id);
      if (continueLast == null) {
        break missingId;
      }

      id = R.id.desc;
      TextView desc = ViewBindings.findChildViewById(rootView, id);
      if (desc == null) {
        break missingId;
      }

      id = R.id.experience;
      TextView experience = ViewBindings.findChildViewById(rootView, id);
      if (experience == null) {
        break missingId;
      }

      id = R.id.lock;
      ImageView lock = ViewBindings.findChildViewById(rootView, id);
      if (lock == null) {
        break missingId;
      }

      id = R.id.score;
      TextView score = ViewBindings.findChildViewById(rootView, id);
      if (score == null) {
        break missingId;
      }

      id = R.id.score_container;
      LinearLayout scoreContainer = ViewBindings.findChildViewById(rootView, id);
      if (scoreContainer == null) {
        break missingId;
      }

      id = R.id.score_line;
      ImageView scoreLine = ViewBindings.findChildViewById(rootView, id);
      if (scoreLine == null) {
        break missingId;
      }

      // title is checked last, so a missing title is reported only if all eight earlier views were
      // found.
      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // The root is cast only here, after all lookups, so a wrong root type shows up as
      // ClassCastException only once every child has been found.
      return new TopicTabExamUnitItemBinding((ConstraintLayout) rootView, arrow, continueLast, desc,
          experience, lock, score, scoreContainer, scoreLine, title);
    }
    // Example: if arrow, continue_last and desc exist but experience does not, the block exits
    // with id equal to R.id.experience, and lock through title are never looked up. The message is
    // the fixed prefix followed by that resource's full name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
