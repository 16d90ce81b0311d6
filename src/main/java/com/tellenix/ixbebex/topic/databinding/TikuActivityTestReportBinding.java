/*
 * Exposes twenty-two ID-bearing descendants of layout tiku_activity_test_report as public final
 * fields: two QMUIRoundButtons, two nested ConstraintLayouts, a PressScaleImageButton, a
 * RecyclerView, a Guideline, a PageStateView, a Toolbar and thirteen TextViews. Both inflate
 * overloads end in bind, which can also wrap a hierarchy that is already inflated. bind resolves
 * each ID in the order the fields are declared, reports the first absent one by resource name, and
 * constructs the binding only when all exist and the root is a ConstraintLayout. The class only
 * holds references; it sets no text, adapter or listener on any view.
 */
package com.tellenix.ixbebex.topic.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.recyclerview.widget.RecyclerView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.qmuiteam.qmui.widget.roundwidget.QMUIRoundButton;
import com.tellenix.ui.view.PressScaleImageButton;
import com.tellenix.view.pagestate.PageStateView;
import com.tellenix.ixbebex.topic.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

/**
 * 成绩报告
 *
 */
public final class TikuActivityTestReportBinding implements ViewBinding {
  /**
   * The root is itself a ConstraintLayout, distinct from clScoreLayout and clTestDesc, which bind
   * finds by ID below it.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final QMUIRoundButton btnAllAnalysis;

  @NonNull
  public final QMUIRoundButton btnWrongAnalysis;

  @NonNull
  public final ConstraintLayout clScoreLayout;

  @NonNull
  public final ConstraintLayout clTestDesc;

  /**
   * Typed as PressScaleImageButton here, while the edit-note binding types its iv_back as
   * ImageView; each binding takes the class from its own layout, so the same ID can carry
   * different types.
   */
  @NonNull
  public final PressScaleImageButton ivBack;

  /**
   * Only the view is bound; no adapter or layout manager is set here, and a RecyclerView shows no
   * items until a caller supplies both.
   */
  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final Guideline scoreGuideline;

  /**
   * Declared as PageStateView although bound to R.id.state_frame_layout; the field type, not the
   * ID, decides which class bind accepts.
   */
  @NonNull
  public final PageStateView stateFrameLayout;

  @NonNull
  public final Toolbar toolBar;

  @NonNull
  public final TextView tvAnswerRight;

  @NonNull
  public final TextView tvAnswerWrong;

  @NonNull
  public final TextView tvConsuming;

  @NonNull
  public final TextView tvDuration;

  @NonNull
  public final TextView tvGoal;

  @NonNull
  public final TextView tvHasNotAnswer;

  @NonNull
  public final TextView tvScore;

  @NonNull
  public final TextView tvScoreTotal;

  @NonNull
  public final TextView tvSubmitTime;

  @NonNull
  public final TextView tvTestTitle;

  @NonNull
  public final TextView tvTips;

  /**
   * The ID tv_title is bound in the other two bindings as well; each binding searches only under
   * its own root, so the three never conflict.
   */
  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView tvTopicCard;

