/*
 * Binds the tiku_layout_topic_card screen. inflate builds the ConstraintLayout root against an
 * optional parent, attaches it only on request, and bind resolves thirteen required descendants
 * into public final fields: a divider view, seven LinearLayouts, a RecyclerView, a Toolbar, two
 * PressAlphaTextViews and a TextView. Every lookup must succeed before any binding object exists,
 * so callers get either every field non-null or an exception naming the first missing id.
 */
package com.tellenix.ixbebex.topic.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.tellenix.ui.view.PressAlphaTextView;
import com.tellenix.ixbebex.topic.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class TikuLayoutTopicCardBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Declared as plain View, so the layout may use any widget type for bottom_line without breaking
   * the lookup.
   */
  @NonNull
  public final View bottomLine;

  @NonNull
  public final LinearLayout llBottom;

  @NonNull
  public final LinearLayout llBottomIndicator;

  @NonNull
  public final LinearLayout llCurrent;

  @NonNull
  public final LinearLayout llHasAnswer;

  @NonNull
  public final LinearLayout llRight;

  @NonNull
  public final LinearLayout llTop;

  @NonNull
  public final LinearLayout llWrong;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final Toolbar toolBar;

  @NonNull
  public final PressAlphaTextView tvFinish;

  @NonNull
  public final PressAlphaTextView tvRestart;

  @NonNull
  public final TextView tvTopicInfo;

  /**
   * Private so that instances come only from bind, which has already found every argument. The
   * constructor only stores references and does no checking of its own.
   */
  private TikuLayoutTopicCardBinding(@NonNull ConstraintLayout rootView,
      @NonNull View bottomLine, @NonNull LinearLayout llBottom,
      @NonNull LinearLayout llBottomIndicator, @NonNull LinearLayout llCurrent,
      @NonNull LinearLayout llHasAnswer, @NonNull LinearLayout llRight,
      @NonNull LinearLayout llTop, @NonNull LinearLayout llWrong, @NonNull RecyclerView recyclerView,
      @NonNull Toolbar toolBar, @NonNull PressAlphaTextView tvFinish,
      @NonNull PressAlphaTextView tvRestart, @NonNull TextView tvTopicInfo) {
    this.rootView = rootView;
    this.bottomLine = bottomLine;
    this.llBottom = llBottom;
    this.llBottomIndicator = llBottomIndicator;
    this.llCurrent = llCurrent;
    this.llHasAnswer = llHasAnswer;
    this.llRight = llRight;
    this.llTop = llTop;
    this.llWrong = llWrong;
    this.recyclerView = recyclerView;
    this.toolBar = toolBar;
    this.tvFinish = tvFinish;
    this.tvRestart = tvRestart;
    this.tvTopicInfo = tvTopicInfo;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TikuLayoutTopicCardBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TikuLayoutTopicCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can create layout params matching its type.
    // Because attach is false, the view joins the parent solely through the addView below.
    View root = inflater.inflate(R.layout.tiku_layout_topic_card, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TikuLayoutTopicCardBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing child view.
    int id;
    // Checks follow field order, bottom_line first and tv_topic_info last. With both ll_top and
    // tv_finish absent, the block exits at ll_top and only that id is reported.
    missingId: {
      id = R.id.bottom_line;
      View bottomLine = ViewBindings.findChildViewById(rootView, id);
      if (bottomLine == null) {
        break missingId;
      }

      id = R.id.ll_bottom;
      LinearLayout llBottom = ViewBindings.findChildViewById(rootView, id);
      if (llBottom == null) {
        break missingId;
      }

      id = R.id.ll_bottom_indicator;
      LinearLayout llBottomIndicator = ViewBindings.findChildViewById(rootView, id);
      if (llBottomIndicator == null) {
        break missingId;
      }

      id = R.id.ll_current;
      LinearLayout llCurrent = ViewBindings.findChildViewById(rootView, id);
      if (llCurrent == null) {
        break missingId;
      }

      id = R.id.ll_has_answer;
      LinearLayout llHasAnswer = ViewBindings.findChildViewById(rootView, id);
      if (llHasAnswer == null) {
        break missingId;
      }

      id = R.id.ll_right;
      LinearLayout llRight = ViewBindings.findChildViewById(rootView, id);
      if (llRight == null) {
        break missingId;
      }

      id = R.id.ll_top;
      LinearLayout llTop = ViewBindings.findChildViewById(rootView, id);
      if (llTop == null) {
        break missingId;
      }

      id = R.id.ll_wrong;
      LinearLayout llWrong = ViewBindings.findChildViewById(rootView, id);
      if (llWrong == null) {
        break missingId;
      }

      id = R.id.recycler_view;
      // Typed lookups cast on assignment, so a recycler_view that is not a RecyclerView throws
      // ClassCastException here rather than reaching the missing-id path.
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.tool_bar;
      Toolbar toolBar = ViewBindings.findChildViewById(rootView, id);
      if (toolBar == null) {
        break missingId;
      }

      id = R.id.tv_finish;
      PressAlphaTextView tvFinish = ViewBindings.findChildViewById(rootView, id);
      if (tvFinish == null) {
        break missingId;
      }

      id = R.id.tv_restart;
      PressAlphaTextView tvRestart = ViewBindings.findChildViewById(rootView, id);
      if (tvRestart == null) {
        break missingId;
      }

      id = R.id.tv_topic_info;
      TextView tvTopicInfo = ViewBindings.findChildViewById(rootView, id);
      if (tvTopicInfo == null) {
        break missingId;
      }

      // Reached only when all thirteen lookups found a view. The root cast still throws if the
      // layout's root is not a ConstraintLayout.
      return new TikuLayoutTopicCardBinding((ConstraintLayout) rootView, bottomLine, llBottom,
          llBottomIndicator, llCurrent, llHasAnswer, llRight, llTop, llWrong, recyclerView, toolBar,
          tvFinish, tvRestart, tvTopicInfo);
    }
    // getResourceName turns the numeric id into its package:id/name form, so the message names the
    // missing view rather than a bare number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
