/*
 * Inflates the home_fragment_class_course layout and stores each required id-tagged view in a
 * public final field, so callers reach widgets without their own lookups. Both inflate overloads
 * lead into bind. bind looks up each required id in a fixed order under the root and stops at the
 * first one that is absent. Two of the found views are wrapped in nested bindings, and their
 * children are reached through those objects. On success the private constructor stores every
 * reference once; on failure bind throws with the resource name of the missing id and creates no
 * instance.
 */
package com.norrato.main.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.norrato.main.R;
import com.norrato.main.ui.calendarview.CalenderView;
import com.oblelio.views.StateFrameLayout;
import com.qmuiteam.qmui.alpha.QMUIAlphaTextView;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

/**
 * Holds view references and no other state; only bind calls the private constructor, so an
 * instance exists only after every required view was found.
 */
public final class HomeFragmentClassCourseBinding implements ViewBinding {
  /**
   * Kept private and exposed through getRoot, as the ViewBinding interface requires; it is the
   * view passed to bind, cast to ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView allLiveButton;

  @NonNull
  public final CalenderView calendarView;

  @NonNull
  public final ConstraintLayout clLive;

  @NonNull
  public final ConstraintLayout clMyCourse;

  @NonNull
  public final ConstraintLayout clMyOverdue;

  @NonNull
  public final ConstraintLayout courseLayout;

  @NonNull
  public final FrameLayout flMyCourse;

  @NonNull
  public final ImageView ivCalendarTop;

  /**
   * Not a raw view: bind finds the view with id live_empty_layout and passes it to
   * HomeLayoutLiveEmptyBinding.bind, so this field gives typed access to that included layout's
   * children.
   */
  @NonNull
  public final HomeLayoutLiveEmptyBinding liveEmptyLayout;

  @NonNull
  public final RecyclerView liveRecyclerView;

  @NonNull
  public final StateFrameLayout liveStateLayout;

  /**
   * Built the same way as liveEmptyLayout, from the view with id my_course_empty_view passed to
   * HomeViewMyCourseEmptyBinding.bind.
   */
  @NonNull
  public final HomeViewMyCourseEmptyBinding myCourseEmptyView;

  @NonNull
  public final RecyclerView myCourseRecyclerView;

  @NonNull
  public final StateFrameLayout myCourseStateLayout;

  @NonNull
  public final RecyclerView myOverdueRecyclerView;

  @NonNull
  public final SmartRefreshLayout refreshLayout;

  @NonNull
  public final NestedScrollView scrollView;

  @NonNull
  public final StateFrameLayout stateFrameLayout;

  @NonNull
  public final Toolbar toolBar;

  @NonNull
  public final QMUIAlphaTextView tvLiveExpand;

  @NonNull
  public final TextView tvMyCourseTips;

  @NonNull
  public final TextView tvMyOverdueCourseTips;

  @NonNull
  public final TextView tvProductType;

  @NonNull
  public final TextView tvTodayCourse;

