/*
 * Binds the course_activity_detials layout: a ConstraintLayout root holding an AppBarLayout, a
 * TabLayout with a ViewPager, a toolbar, a StateFrameLayout, an agreement text view and several
 * other texts and containers, twelve children in all. Lookup goes through c_2.a rather than
 * ViewBindings, and each returned view is cast to the field's type and null-checked. inflate feeds
 * bind, bind feeds the private constructor, and a null at any step ends in a NullPointerException
 * naming the missing id.
 */
package com.tellenix.hukao.course.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewpager.widget.ViewPager;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.tabs.TabLayout;
import com.oblelio.views.StateFrameLayout;
import com.qmuiteam.qmui.alpha.QMUIAlphaTextView;
import com.tellenix.hukao.course.R;

import p.b_2;
import p.c_2;

public final class CourseActivityDetialsBinding implements b_2 {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppBarLayout appBar;

  @NonNull
  public final ConstraintLayout clDetailsDesc;

  @NonNull
  public final ConstraintLayout clFunctionLayout;

  @NonNull
  public final StateFrameLayout stateFrameLayout;

  @NonNull
  public final TabLayout tabLayout;

  @NonNull
  public final Toolbar toolBar;

  @NonNull
  public final QMUIAlphaTextView tvAgreement;

  @NonNull
  public final TextView tvDetailsDesc;

  @NonNull
  public final TextView tvSkillExam;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final View vCenter;

  @NonNull
  public final ViewPager viewPager;

  /**
   * Private so that instances come from bind, which has already rejected null for every argument.
   */
  private CourseActivityDetialsBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppBarLayout appBar, @NonNull ConstraintLayout clDetailsDesc,
      @NonNull ConstraintLayout clFunctionLayout, @NonNull StateFrameLayout stateFrameLayout,
      @NonNull TabLayout tabLayout, @NonNull Toolbar toolBar, @NonNull QMUIAlphaTextView tvAgreement,
      @NonNull TextView tvDetailsDesc, @NonNull TextView tvSkillExam, @NonNull TextView tvTitle,
      @NonNull View vCenter, @NonNull ViewPager viewPager) {
    this.rootView = rootView;
    this.appBar = appBar;
    this.clDetailsDesc = clDetailsDesc;
    this.clFunctionLayout = clFunctionLayout;
    this.stateFrameLayout = stateFrameLayout;
    this.tabLayout = tabLayout;
    this.toolBar = toolBar;
    this.tvAgreement = tvAgreement;
    this.tvDetailsDesc = tvDetailsDesc;
    this.tvSkillExam = tvSkillExam;
    this.tvTitle = tvTitle;
    this.vCenter = vCenter;
    this.viewPager = viewPager;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Delegates with no parent and no attaching; the caller places getRoot wherever it is needed.
   */
  @NonNull
  public static CourseActivityDetialsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CourseActivityDetialsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the inflater's return value equal to the layout root; with true it would
    // return parent, and bind would then look for these ids under the wrong view.
    View root = inflater.inflate(R.layout.course_activity_detials, parent, false);
    if (attachToParent) {
      // A null parent with attachToParent true throws a NullPointerException here before bind
      // runs.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CourseActivityDetialsBinding bind(@NonNull View rootView) {
    int id;
    // Checks run in field order, appBar first and viewPager last, so if several ids are absent
    // only the first is reported.
    missingId: {
      id = R.id.app_bar;
      // A view of another class under this id makes the cast throw ClassCastException before the
      // null check; a null result passes the cast and is caught by the check.
      AppBarLayout appBar = (AppBarLayout) c_2.a(rootView, id);
      if (appBar == null) {
        break missingId;
      }

      id = R.id.cl_details_desc;
      ConstraintLayout clDetailsDesc = (ConstraintLayout) c_2.a(rootView, id);
      if (clDetailsDesc == null) {
        break missingId;
      }

      id = R.id.cl_function_layout;
      ConstraintLayout clFunctionLayout = (ConstraintLayout) c_2.a(rootView, id);
      if (clFunctionLayout == null) {
        break missingId;
      }

      id = R.id.state_frame_layout;
      StateFrameLayout stateFrameLayout = (StateFrameLayout) c_2.a(rootView, id);
      if (stateFrameLayout == null) {
        break missingId;
      }

      id = R.id.tab_layout;
      TabLayout tabLayout = (TabLayout) c_2.a(rootView, id);
      if (tabLayout == null) {
        break missingId;
      }

      id = R.id.tool_bar;
      Toolbar toolBar = (Toolbar) c_2.a(rootView, id);
      if (toolBar == null) {
        break missingId;
      }

      id = R.id.tv_agreement;
      QMUIAlphaTextView tvAgreement = (QMUIAlphaTextView) c_2.a(rootView, id);
      if (tvAgreement == null) {
        break missingId;
      }

      id = R.id.tv_details_desc;
      TextView tvDetailsDesc = (TextView) c_2.a(rootView, id);
      if (tvDetailsDesc == null) {
        break missingId;
      }

      id = R.id.tv_skill_exam;
      TextView tvSkillExam = (TextView) c_2.a(rootView, id);
      if (tvSkillExam == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = (TextView) c_2.a(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.v_center;
      // No cast here, so any view class is accepted for v_center.
      View vCenter = c_2.a(rootView, id);
      if (vCenter == null) {
        break missingId;
      }

      id = R.id.view_pager;
      ViewPager viewPager = (ViewPager) c_2.a(rootView, id);
      if (viewPager == null) {
        break missingId;
      }

      // Every local here is non-null, matching the @NonNull contract of the fields.
      return new CourseActivityDetialsBinding((ConstraintLayout) rootView, appBar, clDetailsDesc,
          clFunctionLayout, stateFrameLayout, tabLayout, toolBar, tvAgreement, tvDetailsDesc,
          tvSkillExam, tvTitle, vCenter, viewPager);
    }
    // For example, if tv_title were absent, id would equal R.id.tv_title and the message would end
    // with that resource's full name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
