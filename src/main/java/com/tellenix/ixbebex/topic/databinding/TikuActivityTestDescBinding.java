/*
 * Gives typed access to eighteen ID-bearing descendants of layout tiku_activity_test_desc through
 * public final fields: a QMUIRoundButton, a Guideline, an ImageView, a LinearLayout, a
 * PageStateView, a Toolbar, ten TextViews and two plain Views. The one-argument inflate delegates
 * to the three-argument one, which inflates, optionally attaches and then calls bind; bind can
 * also wrap a hierarchy that is already inflated. bind looks each view up in a fixed order and
 * constructs the binding only when all are present and the root is a ConstraintLayout. Otherwise
 * it throws, so a constructed binding never holds a null field.
 */
package com.tellenix.ixbebex.topic.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.qmuiteam.qmui.widget.roundwidget.QMUIRoundButton;
import com.tellenix.view.pagestate.PageStateView;
import com.tellenix.ixbebex.topic.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

/**
 * 测试介绍
 *
 */
public final class TikuActivityTestDescBinding implements ViewBinding {
  /**
   * Not looked up by ID in bind, so the layout's root needs no ID of its own; it is exposed only
   * through getRoot.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final QMUIRoundButton btnStart;

  /**
   * A Guideline is an invisible ConstraintLayout helper, yet bind still requires it, so removing
   * it from the layout makes bind throw.
   */
  @NonNull
  public final Guideline guideline;

  @NonNull
  public final ImageView ivLeft;

  @NonNull
  public final LinearLayout llTopicType;

  /**
   * Bound to R.id.page_state; the declared type PageStateView is the class bind expects to find
   * under that ID.
   */
  @NonNull
  public final PageStateView pageState;

  @NonNull
  public final Toolbar toolBar;

  @NonNull
  public final TextView tvChapterName;

  @NonNull
  public final TextView tvDesc;

  @NonNull
  public final TextView tvDesc1;

  @NonNull
  public final TextView tvDesc2;

  @NonNull
  public final TextView tvDesc3;

  @NonNull
  public final TextView tvRoomName;

  @NonNull
  public final TextView tvTime;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView tvTopicType;

  @NonNull
  public final TextView tvTotalScore;

  /**
   * Typed only as View, so any view class carrying the ID view_line_center satisfies bind.
   */
  @NonNull
  public final View viewLineCenter;

  @NonNull
  public final View viewLineDivide;

