/*
 * Wraps the tikui_subpage_answ_analy_note layout: a ConstraintLayout root with a feedback button
 * and seven required TextViews. inflate builds the view and optionally attaches it, then bind
 * looks up each child by id in a fixed order and also exposes the root itself as llDown. Any
 * missing child stops the bind with a NullPointerException naming that id, so a returned binding
 * has all ten fields set and llDown equal to getRoot().
 */
package com.tellenix.ixbebex.topic.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.norrato.ui.view.PressAlphaTextView;
import com.tellenix.ixbebex.topic.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class TikuiSubpageAnswAnalyNoteBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final PressAlphaTextView btnFeedbackError;

  @NonNull
  public final ConstraintLayout llDown;

  @NonNull
  public final TextView tv1;

  @NonNull
  public final TextView tv2;

  @NonNull
  public final TextView tv3;

  @NonNull
  public final TextView tvAnalysis;

  @NonNull
  public final TextView tvAnswer;

  @NonNull
  public final TextView tvMyAnswer;

  @NonNull
  public final TextView tvRightAnswer;

  private TikuiSubpageAnswAnalyNoteBinding(@NonNull ConstraintLayout rootView,
      @NonNull PressAlphaTextView btnFeedbackError, @NonNull ConstraintLayout llDown,
      @NonNull TextView tv1, @NonNull TextView tv2, @NonNull TextView tv3,
      @NonNull TextView tvAnalysis, @NonNull TextView tvAnswer, @NonNull TextView tvMyAnswer,
      @NonNull TextView tvRightAnswer) {
    this.rootView = rootView;
    this.btnFeedbackError = btnFeedbackError;
    this.llDown = llDown;
    this.tv1 = tv1;
    this.tv2 = tv2;
    this.tv3 = tv3;
    this.tvAnalysis = tvAnalysis;
    this.tvAnswer = tvAnswer;
    this.tvMyAnswer = tvMyAnswer;
    this.tvRightAnswer = tvRightAnswer;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TikuiSubpageAnswAnalyNoteBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TikuiSubpageAnswAnalyNoteBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the parent only provides layout params; the addView below requires
    // a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.tikui_subpage_answ_analy_note, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TikuiSubpageAnswAnalyNoteBinding bind(@NonNull View rootView) {
    int id;
    // The id variable is set before each lookup, so a break leaves it naming the child that was
    // not found; the lookups run btn_feedback_error, tv_1, tv_2, tv_3, tv_analysis, tv_answer,
    // tv_my_answer, tv_right_answer.
    missingId: {
      id = R.id.btn_feedback_error;
      // The feedback button is looked up first, so a layout missing it is reported before any text
      // view is checked.
      PressAlphaTextView btnFeedbackError =
          (PressAlphaTextView) ViewBindings.findChildViewById(rootView, id);
      if (btnFeedbackError == null) {
        break missingId;
      }

      // llDown is the root cast rather than looked up, so it can never cause a break, and id still
      // holds btn_feedback_error at this point.
      ConstraintLayout llDown = (ConstraintLayout) rootView;

      id = R.id.tv_1;
      // For example, if tv_1 and tv_2 exist but tv_3 does not, the break happens with id equal to
      // R.id.tv_3, and the message names tv_3 even if later children are also absent.
      TextView tv1 = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tv1 == null) {
        break missingId;
      }

      id = R.id.tv_2;
      TextView tv2 = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tv2 == null) {
        break missingId;
      }

      id = R.id.tv_3;
      TextView tv3 = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tv3 == null) {
        break missingId;
      }

      id = R.id.tv_analysis;
      TextView tvAnalysis = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvAnalysis == null) {
        break missingId;
      }

      id = R.id.tv_answer;
      TextView tvAnswer = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvAnswer == null) {
        break missingId;
      }

      id = R.id.tv_my_answer;
      TextView tvMyAnswer = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvMyAnswer == null) {
        break missingId;
      }

      id = R.id.tv_right_answer;
      // tv_right_answer is the last lookup; passing it means all eight lookups succeeded.
      TextView tvRightAnswer = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvRightAnswer == null) {
        break missingId;
      }

      // rootView is passed both as the binding root and as llDown, so both fields refer to one
      // ConstraintLayout.
      return new TikuiSubpageAnswAnalyNoteBinding((ConstraintLayout) rootView, btnFeedbackError,
          llDown, tv1, tv2, tv3, tvAnalysis, tvAnswer, tvMyAnswer, tvRightAnswer);
    }
    // The failing id is turned into its resource name of the form package:id/entry so the message
    // shows which view is missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
