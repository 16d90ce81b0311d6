/*
 * Binds the courseware download layout: a LinearLayout root with a horizontal selection view, a
 * bottom dialog title bar and a NoScrollViewPager. inflate produces the view and delegates to
 * bind, which finds the three children by ID in the order selection_view, title_bar, view_pager
 * and stops at the first one that is absent. The fields are final and public, so callers reach the
 * views directly without further lookups.
 */
package com.tellenix.ixbebex.live.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.tellenix.ui.dialog.BottomDialogTitleBar;
import com.tellenix.view.HorizontalSelectionView;
import com.tellenix.ixbebex.live.R;
import com.tellenix.ixbebex.live.courseware.download.NoScrollViewPager;

public final class LiveFragmentCoursewareDownloadBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final HorizontalSelectionView selectionView;

  @NonNull
  public final BottomDialogTitleBar titleBar;

  @NonNull
  public final NoScrollViewPager viewPager;

  /**
   * Reached only from bind, so every argument has already passed a null check.
   */
  private LiveFragmentCoursewareDownloadBinding(@NonNull LinearLayout rootView,
      @NonNull HorizontalSelectionView selectionView, @NonNull BottomDialogTitleBar titleBar,
      @NonNull NoScrollViewPager viewPager) {
    this.rootView = rootView;
    this.selectionView = selectionView;
    this.titleBar = titleBar;
    this.viewPager = viewPager;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LiveFragmentCoursewareDownloadBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LiveFragmentCoursewareDownloadBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only for layout params; attaching is done manually so the method
    // returns the binding for the inflated root. A true attachToParent with a null parent cannot
    // succeed.
    View root = inflater.inflate(R.layout.live_fragment_courseware_download, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LiveFragmentCoursewareDownloadBinding bind(@NonNull View rootView) {
    // Breaks out with the ID of the first required child view that is missing.
    int id;
    missingId: {
      id = R.id.selection_view;
      HorizontalSelectionView selectionView = ViewBindings.findChildViewById(rootView, id);
      if (selectionView == null) {
        break missingId;
      }

      id = R.id.title_bar;
      BottomDialogTitleBar titleBar = ViewBindings.findChildViewById(rootView, id);
      if (titleBar == null) {
        break missingId;
      }

      id = R.id.view_pager;
      NoScrollViewPager viewPager = ViewBindings.findChildViewById(rootView, id);
      if (viewPager == null) {
        break missingId;
      }

      // The root is cast to LinearLayout; a layout whose root has another type fails here with
      // ClassCastException.
      return new LiveFragmentCoursewareDownloadBinding((LinearLayout) rootView, selectionView,
          titleBar, viewPager);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
