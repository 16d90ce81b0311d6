/*
 * Wraps course_activity_my_course_details, a ConstraintLayout root with four children: an
 * ExpandableRecyclerView, a plain RecyclerView, a StateFrameLayout and a toolbar. inflate produces
 * the tree, and bind resolves the four ids with ViewBindings.findChildViewById, throwing a
 * NullPointerException that names the first one missing. Only when all four are found does the
 * private constructor store the results.
 */
package com.tellenix.hukao.course.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.oblelio.views.StateFrameLayout;
import com.tellenix.hukao.course.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import oblelio.android.expandablerecyclerview.ExpandableRecyclerView;

public final class CourseActivityMyCourseDetailsBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ExpandableRecyclerView courseRecyclerView;

  @NonNull
  public final StateFrameLayout stateFrameLayout;

  @NonNull
  public final Toolbar toolBar;

  @NonNull
  public final RecyclerView yearRecycerView;

  /**
   * Reached only from bind after all four lookups returned non-null views.
   */
  private CourseActivityMyCourseDetailsBinding(@NonNull ConstraintLayout rootView,
      @NonNull ExpandableRecyclerView courseRecyclerView,
      @NonNull StateFrameLayout stateFrameLayout, @NonNull Toolbar toolBar,
      @NonNull RecyclerView yearRecycerView) {
    this.rootView = rootView;
    this.courseRecyclerView = courseRecyclerView;
    this.stateFrameLayout = stateFrameLayout;
    this.toolBar = toolBar;
    this.yearRecycerView = yearRecycerView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CourseActivityMyCourseDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the root's layout_ attributes are not resolved and nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CourseActivityMyCourseDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false is passed regardless of attachToParent so the returned view is this layout's root; the
    // separate addView does the attaching.
    View root = inflater.inflate(R.layout.course_activity_my_course_details, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CourseActivityMyCourseDetailsBinding bind(@NonNull View rootView) {
    int id;
    // id is overwritten before each lookup, so after a break it names the lookup that failed;
    // course_recycler_view is checked first and year_recycer_view last.
    missingId: {
      id = R.id.course_recycler_view;
      // The cast to ExpandableRecyclerView throws ClassCastException if a view of another type
      // carries this id.
      ExpandableRecyclerView courseRecyclerView = (ExpandableRecyclerView) ViewBindings.findChildViewById(rootView, id);
      if (courseRecyclerView == null) {
        break missingId;
      }

      id = R.id.state_frame_layout;
      StateFrameLayout stateFrameLayout = (StateFrameLayout) ViewBindings.findChildViewById(rootView, id);
      if (stateFrameLayout == null) {
        break missingId;
      }

      id = R.id.tool_bar;
      Toolbar toolBar = (Toolbar) ViewBindings.findChildViewById(rootView, id);
      if (toolBar == null) {
        break missingId;
      }

      id = R.id.year_recycer_view;
      RecyclerView yearRecycerView = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
      if (yearRecycerView == null) {
        break missingId;
      }

      return new CourseActivityMyCourseDetailsBinding((ConstraintLayout) rootView, courseRecyclerView,
          stateFrameLayout, toolBar, yearRecycerView);
    }
    // getResourceName can itself throw Resources.NotFoundException if the id has no entry in the
    // resources of rootView.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
