/*
 * Wraps the chroma download fragment's layout, whose root is a PageStateView containing a single
 * RecyclerView. Both inflate overloads end in bind, which resolves the RecyclerView by ID and
 * throws a NullPointerException naming that ID if it cannot be found.
 */
package com.tellenix.ixbebex.live.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.tellenix.view.pagestate.PageStateView;
import com.tellenix.ixbebex.live.R;

public final class LiveCoursewareDownloadChromaFragmentBinding implements ViewBinding {
  @NonNull
  private final PageStateView rootView;

  @NonNull
  public final RecyclerView recyclerView;

  private LiveCoursewareDownloadChromaFragmentBinding(@NonNull PageStateView rootView,
      @NonNull RecyclerView recyclerView) {
    this.rootView = rootView;
    this.recyclerView = recyclerView;
  }

  @Override
  @NonNull
  public PageStateView getRoot() {
    return rootView;
  }

  @NonNull
  public static LiveCoursewareDownloadChromaFragmentBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LiveCoursewareDownloadChromaFragmentBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is applied by hand after inflation, so the returned view is always the
    // inflated root and never the parent. A true flag with a null parent cannot be attached.
    View root = inflater.inflate(R.layout.live_courseware_download_chroma_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LiveCoursewareDownloadChromaFragmentBinding bind(@NonNull View rootView) {
    // Breaks out with the ID of the first required child view that is missing.
    int id;
    missingId: {
      id = R.id.recycler_view;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      // The root must be a PageStateView for this cast to succeed; only the RecyclerView child is
      // checked for presence.
      return new LiveCoursewareDownloadChromaFragmentBinding((PageStateView) rootView, recyclerView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
