/*
 * Gives typed access to the views of course_activity_course_desc: a root ConstraintLayout and
 * twelve children, among them a toolbar, a MagicIndicator tab strip, a ViewPager2, a
 * StateFrameLayout and text views for title, description and price. inflate creates the view tree
 * and hands it to bind, and bind looks up each id through ViewBindings.findChildViewById in
 * declaration order. It builds the instance through the private constructor once all twelve are
 * present. The fields are public and final, so an instance stays tied to the one view tree it was
 * bound from, and a newly inflated tree needs a new instance.
 */
package com.tellenix.hukao.course.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewpager2.widget.ViewPager2;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.norrato.ui.view.PressAlphaTextView;
import com.oblelio.views.StateFrameLayout;
import com.tellenix.hukao.course.R;

import net.lucode.hackware.magicindicator.MagicIndicator;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class CourseActivityCourseDescBinding implements ViewBinding {
  /**
   * Not one of the twelve looked-up children; it is the view bind was called with, returned by
   * getRoot.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView btnBuy;

  @NonNull
  public final ConstraintLayout clBottom;

  @NonNull
  public final StateFrameLayout stateFrameLayout;

  @NonNull
  public final MagicIndicator tabLayout;

  @NonNull
  public final Toolbar toolBar;

  @NonNull
  public final TextView tvCourseDesc;

  @NonNull
  public final TextView tvCourseTitle;

  @NonNull
  public final TextView tvCurrentPrice;

  @NonNull
  public final PressAlphaTextView tvService;

  @NonNull
  public final View viewLine;

  @NonNull
  public final ViewPager2 viewPager2;

  @NonNull
  public final View viewTablayoutBottom;

  private CourseActivityCourseDescBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView btnBuy, @NonNull ConstraintLayout clBottom,
      @NonNull StateFrameLayout stateFrameLayout, @NonNull MagicIndicator tabLayout,
      @NonNull Toolbar toolBar, @NonNull TextView tvCourseDesc, @NonNull TextView tvCourseTitle,
      @NonNull TextView tvCurrentPrice, @NonNull PressAlphaTextView tvService,
      @NonNull View viewLine, @NonNull ViewPager2 viewPager2, @NonNull View viewTablayoutBottom) {
    this.rootView = rootView;
    this.btnBuy = btnBuy;
    this.clBottom = clBottom;
    this.stateFrameLayout = stateFrameLayout;
    this.tabLayout = tabLayout;
    this.toolBar = toolBar;
    this.tvCourseDesc = tvCourseDesc;
    this.tvCourseTitle = tvCourseTitle;
    this.tvCurrentPrice = tvCurrentPrice;
    this.tvService = tvService;
    this.viewLine = viewLine;
    this.viewPager2 = viewPager2;
    this.viewTablayoutBottom = viewTablayoutBottom;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Convenience form with no parent: the root's layout_ attributes from the XML are then not
   * applied against any parent, and nothing is attached.
   */
  @NonNull
  public static CourseActivityCourseDescBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CourseActivityCourseDescBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is not forwarded to the inflater; false keeps the returned view as the
    // layout's own root rather than the parent, which bind needs.
    View root = inflater.inflate(R.layout.course_activity_course_desc, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CourseActivityCourseDescBinding bind(@NonNull View rootView) {
    int id;
    // The label marks the failure exit; every null check breaks to the two lines after the block,
    // and id still holds the id being searched for at that moment.
    missingId: {
      id = R.id.btn_buy;
      // findChildViewById searches the root's children and their subtrees, not the root itself,
      // and returns null when the root is not a ViewGroup, which ends the binding with the
      // exception below.
      TextView btnBuy = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (btnBuy == null) {
        break missingId;
      }

      id = R.id.cl_bottom;
      ConstraintLayout clBottom = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
      if (clBottom == null) {
        break missingId;
      }

      id = R.id.state_frame_layout;
      StateFrameLayout stateFrameLayout = (StateFrameLayout) ViewBindings.findChildViewById(rootView, id);
      if (stateFrameLayout == null) {
        break missingId;
      }

      id = R.id.tab_layout;
      MagicIndicator tabLayout = (MagicIndicator) ViewBindings.findChildViewById(rootView, id);
      if (tabLayout == null) {
        break missingId;
      }

      id = R.id.tool_bar;
      Toolbar toolBar = (Toolbar) ViewBindings.findChildViewById(rootView, id);
      if (toolBar == null) {
        break missingId;
      }

      id = R.id.tv_course_desc;
      TextView tvCourseDesc = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvCourseDesc == null) {
        break missingId;
      }

      id = R.id.tv_course_title;
      TextView tvCourseTitle = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvCourseTitle == null) {
        break missingId;
      }

      id = R.id.tv_current_price;
      TextView tvCurrentPrice = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvCurrentPrice == null) {
        break missingId;
      }

      id = R.id.tv_service;
      PressAlphaTextView tvService = (PressAlphaTextView) ViewBindings.findChildViewById(rootView, id);
      if (tvService == null) {
        break missingId;
      }

      id = R.id.view_line;
      // Typed as plain View, so any view class carrying this id is accepted.
      View viewLine = ViewBindings.findChildViewById(rootView, id);
      if (viewLine == null) {
        break missingId;
      }

      id = R.id.view_pager_2;
      ViewPager2 viewPager2 = (ViewPager2) ViewBindings.findChildViewById(rootView, id);
      if (viewPager2 == null) {
        break missingId;
      }

      id = R.id.view_tablayout_bottom;
      View viewTablayoutBottom = ViewBindings.findChildViewById(rootView, id);
      if (viewTablayoutBottom == null) {
        break missingId;
      }

      // Reached only when all twelve lookups succeeded; the cast of rootView fails with
      // ClassCastException if the root is not a ConstraintLayout.
      return new CourseActivityCourseDescBinding((ConstraintLayout) rootView, btnBuy, clBottom,
          stateFrameLayout, tabLayout, toolBar, tvCourseDesc, tvCourseTitle, tvCurrentPrice,
          tvService, viewLine, viewPager2, viewTablayoutBottom);
    }
    // getResourceName turns the numeric id into its package:type/name form for the message;
    // throwing here means no partly bound instance is ever returned.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
