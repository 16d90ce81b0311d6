/*
 * Binds the home_activity_smart_test layout. Its LinearLayout root holds an
 * ExpandableRecyclerView, a StateFrameLayout, a Toolbar, a title TextView and a plain View under
 * view_line. inflate creates the tree without attaching it and then calls bind, which resolves the
 * five children in a fixed order. bind returns a binding whose public fields are all non-null, or
 * it throws a NullPointerException naming the first id it did not find.
 */
package com.norrato.main.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.norrato.main.R;
import com.oblelio.views.StateFrameLayout;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import oblelio.android.expandablerecyclerview.ExpandableRecyclerView;

public final class HomeActivitySmartTestBinding implements ViewBinding {
  /**
   * Typed as LinearLayout because bind casts the view it receives; a root of any other class fails
   * at that cast.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * The generic lookup result for recycler_view is assigned to an ExpandableRecyclerView, so a
   * view of another class under this id fails at that assignment.
   */
  @NonNull
  public final ExpandableRecyclerView recyclerView;

  @NonNull
  public final StateFrameLayout stateFrameLayout;

  @NonNull
  public final Toolbar toolBar;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final View viewLine;

  private HomeActivitySmartTestBinding(@NonNull LinearLayout rootView,
      @NonNull ExpandableRecyclerView recyclerView, @NonNull StateFrameLayout stateFrameLayout,
      @NonNull Toolbar toolBar, @NonNull TextView tvTitle, @NonNull View viewLine) {
    this.rootView = rootView;
    this.recyclerView = recyclerView;
    this.stateFrameLayout = stateFrameLayout;
    this.toolBar = toolBar;
    this.tvTitle = tvTitle;
    this.viewLine = viewLine;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HomeActivitySmartTestBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HomeActivitySmartTestBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is inflated detached and is only attached afterwards through addView, so
    // attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.home_activity_smart_test, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HomeActivitySmartTestBinding bind(@NonNull View rootView) {
    // A missing child breaks out with its id to the error below.
    int id;
    // Five lookups run in order, and the first null breaks out with id set to that child. For
    // example, if the title text is absent, id is R.id.tv_title and the error names it.
    missingId: {
      id = R.id.recycler_view;
      ExpandableRecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.state_frame_layout;
      StateFrameLayout stateFrameLayout = ViewBindings.findChildViewById(rootView, id);
      if (stateFrameLayout == null) {
        break missingId;
      }

      id = R.id.tool_bar;
      Toolbar toolBar = ViewBindings.findChildViewById(rootView, id);
      if (toolBar == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.view_line;
      View viewLine = ViewBindings.findChildViewById(rootView, id);
      if (viewLine == null) {
        break missingId;
      }

      return new HomeActivitySmartTestBinding((LinearLayout) rootView, recyclerView,
          stateFrameLayout, toolBar, tvTitle, viewLine);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