  /**
   * Private and called only from bind; its parameter list must stay in step with the field list
   * and with the argument list in bind.
   */
  private TikuActivityTestReportBinding(@NonNull ConstraintLayout rootView,
      @NonNull QMUIRoundButton btnAllAnalysis, @NonNull QMUIRoundButton btnWrongAnalysis,
      @NonNull ConstraintLayout clScoreLayout, @NonNull ConstraintLayout clTestDesc,
      @NonNull PressScaleImageButton ivBack, @NonNull RecyclerView recyclerView,
      @NonNull Guideline scoreGuideline, @NonNull PageStateView stateFrameLayout,
      @NonNull Toolbar toolBar, @NonNull TextView tvAnswerRight, @NonNull TextView tvAnswerWrong,
      @NonNull TextView tvConsuming, @NonNull TextView tvDuration, @NonNull TextView tvGoal,
      @NonNull TextView tvHasNotAnswer, @NonNull TextView tvScore,
      @NonNull TextView tvScoreTotal, @NonNull TextView tvSubmitTime,
      @NonNull TextView tvTestTitle, @NonNull TextView tvTips, @NonNull TextView tvTitle,
      @NonNull TextView tvTopicCard) {
    this.rootView = rootView;
    this.btnAllAnalysis = btnAllAnalysis;
    this.btnWrongAnalysis = btnWrongAnalysis;
    this.clScoreLayout = clScoreLayout;
    this.clTestDesc = clTestDesc;
    this.ivBack = ivBack;
    this.recyclerView = recyclerView;
    this.scoreGuideline = scoreGuideline;
    this.stateFrameLayout = stateFrameLayout;
    this.toolBar = toolBar;
    this.tvAnswerRight = tvAnswerRight;
    this.tvAnswerWrong = tvAnswerWrong;
    this.tvConsuming = tvConsuming;
    this.tvDuration = tvDuration;
    this.tvGoal = tvGoal;
    this.tvHasNotAnswer = tvHasNotAnswer;
    this.tvScore = tvScore;
    this.tvScoreTotal = tvScoreTotal;
    this.tvSubmitTime = tvSubmitTime;
    this.tvTestTitle = tvTestTitle;
    this.tvTips = tvTips;
    this.tvTitle = tvTitle;
    this.tvTopicCard = tvTopicCard;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TikuActivityTestReportBinding inflate(@NonNull LayoutInflater inflater) {
    // Leaves the root without a parent or parent-derived layout params; the caller decides where
    // it goes.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TikuActivityTestReportBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Parent only supplies layout params here; attachToRoot stays false so the returned view is
    // the layout root that bind searches and casts.
    View root = inflater.inflate(R.layout.tiku_activity_test_report, parent, false);
    // Requires a non-null parent whenever attachToParent is true, otherwise addView throws
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TikuActivityTestReportBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each step writes id before its lookup, so a break from any of the twenty-two checks leaves
    // id naming exactly the view that was missing.
    missingId: {
      id = R.id.btn_all_analysis;
      // Lookups cover the children of rootView and their subtrees; a view with this ID but an
      // incompatible class throws ClassCastException here rather than being reported as missing.
      QMUIRoundButton btnAllAnalysis = ViewBindings.findChildViewById(rootView, id);
      if (btnAllAnalysis == null) {
        break missingId;
      }

      id = R.id.btn_wrong_analysis;
      QMUIRoundButton btnWrongAnalysis = ViewBindings.findChildViewById(rootView, id);
      if (btnWrongAnalysis == null) {
        break missingId;
      }

      id = R.id.cl_score_layout;
      ConstraintLayout clScoreLayout = ViewBindings.findChildViewById(rootView, id);
      if (clScoreLayout == null) {
        break missingId;
      }

      id = R.id.cl_test_desc;
      ConstraintLayout clTestDesc = ViewBindings.findChildViewById(rootView, id);
      if (clTestDesc == null) {
        break missingId;
      }

      id = R.id.iv_back;
      PressScaleImageButton ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.recycler_view;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.score_guideline;
      Guideline scoreGuideline = ViewBindings.findChildViewById(rootView, id);
      if (scoreGuideline == null) {
        break missingId;
      }

      id = R.id.state_frame_layout;
      PageStateView stateFrameLayout = ViewBindings.findChildViewById(rootView, id);
      if (stateFrameLayout == null) {
        break missingId;
      }

      id = R.id.tool_bar;
      Toolbar toolBar = ViewBindings.findChildViewById(rootView, id);
      if (toolBar == null) {
        break missingId;
      }

      id = R.id.tv_answer_right;
      TextView tvAnswerRight = ViewBindings.findChildViewById(rootView, id);
      if (tvAnswerRight == null) {
        break missingId;
      }

      id = R.id.tv_answer_wrong;
      TextView tvAnswerWrong = ViewBindings.findChildViewById(rootView, id);
      if (tvAnswerWrong == null) {
        break missingId;
      }

      id = R.id.tv_consuming;
      TextView tvConsuming = ViewBindings.findChildViewById(rootView, id);
      if (tvConsuming == null) {
        break missingId;
      }

      id = R.id.tv_duration;
      TextView tvDuration = ViewBindings.findChildViewById(rootView, id);
      if (tvDuration == null) {
        break missingId;
      }

      id = R.id.tv_goal;
      TextView tvGoal = ViewBindings.findChildViewById(rootView, id);
      if (tvGoal == null) {
        break missingId;
      }

      id = R.id.tv_has_not_answer;
      TextView tvHasNotAnswer = ViewBindings.findChildViewById(rootView, id);
      if (tvHasNotAnswer == null) {
        break missingId;
      }

      id = R.id.tv_score;
      TextView tvScore = ViewBindings.findChildViewById(rootView, id);
      if (tvScore == null) {
        break missingId;
      }

      id = R.id.tv_score_total;
      TextView tvScoreTotal = ViewBindings.findChildViewById(rootView, id);
      if (tvScoreTotal == null) {
        break missingId;
      }

      id = R.id.tv_submit_time;
      TextView tvSubmitTime = ViewBindings.findChildViewById(rootView, id);
      if (tvSubmitTime == null) {
        break missingId;
      }

      id = R.id.tv_test_title;
      TextView tvTestTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTestTitle == null) {
        break missingId;
      }

      id = R.id.tv_tips;
      TextView tvTips = ViewBindings.findChildViewById(rootView, id);
      if (tvTips == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.tv_topic_card;
      TextView tvTopicCard = ViewBindings.findChildViewById(rootView, id);
      if (tvTopicCard == null) {
        break missingId;
      }

      // Throws ClassCastException if the top-level view of the inflated or passed-in hierarchy is
      // not a ConstraintLayout.
      return new TikuActivityTestReportBinding((ConstraintLayout) rootView, btnAllAnalysis,
          btnWrongAnalysis, clScoreLayout, clTestDesc, ivBack, recyclerView, scoreGuideline,
          stateFrameLayout, toolBar, tvAnswerRight, tvAnswerWrong, tvConsuming, tvDuration, tvGoal,
          tvHasNotAnswer, tvScore, tvScoreTotal, tvSubmitTime, tvTestTitle, tvTips, tvTitle,
          tvTopicCard);
    }
    // Example: a layout lacking tv_goal passes the first fourteen checks, breaks at the fifteenth
    // with id equal to R.id.tv_goal, and the message ends in ":id/tv_goal".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
