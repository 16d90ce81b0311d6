/*
 * Holds typed references to the courseware preview screen's views: a title image, a rotate-screen
 * image, a status bar placeholder and a ViewPager2, all under a ConstraintLayout root. Callers
 * either inflate the layout through inflate or wrap an already inflated view through bind. Both
 * paths end in bind, which looks up each child by ID in a fixed order and stops at the first one
 * that is absent. The fields never change once the object is built.
 */
package com.tellenix.ixbebex.live.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.tellenix.view.StateBarPlaceHolder;
import com.tellenix.ixbebex.live.R;

public final class LiveActivityCoursewarePreviewBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView liveTitle;

  @NonNull
  public final ImageView rotateScreen;

  @NonNull
  public final StateBarPlaceHolder stateBar;

  @NonNull
  public final ViewPager2 viewPager;

  /**
   * Private, so every instance comes from bind, which has already checked that each view is
   * non-null.
   */
  private LiveActivityCoursewarePreviewBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView liveTitle, @NonNull ImageView rotateScreen,
      @NonNull StateBarPlaceHolder stateBar, @NonNull ViewPager2 viewPager) {
    this.rootView = rootView;
    this.liveTitle = liveTitle;
    this.rotateScreen = rotateScreen;
    this.stateBar = stateBar;
    this.viewPager = viewPager;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LiveActivityCoursewarePreviewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LiveActivityCoursewarePreviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is given false even when attaching, so it returns the layout's own root rather
    // than the parent, and bind receives the right view. The parent is still used to resolve
    // layout params. An attachToParent of true needs a non-null parent.
    View root = inflater.inflate(R.layout.live_activity_courseware_preview, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LiveActivityCoursewarePreviewBinding bind(@NonNull View rootView) {
    // Breaks out with the ID of the first required child view that is missing.
    int id;
    missingId: {
      id = R.id.live_title;
      ImageView liveTitle = ViewBindings.findChildViewById(rootView, id);
      if (liveTitle == null) {
        break missingId;
      }

      id = R.id.rotate_screen;
      ImageView rotateScreen = ViewBindings.findChildViewById(rootView, id);
      if (rotateScreen == null) {
        break missingId;
      }

      id = R.id.state_bar;
      StateBarPlaceHolder stateBar = ViewBindings.findChildViewById(rootView, id);
      if (stateBar == null) {
        break missingId;
      }

      id = R.id.view_pager;
      ViewPager2 viewPager = ViewBindings.findChildViewById(rootView, id);
      if (viewPager == null) {
        break missingId;
      }

      // The cast assumes the layout root is a ConstraintLayout; any other root type throws
      // ClassCastException here.
      return new LiveActivityCoursewarePreviewBinding((ConstraintLayout) rootView, liveTitle,
          rotateScreen, stateBar, viewPager);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