  /**
   * Private, so bind is the only way to build an instance; it only assigns, and relies on bind
   * having already checked every argument for null.
   */
  private HomeFragmentClassCourseBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView allLiveButton, @NonNull CalenderView calendarView,
      @NonNull ConstraintLayout clLive, @NonNull ConstraintLayout clMyCourse,
      @NonNull ConstraintLayout clMyOverdue, @NonNull ConstraintLayout courseLayout,
      @NonNull FrameLayout flMyCourse, @NonNull ImageView ivCalendarTop,
      @NonNull HomeLayoutLiveEmptyBinding liveEmptyLayout, @NonNull RecyclerView liveRecyclerView,
      @NonNull StateFrameLayout liveStateLayout,
      @NonNull HomeViewMyCourseEmptyBinding myCourseEmptyView,
      @NonNull RecyclerView myCourseRecyclerView, @NonNull StateFrameLayout myCourseStateLayout,
      @NonNull RecyclerView myOverdueRecyclerView, @NonNull SmartRefreshLayout refreshLayout,
      @NonNull NestedScrollView scrollView, @NonNull StateFrameLayout stateFrameLayout,
      @NonNull Toolbar toolBar, @NonNull QMUIAlphaTextView tvLiveExpand,
      @NonNull TextView tvMyCourseTips, @NonNull TextView tvMyOverdueCourseTips,
      @NonNull TextView tvProductType, @NonNull TextView tvTodayCourse) {
    this.rootView = rootView;
    this.allLiveButton = allLiveButton;
    this.calendarView = calendarView;
    this.clLive = clLive;
    this.clMyCourse = clMyCourse;
    this.clMyOverdue = clMyOverdue;
    this.courseLayout = courseLayout;
    this.flMyCourse = flMyCourse;
    this.ivCalendarTop = ivCalendarTop;
    this.liveEmptyLayout = liveEmptyLayout;
    this.liveRecyclerView = liveRecyclerView;
    this.liveStateLayout = liveStateLayout;
    this.myCourseEmptyView = myCourseEmptyView;
    this.myCourseRecyclerView = myCourseRecyclerView;
    this.myCourseStateLayout = myCourseStateLayout;
    this.myOverdueRecyclerView = myOverdueRecyclerView;
    this.refreshLayout = refreshLayout;
    this.scrollView = scrollView;
    this.stateFrameLayout = stateFrameLayout;
    this.toolBar = toolBar;
    this.tvLiveExpand = tvLiveExpand;
    this.tvMyCourseTips = tvMyCourseTips;
    this.tvMyOverdueCourseTips = tvMyOverdueCourseTips;
    this.tvProductType = tvProductType;
    this.tvTodayCourse = tvTodayCourse;
  }

  /**
   * Returns the view that bind received, so callers attach or display this view rather than any of
   * the child fields.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and no attach, so layout attributes that depend on a parent are not
   * applied to the root; the caller adds the view itself later.
   */
  @NonNull
  public static HomeFragmentClassCourseBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * A non-null parent lets the inflater build layout parameters for the root even though it is not
   * attached here; passing true for attachToParent requires a non-null parent, because the view is
   * then added to it directly.
   */
  @NonNull
  public static HomeFragmentClassCourseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach, and the addView below attaches only on request,
    // so the returned binding wraps this layout's own root rather than the parent.
    View root = inflater.inflate(R.layout.home_fragment_class_course, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Checks each required id in the listed order and builds the binding only if all are present;
   * the first absent id ends the search, so later ids are not checked. rootView must be the
   * ConstraintLayout root of this layout, since it is cast to that type when the binding is
   * constructed.
   */
  @NonNull
  public static HomeFragmentClassCourseBinding bind(@NonNull View rootView) {
    // Set just before each lookup, so when the labeled block is left early it still holds the id
    // that failed.
    int id;
    // Breaking out of this labeled block skips the return and falls through to the error path
    // below; the block is never left normally, because it ends with a return.
    missingId: {
      id = R.id.all_live_button;
      TextView allLiveButton = ViewBindings.findChildViewById(rootView, id);
      if (allLiveButton == null) {
        break missingId;
      }

      id = R.id.calendar_view;
      CalenderView calendarView = ViewBindings.findChildViewById(rootView, id);
      if (calendarView == null) {
        break missingId;
      }

      id = R.id.cl_live;
      ConstraintLayout clLive = ViewBindings.findChildViewById(rootView, id);
      if (clLive == null) {
        break missingId;
      }

      id = R.id.cl_my_course;
      ConstraintLayout clMyCourse = ViewBindings.findChildViewById(rootView, id);
      if (clMyCourse == null) {
        break missingId;
      }

      id = R.id.cl_my_overdue;
      ConstraintLayout clMyOverdue = ViewBindings.findChildViewById(rootView, id);
      if (clMyOverdue == null) {
        break missingId;
      }

      id = R.id.course_layout;
      ConstraintLayout courseLayout = ViewBindings.findChildViewById(rootView, id);
      if (courseLayout == null) {
        break missingId;
      }

      id = R.id.fl_my_course;
      FrameLayout flMyCourse = ViewBindings.findChildViewById(rootView, id);
      if (flMyCourse == null) {
        break missingId;
      }

      id = R.id.iv_calendar_top;
      ImageView ivCalendarTop = ViewBindings.findChildViewById(rootView, id);
      if (ivCalendarTop == null) {
        break missingId;
      }

      id = R.id.live_empty_layout;
      View liveEmptyLayout = ViewBindings.findChildViewById(rootView, id);
      if (liveEmptyLayout == null) {
        break missingId;
      }
      // Wrapping happens only after the null check, so the nested bind is never handed a missing
      // view.
      HomeLayoutLiveEmptyBinding binding_liveEmptyLayout = HomeLayoutLiveEmptyBinding.bind(liveEmptyLayout);

      id = R.id.live_recycler_view;
      RecyclerView liveRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (liveRecyclerView == null) {
        break missingId;
      }

      id = R.id.live_state_layout;
      StateFrameLayout liveStateLayout = ViewBindings.findChildViewById(rootView, id);
      if (liveStateLayout == null) {
        break missingId;
      }

      id = R.id.my_course_empty_view;
      View myCourseEmptyView = ViewBindings.findChildViewById(rootView, id);
      if (myCourseEmptyView == null) {
        break missingId;
      }
      // Same order as above: the null check on my_course_empty_view runs first, and then the view
      // is wrapped in its nested binding.
      HomeViewMyCourseEmptyBinding binding_myCourseEmptyView = HomeViewMyCourseEmptyBinding.bind(myCourseEmptyView);

      id = R.id.my_course_recycler_view;
      RecyclerView myCourseRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (myCourseRecyclerView == null) {
        break missingId;
      }

      id = R.id.my_course_state_layout;
      StateFrameLayout myCourseStateLayout = ViewBindings.findChildViewById(rootView, id);
      if (myCourseStateLayout == null) {
        break missingId;
      }

      id = R.id.my_overdue_recycler_view;
      RecyclerView myOverdueRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (myOverdueRecyclerView == null) {
        break missingId;
      }

      id = R.id.refresh_layout;
      SmartRefreshLayout refreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (refreshLayout == null) {
        break missingId;
      }

      id = R.id.scroll_view;
      NestedScrollView scrollView = ViewBindings.findChildViewById(rootView, id);
      if (scrollView == null) {
        break missingId;
      }

      id = R.id.state_frame_layout;
      StateFrameLayout stateFrameLayout = ViewBindings.findChildViewById(rootView, id);
      if (stateFrameLayout == null) {
        break missingId;
      }

      id = R.id.tool_bar;
      Toolbar toolBar = ViewBindings.findChildViewById(rootView, id);
      if (toolBar == null) {
        break missingId;
      }

      id = R.id.tv_live_expand;
      QMUIAlphaTextView tvLiveExpand = ViewBindings.findChildViewById(rootView, id);
      if (tvLiveExpand == null) {
        break missingId;
      }

      id = R.id.tv_my_course_tips;
      TextView tvMyCourseTips = ViewBindings.findChildViewById(rootView, id);
      if (tvMyCourseTips == null) {
        break missingId;
      }

      id = R.id.tv_my_overdue_course_tips;
      TextView tvMyOverdueCourseTips = ViewBindings.findChildViewById(rootView, id);
      if (tvMyOverdueCourseTips == null) {
        break missingId;
      }

      id = R.id.tv_product_type;
      TextView tvProductType = ViewBindings.findChildViewById(rootView, id);
      if (tvProductType == null) {
        break missingId;
      }

      id = R.id.tv_today_course;
      TextView tvTodayCourse = ViewBindings.findChildViewById(rootView, id);
      if (tvTodayCourse == null) {
        break missingId;
      }

      // Reached only when all twenty-four lookups succeeded; the cast throws ClassCastException if
      // the root is some other view type.
      return new HomeFragmentClassCourseBinding((ConstraintLayout) rootView, allLiveButton,
          calendarView, clLive, clMyCourse, clMyOverdue, courseLayout, flMyCourse, ivCalendarTop,
          binding_liveEmptyLayout, liveRecyclerView, liveStateLayout, binding_myCourseEmptyView,
          myCourseRecyclerView, myCourseStateLayout, myOverdueRecyclerView, refreshLayout,
          scrollView, stateFrameLayout, toolBar, tvLiveExpand, tvMyCourseTips, tvMyOverdueCourseTips,
          tvProductType, tvTodayCourse);
    }
    // Turns the failed id into its full resource name in package:type/entry form. For example, if
    // every view except tv_today_course is present, id ends as R.id.tv_today_course and the name
    // ends in id/tv_today_course.
    String missingId = rootView.getResources().getResourceName(id);
    // Thrown as a NullPointerException so that a layout lacking a required view fails at once, and
    // callers never receive a partly filled binding.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
