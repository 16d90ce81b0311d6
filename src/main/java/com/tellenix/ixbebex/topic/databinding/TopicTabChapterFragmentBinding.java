/*
 * Binds the topic_tab_chapter_fragment layout, whose root is a PageStateView holding an
 * ExpandableRecyclerView and a TextView. bind looks up the two children in order, tracks the ID
 * under test and throws naming the first one that is absent. The root itself is exposed twice, as
 * rootView and as stateFrame. The inflate overloads only create the view and optionally attach it
 * before delegating to bind.
 */
package com.tellenix.ixbebex.topic.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.tellenix.view.pagestate.PageStateView;
import com.tellenix.ixbebex.topic.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import oblelio.android.expandablerecyclerview.ExpandableRecyclerView;

/**
 * A view binding class for the layout at topic_tab_chapter_fragment
 */
public final class TopicTabChapterFragmentBinding implements ViewBinding {
  @NonNull
  private final PageStateView rootView;

  @NonNull
  public final ExpandableRecyclerView recyclerView;

  /**
   * Same PageStateView as rootView.
   */
  @NonNull
  public final PageStateView stateFrame;

  @NonNull
  public final TextView tvContinueLast;

  private TopicTabChapterFragmentBinding(@NonNull PageStateView rootView,
      @NonNull ExpandableRecyclerView recyclerView, @NonNull PageStateView stateFrame,
      @NonNull TextView tvContinueLast) {
    this.rootView = rootView;
    this.recyclerView = recyclerView;
    this.stateFrame = stateFrame;
    this.tvContinueLast = tvContinueLast;
  }

  @Override
  @NonNull
  public PageStateView getRoot() {
    return rootView;
  }

  @NonNull
  public static TopicTabChapterFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TopicTabChapterFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToRoot false, inflate returns the layout root rather than the parent, which is
    // what bind expects.
    @NonNull View root = inflater.inflate(R.layout.topic_tab_chapter_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TopicTabChapterFragmentBinding bind(@NonNull View rootView) {
    // Leaves the block with the ID of the first missing child view.
    int id;
    missingId: {
      id = R.id.recycler_view;
      ExpandableRecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      // The root is cast, not looked up. A root of any other type throws ClassCastException before
      // tv_continue_last is checked.
      PageStateView stateFrame = (PageStateView) rootView;

      id = R.id.tv_continue_last;
      TextView tvContinueLast = ViewBindings.findChildViewById(rootView, id);
      if (tvContinueLast == null) {
        break missingId;
      }

      return new TopicTabChapterFragmentBinding((PageStateView) rootView, recyclerView, stateFrame,
          tvContinueLast);
    }
    // When recycler_view is absent, id still equals R.id.recycler_view, so the message names it
    // even if tv_continue_last is absent too.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
