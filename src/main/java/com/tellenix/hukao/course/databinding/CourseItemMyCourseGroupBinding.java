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
 * ViewBinding for {@code course_item_my_course_group} layout.
 */
public final class CourseItemMyCourseGroupBinding implements ViewBinding {
  /**
   * Refers to the same object as clTopicGroup; getRoot and that field are interchangeable.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout clTopicGroup;

  @NonNull
  public final TextView tvClassName;

  @NonNull
  public final TextView tvLastRecord;

  @NonNull
  public final View viewLine;

  private CourseItemMyCourseGroupBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clTopicGroup, @NonNull TextView tvClassName,
      @NonNull TextView tvLastRecord, @NonNull View viewLine) {
    this.rootView = rootView;
    this.clTopicGroup = clTopicGroup;
    this.tvClassName = tvClassName;
    this.tvLastRecord = tvLastRecord;
    this.viewLine = viewLine;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates {@link CourseItemMyCourseGroupBinding} for {@code course_item_my_course_group}.
   * @return a new instance
   */
  @NonNull
  public static CourseItemMyCourseGroupBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates {@link CourseItemMyCourseGroupBinding} for {@code course_item_my_course_group}.
   * @param parent The parent view of the inflated content.
   * @param attachToParent Indicate whether the inflated content will be added to the parent as its child.
   * @return a binding for the inflated content
   */
  @NonNull
  public static CourseItemMyCourseGroupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Parent is given for layout params only. Attaching waits for addView below, so bind always
    // sees this layout's root.
    View root = inflater.inflate(R.layout.course_item_my_course_group, parent, false);
    if (attachToParent) {
      // With a null parent and attachToParent true, this throws NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Binds the layout file by given root view (e.g. the root view inflated by {@link #inflate(LayoutInflater)}).
   * @return A new <code>CourseItemMyCourseGroupBinding</code> instance that the root view is bound to.
   */
  @NonNull
  public static CourseItemMyCourseGroupBinding bind(@NonNull View rootView) {
    // Each required child that is missing breaks out with its id for the error message.
    int id;
    missingId: {
      // The root serves as clTopicGroup without a lookup, so it is never reported missing. A root
      // that is not a ConstraintLayout throws ClassCastException.
      ConstraintLayout clTopicGroup = (ConstraintLayout) rootView;

      id = R.id.tv_class_name;
      TextView tvClassName = ViewBindings.findChildViewById(rootView, id);
      if (tvClassName == null) {
        break missingId;
      }

      // Checked after tv_class_name, so if both are absent, only tv_class_name appears in the
      // error.
      id = R.id.tv_last_record;
      TextView tvLastRecord = ViewBindings.findChildViewById(rootView, id);
      if (tvLastRecord == null) {
        break missingId;
      }

      id = R.id.view_line;
      View viewLine = ViewBindings.findChildViewById(rootView, id);
      if (viewLine == null) {
        break missingId;
      }

      return new CourseItemMyCourseGroupBinding((ConstraintLayout) rootView, clTopicGroup,
          tvClassName, tvLastRecord, viewLine);
    }
    // No partial binding is ever returned; the first absent id is resolved to its name for the
    // NullPointerException message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