  /**
   * Private; the parameter order matches both the field order and the call at the end of bind, so
   * adding a view means changing the fields, this signature and that call together.
   */
  private TikuActivityTestDescBinding(@NonNull ConstraintLayout rootView,
      @NonNull QMUIRoundButton btnStart, @NonNull Guideline guideline, @NonNull ImageView ivLeft,
      @NonNull LinearLayout llTopicType, @NonNull PageStateView pageState,
      @NonNull Toolbar toolBar, @NonNull TextView tvChapterName, @NonNull TextView tvDesc,
      @NonNull TextView tvDesc1, @NonNull TextView tvDesc2, @NonNull TextView tvDesc3,
      @NonNull TextView tvRoomName, @NonNull TextView tvTime, @NonNull TextView tvTitle,
      @NonNull TextView tvTopicType, @NonNull TextView tvTotalScore,
      @NonNull View viewLineCenter, @NonNull View viewLineDivide) {
    this.rootView = rootView;
    this.btnStart = btnStart;
    this.guideline = guideline;
    this.ivLeft = ivLeft;
    this.llTopicType = llTopicType;
    this.pageState = pageState;
    this.toolBar = toolBar;
    this.tvChapterName = tvChapterName;
    this.tvDesc = tvDesc;
    this.tvDesc1 = tvDesc1;
    this.tvDesc2 = tvDesc2;
    this.tvDesc3 = tvDesc3;
    this.tvRoomName = tvRoomName;
    this.tvTime = tvTime;
    this.tvTitle = tvTitle;
    this.tvTopicType = tvTopicType;
    this.tvTotalScore = tvTotalScore;
    this.viewLineCenter = viewLineCenter;
    this.viewLineDivide = viewLineDivide;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TikuActivityTestDescBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no parent layout params and is left unattached for the caller
    // to place.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TikuActivityTestDescBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false even when attachToParent is true: with true, inflate would return
    // the parent, and bind would then search and cast the wrong view.
    View root = inflater.inflate(R.layout.tiku_activity_test_desc, parent, false);
    // A true attachToParent requires a non-null parent, otherwise addView throws
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TikuActivityTestDescBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // The labeled block lets any failed lookup skip the constructor call and reach the error path
    // with a single break, leaving id on the ID that failed.
    missingId: {
      id = R.id.btn_start;
      // findChildViewById searches the children of rootView and their subtrees, not rootView
      // itself; because it is generic, a view with this ID but an incompatible class throws
      // ClassCastException at this assignment instead of counting as missing.
      QMUIRoundButton btnStart = ViewBindings.findChildViewById(rootView, id);
      if (btnStart == null) {
        break missingId;
      }

      id = R.id.guideline;
      Guideline guideline = ViewBindings.findChildViewById(rootView, id);
      if (guideline == null) {
        break missingId;
      }

      id = R.id.iv_left;
      ImageView ivLeft = ViewBindings.findChildViewById(rootView, id);
      if (ivLeft == null) {
        break missingId;
      }

      id = R.id.ll_topic_type;
      LinearLayout llTopicType = ViewBindings.findChildViewById(rootView, id);
      if (llTopicType == null) {
        break missingId;
      }

      id = R.id.page_state;
      PageStateView pageState = ViewBindings.findChildViewById(rootView, id);
      if (pageState == null) {
        break missingId;
      }

      id = R.id.tool_bar;
      Toolbar toolBar = ViewBindings.findChildViewById(rootView, id);
      if (toolBar == null) {
        break missingId;
      }

      id = R.id.tv_chapter_name;
      TextView tvChapterName = ViewBindings.findChildViewById(rootView, id);
      if (tvChapterName == null) {
        break missingId;
      }

      id = R.id.tv_desc;
      TextView tvDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvDesc == null) {
        break missingId;
      }

      id = R.id.tv_desc_1;
      TextView tvDesc1 = ViewBindings.findChildViewById(rootView, id);
      if (tvDesc1 == null) {
        break missingId;
      }

      id = R.id.tv_desc_2;
      TextView tvDesc2 = ViewBindings.findChildViewById(rootView, id);
      if (tvDesc2 == null) {
        break missingId;
      }

      id = R.id.tv_desc_3;
      TextView tvDesc3 = ViewBindings.findChildViewById(rootView, id);
      if (tvDesc3 == null) {
        break missingId;
      }

      id = R.id.tv_room_name;
      TextView tvRoomName = ViewBindings.findChildViewById(rootView, id);
      if (tvRoomName == null) {
        break missingId;
      }

      id = R.id.tv_time;
      TextView tvTime = ViewBindings.findChildViewById(rootView, id);
      if (tvTime == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.tv_topic_type;
      TextView tvTopicType = ViewBindings.findChildViewById(rootView, id);
      if (tvTopicType == null) {
        break missingId;
      }

      id = R.id.tv_total_score;
      TextView tvTotalScore = ViewBindings.findChildViewById(rootView, id);
      if (tvTotalScore == null) {
        break missingId;
      }

      id = R.id.view_line_center;
      View viewLineCenter = ViewBindings.findChildViewById(rootView, id);
      if (viewLineCenter == null) {
        break missingId;
      }

      id = R.id.view_line_divide;
      View viewLineDivide = ViewBindings.findChildViewById(rootView, id);
      if (viewLineDivide == null) {
        break missingId;
      }

      // Casting the root requires the layout's top-level view to be a ConstraintLayout, otherwise
      // ClassCastException is thrown here after all lookups succeeded.
      return new TikuActivityTestDescBinding((ConstraintLayout) rootView, btnStart, guideline,
          ivLeft, llTopicType, pageState, toolBar, tvChapterName, tvDesc, tvDesc1, tvDesc2, tvDesc3,
          tvRoomName, tvTime, tvTitle, tvTopicType, tvTotalScore, viewLineCenter, viewLineDivide);
    }
    // Example: if tv_desc_1 exists but tv_desc_2 does not, the break happens at the tv_desc_2
    // check, the message names ":id/tv_desc_2", and the later views are never looked up.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
