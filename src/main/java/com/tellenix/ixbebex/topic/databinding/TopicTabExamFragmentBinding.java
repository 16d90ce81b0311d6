/*
 * Binds the topic_tab_exam_fragment layout: a PageStateView root, also exposed as stateFrame, with
 * a RecyclerView and a TextView inside it. bind looks up the two children in order, storing each
 * ID before its lookup. On the first miss it breaks out of the block and throws with that ID's
 * resource name.
 */
package com.tellenix.ixbebex.topic.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.tellenix.view.pagestate.PageStateView;
import com.tellenix.ixbebex.topic.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

/**
 * A view binding class for the layout at topic_tab_exam_fragment
 */
public final class TopicTabExamFragmentBinding implements ViewBinding {
  @NonNull
  private final PageStateView rootView;

  @NonNull
  public final RecyclerView recyclerView;

  /**
   * Same PageStateView as rootView.
   */
  @NonNull
  public final PageStateView stateFrame;

  @NonNull
  public final TextView tvContinueLast;

  private TopicTabExamFragmentBinding(@NonNull PageStateView rootView,
      @NonNull RecyclerView recyclerView, @NonNull PageStateView stateFrame,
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
  public static TopicTabExamFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    // Gives a detached view, so the caller adds getRoot to a hierarchy itself if needed.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TopicTabExamFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    @NonNull View root = inflater.inflate(R.layout.topic_tab_exam_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TopicTabExamFragmentBinding bind(@NonNull View rootView) {
    // Leaves the block with the ID of the first missing child view.
    int id;
    missingId: {
      id = R.id.recycler_view;
      // The assignment fails with ClassCastException if the view found under this ID is not a
      // RecyclerView.
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      // The root is cast rather than looked up, because the child search skips the root. A root of
      // another type throws ClassCastException.
      PageStateView stateFrame = (PageStateView) rootView;

      id = R.id.tv_continue_last;
      TextView tvContinueLast = ViewBindings.findChildViewById(rootView, id);
      if (tvContinueLast == null) {
        break missingId;
      }

      return new TopicTabExamFragmentBinding((PageStateView) rootView, recyclerView, stateFrame,
          tvContinueLast);
    }
    // With both children missing, only R.id.recycler_view is reported, because the first break
    // stops further lookups.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
