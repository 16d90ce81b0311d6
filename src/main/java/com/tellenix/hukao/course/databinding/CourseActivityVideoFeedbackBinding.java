package com.tellenix.hukao.course.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import androidx.appcompat.widget.AppCompatEditText;
import androidx.constraintlayout.widget.ConstraintLayout;

import b.l0_2;
import b.n0_2;

import com.norrato.ui.view.PressAlphaTextView;
import com.norrato.ui.view.PressScaleImageButton;
import com.tellenix.hukao.course.R;

import p.b_2;
import p.c_2;

/**
 * Typed handles to the views of R.layout.course_activity_video_feedback. Instances come only from
 * bind, with all seven views present; fields never change after construction.
 */
public final class CourseActivityVideoFeedbackBinding implements b_2 {
  @l0_2
  private final ConstraintLayout rootView;

  @l0_2
  public final ConstraintLayout clTitleLayout;

  @l0_2
  public final AppCompatEditText etContent;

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

  private CourseActivityVideoFeedbackBinding(@l0_2 ConstraintLayout rootView,
      @l0_2 ConstraintLayout clTitleLayout, @l0_2 AppCompatEditText etContent,
      @l0_2 PressScaleImageButton ivBack, @l0_2 RadioGroup radioGroup,
      @l0_2 RadioButton rbOther, @l0_2 PressAlphaTextView tvSubmit, @l0_2 View view) {
    this.rootView = rootView;
    this.clTitleLayout = clTitleLayout;
    this.etContent = etContent;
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
  public static CourseActivityVideoFeedbackBinding inflate(@l0_2 LayoutInflater inflater) {
    // No parent is given, so the root is returned detached and the layout_* attributes on its root
    // tag are ignored until it is added to a parent.
    return inflate(inflater, null, false);
  }

  @l0_2
  public static CourseActivityVideoFeedbackBinding inflate(@l0_2 LayoutInflater inflater,
      @n0_2 ViewGroup parent, boolean attachToParent) {
    // attach stays false so the returned view is the inflated root, not parent; it is added
    // manually when requested. A null parent with attachToParent true throws at addView.
    View root = inflater.inflate(R.layout.course_activity_video_feedback, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @l0_2
  public static CourseActivityVideoFeedbackBinding bind(@l0_2 View rootView) {
    int id;
    // id tracks the current lookup, so a break leaves the id of the first view that was not found.
    // Views later in the order are not checked.
    missingId: {
      id = R.id.cl_title_layout;
      ConstraintLayout clTitleLayout = (ConstraintLayout) c_2.a(rootView, id);
      if (clTitleLayout == null) {
        break missingId;
      }

      id = R.id.et_content;
      // If et_content is not an AppCompatEditText, this throws ClassCastException, not the
      // missing-id error.
      AppCompatEditText etContent = (AppCompatEditText) c_2.a(rootView, id);
      if (etContent == null) {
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

      // Throws ClassCastException if the layout root is not a ConstraintLayout.
      return new CourseActivityVideoFeedbackBinding((ConstraintLayout) rootView, clTitleLayout,
          etContent, ivBack, radioGroup, rbOther, tvSubmit, view);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
