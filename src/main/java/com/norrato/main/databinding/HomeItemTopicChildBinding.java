/*
 * Binds one home_item_topic_child layout: a ConstraintLayout root with a continue button, a
 * divider and two text views. inflate creates the views and forwards the root to bind. bind
 * searches under the root for each child in a set order and either returns an instance whose four
 * child fields are non-null or throws an exception naming the first missing id.
 */
package com.norrato.main.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.norrato.main.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class HomeItemTopicChildBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button btnContinue;

  /**
   * The root itself, the same object getRoot returns.
   */
  @NonNull
  public final ConstraintLayout clTopicChild;

  /**
   * Declared as a plain View, so a view of any class carrying the divider id satisfies the lookup.
   */
  @NonNull
  public final View divider;

  @NonNull
  public final TextView tvChapterTitle;

  @NonNull
  public final TextView tvTotal;

  private HomeItemTopicChildBinding(@NonNull ConstraintLayout rootView, @NonNull Button btnContinue,
      @NonNull ConstraintLayout clTopicChild, @NonNull View divider,
      @NonNull TextView tvChapterTitle, @NonNull TextView tvTotal) {
    this.rootView = rootView;
    this.btnContinue = btnContinue;
    this.clTopicChild = clTopicChild;
    this.divider = divider;
    this.tvChapterTitle = tvChapterTitle;
    this.tvTotal = tvTotal;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HomeItemTopicChildBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HomeItemTopicChildBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false keeps the item root as the return value, while a non-null
    // parent still shapes its layout params. Passing attachToParent as true with a null parent
    // throws at addView.
    View root = inflater.inflate(R.layout.home_item_topic_child, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HomeItemTopicChildBinding bind(@NonNull View rootView) {
    // A missing child view breaks out of the block; its id is reported below.
    int id;
    // The checks run btn_continue, divider, tv_chapter_title, tv_total; when several are absent,
    // only the first is reported.
    missingId: {
      id = R.id.btn_continue;
      Button btnContinue = ViewBindings.findChildViewById(rootView, id);
      if (btnContinue == null) {
        break missingId;
      }

      // Taken from the root without a search; a non-ConstraintLayout root throws
      // ClassCastException here.
      ConstraintLayout clTopicChild = (ConstraintLayout) rootView;

      id = R.id.divider;
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      id = R.id.tv_chapter_title;
      TextView tvChapterTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvChapterTitle == null) {
        break missingId;
      }

      id = R.id.tv_total;
      TextView tvTotal = ViewBindings.findChildViewById(rootView, id);
      if (tvTotal == null) {
        break missingId;
      }

      return new HomeItemTopicChildBinding((ConstraintLayout) rootView, btnContinue, clTopicChild,
          divider, tvChapterTitle, tvTotal);
    }
    // For example, if divider is absent, btn_continue has been found, id equals R.id.divider, and
    // its resource name completes the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
