package com.tellenix.ixbebex.course.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.tellenix.ixbebex.course.R;
import com.tellenix.view.HorizontalSelectionView;
import com.tellenix.view.pagestate.PageStateView;
import oblelio.android.expandablerecyclerview.ExpandableRecyclerView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

/**
 * Binds course_intro_course_menu_fragment.
 */
public final class CourseIntroCourseMenuFragmentBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final PageStateView pageState;

  @NonNull
  public final ExpandableRecyclerView recyclerView;

  @NonNull
  public final HorizontalSelectionView selectionView;

  private CourseIntroCourseMenuFragmentBinding(@NonNull LinearLayout rootView, @NonNull PageStateView pageState, @NonNull ExpandableRecyclerView recyclerView, @NonNull HorizontalSelectionView selectionView) {
    this.rootView = rootView;
    this.pageState = pageState;
    this.recyclerView = recyclerView;
    this.selectionView = selectionView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CourseIntroCourseMenuFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CourseIntroCourseMenuFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.course_intro_course_menu_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CourseIntroCourseMenuFragmentBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.page_state;
      PageStateView pageState = ViewBindings.findChildViewById(rootView, id);
      if (pageState == null) {
        break missingId;
      }

      id = R.id.recycler_view;
      ExpandableRecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.selection_view;
      HorizontalSelectionView selectionView = ViewBindings.findChildViewById(rootView, id);
      if (selectionView == null) {
        break missingId;
      }

      return new CourseIntroCourseMenuFragmentBinding((LinearLayout) rootView, pageState, recyclerView, selectionView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
