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
 * ViewBinding for {@code course_item_course_guide_child_desc} layout.
 */
public final class CourseItemCourseGuideChildDescBinding implements ViewBinding {
  /**
   * Private; getRoot is the only access to it, and it returns the same object as clTopicChild.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout clTopicChild;

  @NonNull
  public final View divider;

  @NonNull
  public final TextView tvChapterTitle;

  @NonNull
  public final View viewLine;

  private CourseItemCourseGuideChildDescBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clTopicChild, @NonNull View divider,
      @NonNull TextView tvChapterTitle, @NonNull View viewLine) {
    this.rootView = rootView;
    this.clTopicChild = clTopicChild;
    this.divider = divider;
    this.tvChapterTitle = tvChapterTitle;
    this.viewLine = viewLine;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates {@link CourseItemCourseGuideChildDescBinding} for {@code course_item_course_guide_child_desc}.
   * @return a new instance
   */
  @NonNull
  public static CourseItemCourseGuideChildDescBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates {@link CourseItemCourseGuideChildDescBinding} for {@code course_item_course_guide_child_desc}.
   * @param parent The parent view of the inflated content.
   * @param attachToParent Indicate whether the inflated content will be added to the parent as its child.
   * @return a binding for the inflated content
   */
  @NonNull
  public static CourseItemCourseGuideChildDescBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Parent is passed only for layout params. Attaching is left to addView below, so bind gets
    // the item root rather than the parent.
    View root = inflater.inflate(R.layout.course_item_course_guide_child_desc, parent, false);
    if (attachToParent) {
      // A null parent with attachToParent true throws NullPointerException here.
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Binds the layout file by given root view (e.g. the root view inflated by {@link #inflate(LayoutInflater)}).
   * @return A new <code>CourseItemCourseGuideChildDescBinding</code> instance that the root view is bound to.
   */
  @NonNull
  public static CourseItemCourseGuideChildDescBinding bind(@NonNull View rootView) {
    // Each required child that is missing breaks out with its id for the error message.
    int id;
    missingId: {
      // The root doubles as clTopicChild, so it is never looked up or reported missing. A root of
      // another type throws ClassCastException instead.
      ConstraintLayout clTopicChild = (ConstraintLayout) rootView;

      // divider and viewLine are plain Views with distinct ids. Both must exist, though neither is
      // cast to a widget type.
      id = R.id.divider;
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      id = R.id.tv_chapter_title;
      TextView tvChapterTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvChapterTitle == null) {
        break missingId;
      }

      id = R.id.view_line;
      View viewLine = ViewBindings.findChildViewById(rootView, id);
      if (viewLine == null) {
        break missingId;
      }

      return new CourseItemCourseGuideChildDescBinding((ConstraintLayout) rootView, clTopicChild,
          divider, tvChapterTitle, viewLine);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
