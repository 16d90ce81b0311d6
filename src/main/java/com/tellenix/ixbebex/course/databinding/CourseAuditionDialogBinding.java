/*
 * Binds the audition dialog layout, which holds a small-window player view, a RecyclerView list
 * and a bottom-sheet title bar. bind looks up the three views under the root and throws a
 * NullPointerException naming the first absent one. Both inflate overloads reach bind, so the same
 * check runs however the binding is made.
 */
package com.tellenix.ixbebex.course.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.tellenix.ui.dialog.BottomDialogTitleBar;
import com.tellenix.ixbebex.course.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import oblelio.android.cvplayer.CVSmallWindowPlayerView;

public final class CourseAuditionDialogBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CVSmallWindowPlayerView playerView;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final BottomDialogTitleBar titleBar;

  private CourseAuditionDialogBinding(@NonNull LinearLayout rootView,
      @NonNull CVSmallWindowPlayerView playerView, @NonNull RecyclerView recyclerView,
      @NonNull BottomDialogTitleBar titleBar) {
    this.rootView = rootView;
    this.playerView = playerView;
    this.recyclerView = recyclerView;
    this.titleBar = titleBar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CourseAuditionDialogBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the root's layout params from the XML are not applied against
    // a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CourseAuditionDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Parent supplies layout params even though attach is false; the manual addView needs parent
    // to be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.course_audition_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CourseAuditionDialogBinding bind(@NonNull View rootView) {
    // Each missing view breaks out with its id for the error below.
    int id;
    // Order is player_view, recycler_view, title_bar, and the first null stops the chain, so later
    // views are not looked up.
    missingId: {
      id = R.id.player_view;
      CVSmallWindowPlayerView playerView = ViewBindings.findChildViewById(rootView, id);
      if (playerView == null) {
        break missingId;
      }

      id = R.id.recycler_view;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.title_bar;
      BottomDialogTitleBar titleBar = ViewBindings.findChildViewById(rootView, id);
      if (titleBar == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a LinearLayout and throws ClassCastException
      // otherwise.
      return new CourseAuditionDialogBinding((LinearLayout) rootView, playerView, recyclerView,
          titleBar);
    }
    // Turns the failing id into its resource name for the error text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
