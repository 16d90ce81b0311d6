/*
 * Binds the printable courseware download fragment layout: a PageStateView root holding a tips
 * TextView and a RecyclerView. bind checks print_tips before recycler_view, so when both are
 * absent the error names print_tips. Objects are only created through inflate or bind, and their
 * view fields never change.
 */
package com.tellenix.ixbebex.live.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.tellenix.view.pagestate.PageStateView;
import com.tellenix.ixbebex.live.R;

public final class LiveCoursewareDownloadPrintableFragmentBinding implements ViewBinding {
  @NonNull
  private final PageStateView rootView;

  @NonNull
  public final TextView printTips;

  @NonNull
  public final RecyclerView recyclerView;

  /**
   * Private; instances come only from bind, after each child has been found.
   */
  private LiveCoursewareDownloadPrintableFragmentBinding(@NonNull PageStateView rootView,
      @NonNull TextView printTips, @NonNull RecyclerView recyclerView) {
    this.rootView = rootView;
    this.printTips = printTips;
    this.recyclerView = recyclerView;
  }

  @Override
  @NonNull
  public PageStateView getRoot() {
    return rootView;
  }

  @NonNull
  public static LiveCoursewareDownloadPrintableFragmentBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LiveCoursewareDownloadPrintableFragmentBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToParent false and adding the view afterwards keeps the return value as
    // the inflated root. parent may be null only when attachToParent is false.
    View root = inflater.inflate(R.layout.live_courseware_download_printable_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LiveCoursewareDownloadPrintableFragmentBinding bind(@NonNull View rootView) {
    // Breaks out with the ID of the first required child view that is missing.
    int id;
    missingId: {
      id = R.id.print_tips;
      TextView printTips = ViewBindings.findChildViewById(rootView, id);
      if (printTips == null) {
        break missingId;
      }

      id = R.id.recycler_view;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      return new LiveCoursewareDownloadPrintableFragmentBinding((PageStateView) rootView, printTips,
          recyclerView);
    }
    // Reached only after a break. id then holds the first ID that failed, for example
    // R.id.print_tips when the tips view is absent, and its resource name goes into the exception
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
