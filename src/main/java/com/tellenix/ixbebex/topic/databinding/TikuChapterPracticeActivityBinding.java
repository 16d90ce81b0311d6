/*
 * Binds the tiku_chapter_practice_activity layout, whose LinearLayout root contains an
 * ExpandableRecyclerView and a PageStateView. inflate loads the layout and calls bind, which looks
 * up the two children by id and constructs the binding only when both exist. A missing one ends in
 * a NullPointerException naming its resource id.
 */
package com.tellenix.ixbebex.topic.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.tellenix.view.pagestate.PageStateView;
import com.tellenix.ixbebex.topic.R;

import oblelio.android.expandablerecyclerview.ExpandableRecyclerView;

public final class TikuChapterPracticeActivityBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ExpandableRecyclerView recyclerView;

  @NonNull
  public final PageStateView stateFrame;

  private TikuChapterPracticeActivityBinding(@NonNull LinearLayout rootView,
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
  public static TikuChapterPracticeActivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TikuChapterPracticeActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating without attaching keeps the returned view as this layout's own root, which bind
    // expects. Attaching, when asked for, is done separately.
    View root = inflater.inflate(R.layout.tiku_chapter_practice_activity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TikuChapterPracticeActivityBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id so it can be reported.
    int id;
    // recycler_view is checked first, so when both views are absent the error names recycler_view,
    // not state_frame.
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

      return new TikuChapterPracticeActivityBinding((LinearLayout) rootView, recyclerView,
          stateFrame);
    }
    // Runs only after a break, so id always holds one of the two ids set in the block above.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
