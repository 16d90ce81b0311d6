/*
 * Wraps a layout whose root is a lone TextView, so tvYear and the root are the same object.
 * inflate creates the view and bind wraps it without any child lookup.
 */
package com.tellenix.hukao.course.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.tellenix.hukao.course.R;

public final class CourseItemYearBinding implements ViewBinding {
  @NonNull
  private final TextView rootView;

  @NonNull
  public final TextView tvYear;

  private CourseItemYearBinding(@NonNull TextView rootView, @NonNull TextView tvYear) {
    this.rootView = rootView;
    this.tvYear = tvYear;
  }

  @Override
  @NonNull
  public TextView getRoot() {
    return rootView;
  }

  @NonNull
  public static CourseItemYearBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CourseItemYearBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.course_item_year, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CourseItemYearBinding bind(@NonNull View rootView) {
    // Explicit null check, since with no child lookup nothing else would fail early on a null
    // root.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The root itself is the year view; this cast throws ClassCastException if the root is not a
    // TextView.
    TextView tvYear = (TextView) rootView;

    return new CourseItemYearBinding((TextView) rootView, tvYear);
  }
}
