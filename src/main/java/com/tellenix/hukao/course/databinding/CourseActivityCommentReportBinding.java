package com.tellenix.hukao.course.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import androidx.constraintlayout.widget.ConstraintLayout;

import b.l0_2;
import b.n0_2;

import com.norrato.ui.view.PressAlphaTextView;
import com.norrato.ui.view.PressScaleImageButton;
import com.tellenix.hukao.course.R;

import p.b_2;
import p.c_2;

/**
 * Typed handles to the views of R.layout.course_activity_comment_report. The constructor is
 * private, so instances come only from bind, after every required id has been found.
 */
public final class CourseActivityCommentReportBinding implements b_2 {
  @l0_2
  private final ConstraintLayout rootView;

  @l0_2
  public final ConstraintLayout clTitleLayout;

  @l0_2
  public final PressScaleImageButton ivBack;

  @l0_2
  public final RadioGroup radioGroup;

  @l0_2
  public final RadioButton rbOther;

  @l0_2
  public final PressAlphaTextView tvSubmit;

  @l0_2
  public final View view;

  private CourseActivityCommentReportBinding(@l0_2 ConstraintLayout rootView,
      @l0_2 ConstraintLayout clTitleLayout, @l0_2 PressScaleImageButton ivBack,
      @l0_2 RadioGroup radioGroup, @l0_2 RadioButton rbOther,
      @l0_2 PressAlphaTextView tvSubmit, @l0_2 View view) {
    this.rootView = rootView;
    this.clTitleLayout = clTitleLayout;
    this.ivBack = ivBack;
    this.radioGroup = radioGroup;
    this.rbOther = rbOther;
    this.tvSubmit = tvSubmit;
    this.view = view;
  }

  @Override
  @l0_2
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @l0_2
  public static CourseActivityCommentReportBinding inflate(@l0_2 LayoutInflater inflater) {
    // No parent is given, so the root comes back detached and its layout_* attributes are not
    // applied until it is added to a parent.
    return inflate(inflater, null, false);
  }

  @l0_2
  public static CourseActivityCommentReportBinding inflate(@l0_2 LayoutInflater inflater,
      @n0_2 ViewGroup parent, boolean attachToParent) {
    // Inflating with attach false and adding by hand keeps root as the inflated view; inflating
    // with attach true would return parent instead. A true flag with a null parent fails at
    // addView.
    View root = inflater.inflate(R.layout.course_activity_comment_report, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @l0_2
  public static CourseActivityCommentReportBinding bind(@l0_2 View rootView) {
    int id;
    // id is set before each lookup so that, after a break, it names the view that failed. Only the
    // first missing id, in this order, is reported.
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

      // Throws ClassCastException if the layout's root is not a ConstraintLayout.
      return new CourseActivityCommentReportBinding((ConstraintLayout) rootView, clTitleLayout,
          ivBack, radioGroup, rbOther, tvSubmit, view);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
