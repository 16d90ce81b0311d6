/*
 * Binds the topic_tab_chapter_child_item layout: a ConstraintLayout root plus four child views
 * found by ID. bind looks up each child in a fixed order and records the ID being tried. On the
 * first miss it jumps out of the labeled block and throws an exception naming that ID, so the
 * binding is built only when every lookup succeeds. clTopicChild is the root itself, obtained by a
 * cast instead of a lookup.
 */
package com.tellenix.ixbebex.topic.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.tellenix.ixbebex.topic.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

/**
 * A view binding class for the layout at topic_tab_chapter_child_item
 */
public final class TopicTabChapterChildItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final View bottomLine;

  @NonNull
  public final TextView btnContinue;

  /**
   * Refers to the same ConstraintLayout as rootView.
   */
  @NonNull
  public final ConstraintLayout clTopicChild;

  @NonNull
  public final TextView title;

  @NonNull
  public final TextView tvTotal;

  private TopicTabChapterChildItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull View bottomLine, @NonNull TextView btnContinue,
      @NonNull ConstraintLayout clTopicChild, @NonNull TextView title, @NonNull TextView tvTotal) {
    this.rootView = rootView;
    this.bottomLine = bottomLine;
    this.btnContinue = btnContinue;
    this.clTopicChild = clTopicChild;
    this.title = title;
    this.tvTotal = tvTotal;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TopicTabChapterChildItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TopicTabChapterChildItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    @NonNull View root = inflater.inflate(R.layout.topic_tab_chapter_child_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TopicTabChapterChildItemBinding bind(@NonNull View rootView) {
    // Leaves the block with the ID of the first missing child view.
    int id;
    // id must be assigned before each lookup, because the code after the block reads it to name
    // the missing view.
    missingId: {
      id = R.id.bottom_line;
      View bottomLine = ViewBindings.findChildViewById(rootView, id);
      if (bottomLine == null) {
        break missingId;
      }

      id = R.id.btn_continue;
      TextView btnContinue = ViewBindings.findChildViewById(rootView, id);
      if (btnContinue == null) {
        break missingId;
      }

      // The root is cast rather than searched for, because the child lookup only looks below the
      // root. A root that is not a ConstraintLayout throws ClassCastException here.
      ConstraintLayout clTopicChild = (ConstraintLayout) rootView;

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.tv_total;
      TextView tvTotal = ViewBindings.findChildViewById(rootView, id);
      if (tvTotal == null) {
        break missingId;
      }

      return new TopicTabChapterChildItemBinding((ConstraintLayout) rootView, bottomLine,
          btnContinue, clTopicChild, title, tvTotal);
    }
    // Example: if bottom_line and btn_continue exist but title does not, id still holds
    // R.id.title, so the message ends with that resource's full name. Later views such as tv_total
    // are never checked.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
