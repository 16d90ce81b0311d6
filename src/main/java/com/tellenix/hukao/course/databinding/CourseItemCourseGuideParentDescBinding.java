package com.tellenix.hukao.course.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.tellenix.hukao.course.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

/**
 * ViewBinding for {@code course_item_course_guide_parent_desc} layout.
 */
public final class CourseItemCourseGuideParentDescBinding implements ViewBinding {
  /**
   * Same object as clTopicGroup; both fields refer to the root.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout clTopicGroup;

  @NonNull
  public final TextView tvClassName;

  @NonNull
  public final View viewLine;

  private CourseItemCourseGuideParentDescBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clTopicGroup, @NonNull TextView tvClassName,
      @NonNull View viewLine) {
    this.rootView = rootView;
    this.clTopicGroup = clTopicGroup;
    this.tvClassName = tvClassName;
    this.viewLine = viewLine;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates {@link CourseItemCourseGuideParentDescBinding} for {@code course_item_course_guide_parent_desc}.
   * @return a new instance
   */
  @NonNull
  public static CourseItemCourseGuideParentDescBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates {@link CourseItemCourseGuideParentDescBinding} for {@code course_item_course_guide_parent_desc}.
   * @param parent The parent view of the inflated content.
   * @param attachToParent Indicate whether the inflated content will be added to the parent as its child.
   * @return a binding for the inflated content
   */
  @NonNull
  public static CourseItemCourseGuideParentDescBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Here false keeps the inflater from attaching: layout params come from parent, while the
    // returned view stays the item root.
    View root = inflater.inflate(R.layout.course_item_course_guide_parent_desc, parent, false);
    if (attachToParent) {
      // Throws NullPointerException if attachToParent is true but parent is null.
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Binds the layout file by given root view (e.g. the root view inflated by {@link #inflate(LayoutInflater)}).
   * @return A new <code>CourseItemCourseGuideParentDescBinding</code> instance that the root view is bound to.
   */
  @NonNull
  public static CourseItemCourseGuideParentDescBinding bind(@NonNull View rootView) {
    // Each required child that is missing breaks out with its id for the error message.
    int id;
    missingId: {
      // No null check is done: the root cannot be missing, but a root that is not a
      // ConstraintLayout fails with ClassCastException.
      ConstraintLayout clTopicGroup = (ConstraintLayout) rootView;

      id = R.id.tv_class_name;
      TextView tvClassName = ViewBindings.findChildViewById(rootView, id);
      if (tvClassName == null) {
        break missingId;
      }

      id = R.id.view_line;
      View viewLine = ViewBindings.findChildViewById(rootView, id);
      if (viewLine == null) {
        break missingId;
      }

      return new CourseItemCourseGuideParentDescBinding((ConstraintLayout) rootView, clTopicGroup,
          tvClassName, viewLine);
    }
    // Only one id is named. tv_class_name is checked before view_line, so it is the one reported
    // when both are absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
