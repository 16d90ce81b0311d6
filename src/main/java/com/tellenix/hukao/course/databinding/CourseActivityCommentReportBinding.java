/*
 * Inflates the course_activity_comment_report layout, or wraps one already inflated, and keeps its
 * root plus six child views in final fields so callers reach them without repeated lookups. Both
 * inflate overloads end in bind, which resolves each required id in a fixed order and calls the
 * private constructor only when every view was found. If any id yields null, bind throws a
 * NullPointerException naming that id, so a layout edit that drops or renames one of these ids
 * fails at bind time.
 */
package com.tellenix.hukao.course.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.norrato.ui.view.PressAlphaTextView;
import com.norrato.ui.view.PressScaleImageButton;
import com.tellenix.hukao.course.R;

import p.b_2;
import p.c_2;

public final class CourseActivityCommentReportBinding implements b_2 {
  /**
   * Outermost view of the layout; private here and handed out through getRoot, whereas the
   * children are public.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout clTitleLayout;

  @NonNull
  public final PressScaleImageButton ivBack;

  @NonNull
  public final RadioGroup radioGroup;

  @NonNull
  public final RadioButton rbOther;

  @NonNull
  public final PressAlphaTextView tvSubmit;

  @NonNull
  public final View view;

  private CourseActivityCommentReportBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clTitleLayout, @NonNull PressScaleImageButton ivBack,
      @NonNull RadioGroup radioGroup, @NonNull RadioButton rbOther,
      @NonNull PressAlphaTextView tvSubmit, @NonNull View view) {
    this.rootView = rootView;
    this.clTitleLayout = clTitleLayout;
    this.ivBack = ivBack;
    this.radioGroup = radioGroup;
    this.rbOther = rbOther;
    this.tvSubmit = tvSubmit;
    this.view = view;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CourseActivityCommentReportBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CourseActivityCommentReportBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the root's layout parameters can be resolved against it;
    // attaching is done by hand below, and with attachToParent true the parent must not be null.
    View root = inflater.inflate(R.layout.course_activity_comment_report, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CourseActivityCommentReportBinding bind(@NonNull View rootView) {
    int id;
    // id is assigned before each lookup, so breaking out of this labeled block leaves it holding
    // the first id whose view came back null.
    missingId: {
      id = R.id.cl_title_layout;
      ConstraintLayout clTitleLayout = (ConstraintLayout) c_2.a(rootView, id);
      if (clTitleLayout == null) {
        break missingId;
      }

      id = R.id.iv_back;
      PressScaleImageButton ivBack = (PressScaleImageButton) c_2.a(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.radio_group;
      RadioGroup radioGroup = (RadioGroup) c_2.a(rootView, id);
      if (radioGroup == null) {
        break missingId;
      }

      id = R.id.rb_other;
      RadioButton rbOther = (RadioButton) c_2.a(rootView, id);
      if (rbOther == null) {
        break missingId;
      }

      id = R.id.tv_submit;
      PressAlphaTextView tvSubmit = (PressAlphaTextView) c_2.a(rootView, id);
      if (tvSubmit == null) {
        break missingId;
      }

      id = R.id.view;
      View view = c_2.a(rootView, id);
      if (view == null) {
        break missingId;
      }

      // Casting rootView throws ClassCastException when bind receives a root that is not a
      // ConstraintLayout.
      return new CourseActivityCommentReportBinding((ConstraintLayout) rootView, clTitleLayout,
          ivBack, radioGroup, rbOther, tvSubmit, view);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
