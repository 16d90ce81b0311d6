/*
 * Binds the courseware fragment layout, whose PageStateView root holds an index RecyclerView, a
 * download LinearLayout and a main RecyclerView. Lookups run in the order index list, download
 * row, main list, and the first absent view aborts binding with a NullPointerException. The
 * pageState field is not looked up by ID. It is the root view itself, so pageState and getRoot
 * refer to the same object.
 */
package com.tellenix.ixbebex.live.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.tellenix.view.pagestate.PageStateView;
import com.tellenix.ixbebex.live.R;

public final class LiveFragmentCoursewareBinding implements ViewBinding {
  @NonNull
  private final PageStateView rootView;

  @NonNull
  public final RecyclerView coursewareIndexRv;

  @NonNull
  public final LinearLayout llCoursewareDownload;

  /**
   * Same object as rootView; both are set from the single view passed to bind.
   */
  @NonNull
  public final PageStateView pageState;

  @NonNull
  public final RecyclerView recyclerView;

  private LiveFragmentCoursewareBinding(@NonNull PageStateView rootView,
      @NonNull RecyclerView coursewareIndexRv, @NonNull LinearLayout llCoursewareDownload,
      @NonNull PageStateView pageState, @NonNull RecyclerView recyclerView) {
    this.rootView = rootView;
    this.coursewareIndexRv = coursewareIndexRv;
    this.llCoursewareDownload = llCoursewareDownload;
    this.pageState = pageState;
    this.recyclerView = recyclerView;
  }

  @Override
  @NonNull
  public PageStateView getRoot() {
    return rootView;
  }

  @NonNull
  public static LiveFragmentCoursewareBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LiveFragmentCoursewareBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches, so the returned view is the layout root. Attaching happens next
    // only when requested, and then parent must be non-null.
    View root = inflater.inflate(R.layout.live_fragment_courseware, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LiveFragmentCoursewareBinding bind(@NonNull View rootView) {
    // Breaks out with the ID of the first required child view that is missing.
    int id;
    missingId: {
      id = R.id.courseware_index_rv;
      RecyclerView coursewareIndexRv = ViewBindings.findChildViewById(rootView, id);
      if (coursewareIndexRv == null) {
        break missingId;
      }

      id = R.id.ll_courseware_download;
      LinearLayout llCoursewareDownload = ViewBindings.findChildViewById(rootView, id);
      if (llCoursewareDownload == null) {
        break missingId;
      }

      // No lookup or null check is needed because the root itself is taken as the page state view.
      // At this point id still holds R.id.ll_courseware_download, but it is overwritten before any
      // later break.
      PageStateView pageState = (PageStateView) rootView;

      id = R.id.recycler_view;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      return new LiveFragmentCoursewareBinding((PageStateView) rootView, coursewareIndexRv,
          llCoursewareDownload, pageState, recyclerView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
