/*
 * Binds the home_fragment layout, a ConstraintLayout root whose children are a FrameLayout, a
 * CommonTabLayout and a plain View. inflate creates the tree and calls bind. bind finds the three
 * children by id in that order and returns a binding only if all exist; otherwise it throws
 * NullPointerException naming the first absent id.
 */
package com.norrato.main.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norrato.main.R;
import com.flyco.tablayout.CommonTabLayout;

public final class HomeFragmentBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final FrameLayout container;

  @NonNull
  public final CommonTabLayout tabLayout;

  @NonNull
  public final View viewLine;

  private HomeFragmentBinding(@NonNull ConstraintLayout rootView, @NonNull FrameLayout container,
      @NonNull CommonTabLayout tabLayout, @NonNull View viewLine) {
    this.rootView = rootView;
    this.container = container;
    this.tabLayout = tabLayout;
    this.viewLine = viewLine;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HomeFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent and no attachment.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HomeFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates unattached so the root is returned; the flag only controls the addView
    // below, and true requires a non-null parent.
    View root = inflater.inflate(R.layout.home_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HomeFragmentBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.container;
      FrameLayout container = ViewBindings.findChildViewById(rootView, id);
      if (container == null) {
        break missingId;
      }

      id = R.id.tab_layout;
      CommonTabLayout tabLayout = ViewBindings.findChildViewById(rootView, id);
      if (tabLayout == null) {
        break missingId;
      }

      id = R.id.view_line;
      View viewLine = ViewBindings.findChildViewById(rootView, id);
      if (viewLine == null) {
        break missingId;
      }

      // The cast to ConstraintLayout throws ClassCastException for a root of another type.
      return new HomeFragmentBinding((ConstraintLayout) rootView, container, tabLayout, viewLine);
    }
    // Resource name of the missing view's id, used in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
