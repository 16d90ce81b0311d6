/*
 * Binds the home_activity_topic_list layout. Its LinearLayout root holds an
 * ExpandableRecyclerView, a StateFrameLayout, a Toolbar and a plain View under view_line. Either
 * inflate overload builds the tree and passes it to bind, which resolves the four children by id
 * in a fixed order and either returns a fully populated binding or throws a NullPointerException
 * naming the first id it could not find.
 */
package com.norrato.main.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.appcompat.widget.Toolbar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.norrato.main.R;
import com.oblelio.views.StateFrameLayout;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import oblelio.android.expandablerecyclerview.ExpandableRecyclerView;

public final class HomeActivityTopicListBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ExpandableRecyclerView recyclerView;

  @NonNull
  public final StateFrameLayout stateFrameLayout;

  @NonNull
  public final Toolbar toolBar;

  @NonNull
  public final View viewLine;

  private HomeActivityTopicListBinding(@NonNull LinearLayout rootView,
      @NonNull ExpandableRecyclerView recyclerView, @NonNull StateFrameLayout stateFrameLayout,
      @NonNull Toolbar toolBar, @NonNull View viewLine) {
    this.rootView = rootView;
    this.recyclerView = recyclerView;
    this.stateFrameLayout = stateFrameLayout;
    this.toolBar = toolBar;
    this.viewLine = viewLine;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HomeActivityTopicListBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent and false mean the root comes back unattached to any view group.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HomeActivityTopicListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is used only for layout params here; the addView below means attachToParent true
    // needs a non-null parent.
    View root = inflater.inflate(R.layout.home_activity_topic_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HomeActivityTopicListBinding bind(@NonNull View rootView) {
    // A missing child breaks out with its id to the error below.
    int id;
    // Lookups go recycler_view, state_frame_layout, tool_bar, view_line, and a break at any step
    // leaves id naming that child for the error below.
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

      id = R.id.view_line;
      View viewLine = ViewBindings.findChildViewById(rootView, id);
      if (viewLine == null) {
        break missingId;
      }

      // The cast requires the bound view to be a LinearLayout.
      return new HomeActivityTopicListBinding((LinearLayout) rootView, recyclerView,
          stateFrameLayout, toolBar, viewLine);
    }
    // For example, a missing state_frame_layout gives the message with the full resource name of
    // R.id.state_frame_layout.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
