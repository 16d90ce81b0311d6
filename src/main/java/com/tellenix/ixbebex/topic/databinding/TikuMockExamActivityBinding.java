/*
 * Binds tiku_mock_exam_activity. inflate creates the LinearLayout root, attaches it to the parent
 * only on request and passes it to bind, which requires an ExpandableRecyclerView at recycler_view
 * and a PageStateView at state_frame. The two views and the root are held in final fields, so one
 * binding matches exactly one inflated hierarchy.
 */
package com.tellenix.ixbebex.topic.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.tellenix.view.pagestate.PageStateView;
import com.tellenix.ixbebex.topic.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import oblelio.android.expandablerecyclerview.ExpandableRecyclerView;

public final class TikuMockExamActivityBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ExpandableRecyclerView recyclerView;

  @NonNull
  public final PageStateView stateFrame;

  private TikuMockExamActivityBinding(@NonNull LinearLayout rootView,
      @NonNull ExpandableRecyclerView recyclerView, @NonNull PageStateView stateFrame) {
    this.rootView = rootView;
    this.recyclerView = recyclerView;
    this.stateFrame = stateFrame;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TikuMockExamActivityBinding inflate(@NonNull LayoutInflater inflater) {
    // The one-argument form has no parent, so the root gets no parent-derived layout params and is
    // never attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TikuMockExamActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attach false keeps the XML root's layout params for the parent's type,
    // while the flag alone controls the addView below.
    View root = inflater.inflate(R.layout.tiku_mock_exam_activity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TikuMockExamActivityBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing child view.
    int id;
    // recycler_view is checked before state_frame, so a layout missing both reports recycler_view.
    // A view at either id of the wrong class throws ClassCastException instead.
    missingId: {
      id = R.id.recycler_view;
      ExpandableRecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.state_frame;
      PageStateView stateFrame = ViewBindings.findChildViewById(rootView, id);
      if (stateFrame == null) {
        break missingId;
      }

      return new TikuMockExamActivityBinding((LinearLayout) rootView, recyclerView, stateFrame);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
