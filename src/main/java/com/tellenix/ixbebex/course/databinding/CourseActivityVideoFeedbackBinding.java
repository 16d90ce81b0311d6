/*
 * Binds the video feedback screen, which has the same title bar, back button, radio group, other
 * option, submit button and spacer view as the comment report binding, plus an AppCompatEditText
 * for free text. Both inflate overloads call bind, which resolves seven required ids and fails
 * with a NullPointerException naming the first one absent. Callers read the views through the
 * public final fields after inflation.
 */
package com.tellenix.ixbebex.course.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import androidx.appcompat.widget.AppCompatEditText;
import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.tellenix.ui.view.PressAlphaTextView;
import com.tellenix.ui.view.PressScaleImageButton;
import com.tellenix.ixbebex.course.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class CourseActivityVideoFeedbackBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout clTitleLayout;

  /**
   * The only view here absent from the comment report binding; its lookup runs second, between the
   * title layout and the back button.
   */
  @NonNull
  public final AppCompatEditText etContent;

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

  private CourseActivityVideoFeedbackBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clTitleLayout, @NonNull AppCompatEditText etContent,
      @NonNull PressScaleImageButton ivBack, @NonNull RadioGroup radioGroup,
      @NonNull RadioButton rbOther, @NonNull PressAlphaTextView tvSubmit, @NonNull View view) {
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
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CourseActivityVideoFeedbackBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root gets no container layout params and stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CourseActivityVideoFeedbackBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attach false even when a parent is given, then adds the root manually;
    // attachToParent true with a null parent throws NullPointerException.
    View root = inflater.inflate(R.layout.course_activity_video_feedback, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CourseActivityVideoFeedbackBinding bind(@NonNull View rootView) {
    // Each missing view breaks out with its id for the error below.
    int id;
    // Each check assigns id before the lookup, so a break leaves id naming exactly the view that
    // was missing; views after it are not looked up.
    missingId: {
      id = R.id.cl_title_layout;
      ConstraintLayout clTitleLayout = ViewBindings.findChildViewById(rootView, id);
      if (clTitleLayout == null) {
        break missingId;
      }

      id = R.id.et_content;
      AppCompatEditText etContent = ViewBindings.findChildViewById(rootView, id);
      if (etContent == null) {
        break missingId;
      }

      id = R.id.iv_back;
      PressScaleImageButton ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.radio_group;
      RadioGroup radioGroup = ViewBindings.findChildViewById(rootView, id);
      if (radioGroup == null) {
        break missingId;
      }

      id = R.id.rb_other;
      RadioButton rbOther = ViewBindings.findChildViewById(rootView, id);
      if (rbOther == null) {
        break missingId;
      }

      id = R.id.tv_submit;
      PressAlphaTextView tvSubmit = ViewBindings.findChildViewById(rootView, id);
      if (tvSubmit == null) {
        break missingId;
      }

      id = R.id.view;
      View view = ViewBindings.findChildViewById(rootView, id);
      if (view == null) {
        break missingId;
      }

      // The root is cast to ConstraintLayout, so a layout whose root is another type throws
      // ClassCastException here.
      return new CourseActivityVideoFeedbackBinding((ConstraintLayout) rootView, clTitleLayout,
          etContent, ivBack, radioGroup, rbOther, tvSubmit, view);
    }
    // The resource name of the failing id makes the NullPointerException message point at the view
    // to restore in the layout.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
