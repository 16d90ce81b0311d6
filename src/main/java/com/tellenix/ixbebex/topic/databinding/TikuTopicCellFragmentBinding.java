/*
 * Binds the tiku_topic_cell_fragment layout, whose root is a FrameLayout, to nineteen typed child
 * fields. Both inflate overloads end in bind, which finds every child by ID in a fixed order. Only
 * when all are found does it pass them, with the root, to the private constructor. The first ID
 * that cannot be found aborts binding with a NullPointerException carrying that ID's resource
 * name, so a returned binding never holds a null field.
 */
package com.tellenix.ixbebex.topic.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.norrato.ui.view.PressAlphaTextView;
import com.tellenix.view.pagestate.PageStateView;
import com.tellenix.ixbebex.topic.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

/**
 * A view binding for layout file {@code tiku_topic_cell_fragment}.
 * Use the static {@link #inflate} method to create a new instance of binding for this layout, {@link #bind} to bind
 * an existing view to this binding, or {@link #getRoot()} to get the root view of this layout.
 */
public final class TikuTopicCellFragmentBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ConstraintLayout answerArea;

  @NonNull
  public final LinearLayout answerContainer;

  @NonNull
  public final ImageView answerState;

  /**
   * Typed as PressAlphaTextView, so a view of any other class at btn_feedback_error makes bind
   * throw ClassCastException when the lookup result is assigned.
   */
  @NonNull
  public final PressAlphaTextView btnFeedbackError;

  @NonNull
  public final ImageView ivGif;

  @NonNull
  public final ConstraintLayout llDown;

  @NonNull
  public final PageStateView pageState;

  @NonNull
  public final NestedScrollView scrollView;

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

  @NonNull
  public final TextView tvTopic;

  @NonNull
  public final TextView tvTopicCurrentIndex;

  @NonNull
  public final TextView tvTopicTotal;

  @NonNull
  public final TextView tvTopicType;

  /**
   * Only bind calls this, after every lookup has succeeded, so each argument is non-null; the
   * fields are final and set once here.
   */
  private TikuTopicCellFragmentBinding(@NonNull FrameLayout rootView,
      @NonNull ConstraintLayout answerArea, @NonNull LinearLayout answerContainer,
      @NonNull ImageView answerState, @NonNull PressAlphaTextView btnFeedbackError,
      @NonNull ImageView ivGif, @NonNull ConstraintLayout llDown, @NonNull PageStateView pageState,
      @NonNull NestedScrollView scrollView, @NonNull TextView tv1, @NonNull TextView tv2,
      @NonNull TextView tv3, @NonNull TextView tvAnalysis, @NonNull TextView tvAnswer,
      @NonNull TextView tvMyAnswer, @NonNull TextView tvRightAnswer, @NonNull TextView tvTopic,
      @NonNull TextView tvTopicCurrentIndex, @NonNull TextView tvTopicTotal,
      @NonNull TextView tvTopicType) {
    this.rootView = rootView;
    this.answerArea = answerArea;
    this.answerContainer = answerContainer;
    this.answerState = answerState;
    this.btnFeedbackError = btnFeedbackError;
    this.ivGif = ivGif;
    this.llDown = llDown;
    this.pageState = pageState;
    this.scrollView = scrollView;
    this.tv1 = tv1;
    this.tv2 = tv2;
    this.tv3 = tv3;
    this.tvAnalysis = tvAnalysis;
    this.tvAnswer = tvAnswer;
    this.tvMyAnswer = tvMyAnswer;
    this.tvRightAnswer = tvRightAnswer;
    this.tvTopic = tvTopic;
    this.tvTopicCurrentIndex = tvTopicCurrentIndex;
    this.tvTopicTotal = tvTopicTotal;
    this.tvTopicType = tvTopicType;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    // Returns the same FrameLayout that bind received, typed more narrowly than the View that
    // ViewBinding declares.
    return rootView;
  }

  @NonNull
  public static TikuTopicCellFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    // Convenience overload: no parent and no attach, so the root gets no layout params from a
    // parent and is left detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TikuTopicCellFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is given only so the inflater can build layout params for the root; passing false
    // keeps the returned View as the layout root that bind must cast.
    View root = inflater.inflate(R.layout.tiku_topic_cell_fragment, parent, false);
    if (attachToParent) {
      // Attaching happens here by hand, so a parent is required whenever attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TikuTopicCellFragmentBinding bind(@NonNull View rootView) {
    // The labeled block is a shared failure exit: any null lookup breaks out to the code after it,
    // and id, set just before each lookup, names the view that was not found.
    int id;
    missingId: {
      id = R.id.answer_area;
      // findChildViewById searches below rootView, not rootView itself, and its result is cast to
      // the declared type of the local it is assigned to.
      ConstraintLayout answerArea = ViewBindings.findChildViewById(rootView, id);
      if (answerArea == null) {
        break missingId;
      }

      id = R.id.answer_container;
      LinearLayout answerContainer = ViewBindings.findChildViewById(rootView, id);
      if (answerContainer == null) {
        break missingId;
      }

      id = R.id.answer_state;
      ImageView answerState = ViewBindings.findChildViewById(rootView, id);
      if (answerState == null) {
        break missingId;
      }

      id = R.id.btn_feedback_error;
      PressAlphaTextView btnFeedbackError = ViewBindings.findChildViewById(rootView, id);
      if (btnFeedbackError == null) {
        break missingId;
      }

      id = R.id.iv_gif;
      ImageView ivGif = ViewBindings.findChildViewById(rootView, id);
      if (ivGif == null) {
        break missingId;
      }

      id = R.id.ll_down;
      ConstraintLayout llDown = ViewBindings.findChildViewById(rootView, id);
      if (llDown == null) {
        break missingId;
      }

      id = R.id.page_state;
      PageStateView pageState = ViewBindings.findChildViewById(rootView, id);
      if (pageState == null) {
        break missingId;
      }

      id = R.id.scrollView;
      NestedScrollView scrollView = ViewBindings.findChildViewById(rootView, id);
      if (scrollView == null) {
        break missingId;
      }

      id = R.id.tv_1;
      TextView tv1 = ViewBindings.findChildViewById(rootView, id);
      if (tv1 == null) {
        break missingId;
      }

      id = R.id.tv_2;
      TextView tv2 = ViewBindings.findChildViewById(rootView, id);
      if (tv2 == null) {
        break missingId;
      }

      id = R.id.tv_3;
      TextView tv3 = ViewBindings.findChildViewById(rootView, id);
      if (tv3 == null) {
        break missingId;
      }

      id = R.id.tv_analysis;
      TextView tvAnalysis = ViewBindings.findChildViewById(rootView, id);
      if (tvAnalysis == null) {
        break missingId;
      }

      id = R.id.tv_answer;
      TextView tvAnswer = ViewBindings.findChildViewById(rootView, id);
      if (tvAnswer == null) {
        break missingId;
      }

      id = R.id.tv_my_answer;
      TextView tvMyAnswer = ViewBindings.findChildViewById(rootView, id);
      if (tvMyAnswer == null) {
        break missingId;
      }

      id = R.id.tv_right_answer;
      TextView tvRightAnswer = ViewBindings.findChildViewById(rootView, id);
      if (tvRightAnswer == null) {
        break missingId;
      }

      id = R.id.tv_topic;
      TextView tvTopic = ViewBindings.findChildViewById(rootView, id);
      if (tvTopic == null) {
        break missingId;
      }

      id = R.id.tv_topic_current_index;
      TextView tvTopicCurrentIndex = ViewBindings.findChildViewById(rootView, id);
      if (tvTopicCurrentIndex == null) {
        break missingId;
      }

      id = R.id.tv_topic_total;
      TextView tvTopicTotal = ViewBindings.findChildViewById(rootView, id);
      if (tvTopicTotal == null) {
        break missingId;
      }

      id = R.id.tv_topic_type;
      TextView tvTopicType = ViewBindings.findChildViewById(rootView, id);
      if (tvTopicType == null) {
        break missingId;
      }

      // Reached only when all nineteen lookups succeeded. Arguments must follow the constructor's
      // parameter order; many share the TextView type, so a swap would still compile but would
      // bind the wrong view.
      return new TikuTopicCellFragmentBinding((FrameLayout) rootView, answerArea, answerContainer,
          answerState, btnFeedbackError, ivGif, llDown, pageState, scrollView, tv1, tv2, tv3,
          tvAnalysis, tvAnswer, tvMyAnswer, tvRightAnswer, tvTopic, tvTopicCurrentIndex,
          tvTopicTotal, tvTopicType);
    }
    // Example: if tv_topic_total is absent, every earlier lookup succeeded, id holds
    // R.id.tv_topic_total, and the exception message ends with that ID's full resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
