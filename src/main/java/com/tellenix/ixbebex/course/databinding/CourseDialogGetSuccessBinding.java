/*
 * Binds the success dialog layout shown after a course is obtained: a content panel, a centre
 * image, a close button, a QMUIRoundButton to enter and three texts for title, greeting and course
 * name, laid out against a Guideline. bind resolves eight required ids in a fixed order and throws
 * a NullPointerException naming the first absent one. Both inflate overloads reach bind, and
 * callers then use the public final fields directly.
 */
package com.tellenix.ixbebex.course.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.qmuiteam.qmui.widget.roundwidget.QMUIRoundButton;
import com.tellenix.ui.view.PressScaleImageButton;
import com.tellenix.ixbebex.course.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class CourseDialogGetSuccessBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final QMUIRoundButton btnInto;

  @NonNull
  public final ConstraintLayout clContent;

  @NonNull
  public final ImageView ivCenter;

  @NonNull
  public final PressScaleImageButton ivClose;

  /**
   * A Guideline is an invisible positioning helper, yet it is still required here: removing it
   * from the layout makes bind throw.
   */
  @NonNull
  public final Guideline shGuideline;

  @NonNull
  public final TextView tvCongratulation;

  @NonNull
  public final TextView tvCourseName;

  @NonNull
  public final TextView tvTitle;

  private CourseDialogGetSuccessBinding(@NonNull ConstraintLayout rootView,
      @NonNull QMUIRoundButton btnInto, @NonNull ConstraintLayout clContent,
      @NonNull ImageView ivCenter, @NonNull PressScaleImageButton ivClose,
      @NonNull Guideline shGuideline, @NonNull TextView tvCongratulation,
      @NonNull TextView tvCourseName, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.btnInto = btnInto;
    this.clContent = clContent;
    this.ivCenter = ivCenter;
    this.ivClose = ivClose;
    this.shGuideline = shGuideline;
    this.tvCongratulation = tvCongratulation;
    this.tvCourseName = tvCourseName;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CourseDialogGetSuccessBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflated with no parent, so XML layout params on the root are not resolved and nothing is
    // attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CourseDialogGetSuccessBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attach false so the root is returned rather than the parent, then attaches by
    // hand; attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.course_dialog_get_success, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CourseDialogGetSuccessBinding bind(@NonNull View rootView) {
    // Each missing view breaks out with its id for the error below.
    int id;
    // Checks run btn_into, cl_content, iv_center, iv_close, sh_guideline, tv_congratulation,
    // tv_course_name, tv_title; e.g. if iv_close is absent, the first three are found, the fourth
    // breaks out, and the last four are never looked up.
    missingId: {
      id = R.id.btn_into;
      QMUIRoundButton btnInto = ViewBindings.findChildViewById(rootView, id);
      if (btnInto == null) {
        break missingId;
      }

      id = R.id.cl_content;
      ConstraintLayout clContent = ViewBindings.findChildViewById(rootView, id);
      if (clContent == null) {
        break missingId;
      }

      id = R.id.iv_center;
      ImageView ivCenter = ViewBindings.findChildViewById(rootView, id);
      if (ivCenter == null) {
        break missingId;
      }

      id = R.id.iv_close;
      PressScaleImageButton ivClose = ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.sh_guideline;
      Guideline shGuideline = ViewBindings.findChildViewById(rootView, id);
      if (shGuideline == null) {
        break missingId;
      }

      id = R.id.tv_congratulation;
      TextView tvCongratulation = ViewBindings.findChildViewById(rootView, id);
      if (tvCongratulation == null) {
        break missingId;
      }

      id = R.id.tv_course_name;
      TextView tvCourseName = ViewBindings.findChildViewById(rootView, id);
      if (tvCourseName == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // The root itself is not looked up but cast, so the layout root must be a ConstraintLayout
      // or this throws ClassCastException.
      return new CourseDialogGetSuccessBinding((ConstraintLayout) rootView, btnInto, clContent,
          ivCenter, ivClose, shGuideline, tvCongratulation, tvCourseName, tvTitle);
    }
    // id keeps the value assigned just before the failed lookup, and its resource name becomes
    // part of the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
