/*
 * Holds typed references to the views of the activity_all_live layout: a calendar with month and
 * today labels, previous and next arrows, a refreshable live list, two page-state views and a
 * title bar. Both inflate overloads build the view tree and pass it to bind. bind looks up each
 * required child by id and either returns a binding with every field set or throws, naming the
 * first id it could not find. Callers then read the public fields and getRoot; the fields are
 * final, so they never change after construction.
 */
package com.norrato.main.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.norrato.main.R;
import com.haibin.calendarview.CalendarView;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.tellenix.view.TitleBar;
import com.tellenix.view.pagestate.PageStateView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ActivityAllLiveBinding implements ViewBinding {
  /**
   * Kept private and exposed through getRoot. bind casts the inflated top view to LinearLayout
   * before storing it here, so the layout's root must be a LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CalendarView calendarView;

  @NonNull
  public final ConstraintLayout clTop;

  @NonNull
  public final ImageView ivNext;

  @NonNull
  public final ImageView ivPrevious;

  @NonNull
  public final RecyclerView liveRecyclerView;

  /**
   * liveStateView and pageStateView share a type but come from the separate ids live_state_view
   * and page_state_view, so they are two distinct views.
   */
  @NonNull
  public final PageStateView liveStateView;

  @NonNull
  public final PageStateView pageStateView;

  @NonNull
  public final SmartRefreshLayout refreshLayout;

  @NonNull
  public final TitleBar titleBar;

  @NonNull
  public final TextView tvCurrentMonth;

  @NonNull
  public final TextView tvToday;

  private ActivityAllLiveBinding(@NonNull LinearLayout rootView, @NonNull CalendarView calendarView,
      @NonNull ConstraintLayout clTop, @NonNull ImageView ivNext, @NonNull ImageView ivPrevious,
      @NonNull RecyclerView liveRecyclerView, @NonNull PageStateView liveStateView,
      @NonNull PageStateView pageStateView, @NonNull SmartRefreshLayout refreshLayout,
      @NonNull TitleBar titleBar, @NonNull TextView tvCurrentMonth, @NonNull TextView tvToday) {
    this.rootView = rootView;
    this.calendarView = calendarView;
    this.clTop = clTop;
    this.ivNext = ivNext;
    this.ivPrevious = ivPrevious;
    this.liveRecyclerView = liveRecyclerView;
    this.liveStateView = liveStateView;
    this.pageStateView = pageStateView;
    this.refreshLayout = refreshLayout;
    this.titleBar = titleBar;
    this.tvCurrentMonth = tvCurrentMonth;
    this.tvToday = tvToday;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAllLiveBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent and false, so the root comes back detached and its layout params are
    // not generated from any parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAllLiveBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with attach set to false and adds the root by hand below, so parent only
    // supplies layout params at this step; attachToParent true therefore needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_all_live, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAllLiveBinding bind(@NonNull View rootView) {
    // A missing child breaks out with its id to the error below.
    int id;
    // Each lookup sets id before it searches, so when a break leaves this block, id still holds
    // the child that was missing. If several children are missing, the first one in this order is
    // the one reported.
    missingId: {
      id = R.id.calendarView;
      CalendarView calendarView = ViewBindings.findChildViewById(rootView, id);
      if (calendarView == null) {
        break missingId;
      }

      id = R.id.cl_top;
      ConstraintLayout clTop = ViewBindings.findChildViewById(rootView, id);
      if (clTop == null) {
        break missingId;
      }

      id = R.id.iv_next;
      ImageView ivNext = ViewBindings.findChildViewById(rootView, id);
      if (ivNext == null) {
        break missingId;
      }

      id = R.id.iv_previous;
      ImageView ivPrevious = ViewBindings.findChildViewById(rootView, id);
      if (ivPrevious == null) {
        break missingId;
      }

      id = R.id.live_recycler_view;
      RecyclerView liveRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (liveRecyclerView == null) {
        break missingId;
      }

      id = R.id.live_state_view;
      PageStateView liveStateView = ViewBindings.findChildViewById(rootView, id);
      if (liveStateView == null) {
        break missingId;
      }

      id = R.id.page_state_view;
      PageStateView pageStateView = ViewBindings.findChildViewById(rootView, id);
      if (pageStateView == null) {
        break missingId;
      }

      id = R.id.refresh_layout;
      SmartRefreshLayout refreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (refreshLayout == null) {
        break missingId;
      }

      id = R.id.title_bar;
      TitleBar titleBar = ViewBindings.findChildViewById(rootView, id);
      if (titleBar == null) {
        break missingId;
      }

      id = R.id.tv_current_month;
      TextView tvCurrentMonth = ViewBindings.findChildViewById(rootView, id);
      if (tvCurrentMonth == null) {
        break missingId;
      }

      id = R.id.tv_today;
      TextView tvToday = ViewBindings.findChildViewById(rootView, id);
      if (tvToday == null) {
        break missingId;
      }

      // Reached only when all eleven lookups found a view. The cast throws ClassCastException if
      // the view passed in is not a LinearLayout.
      return new ActivityAllLiveBinding((LinearLayout) rootView, calendarView, clTop, ivNext,
          ivPrevious, liveRecyclerView, liveStateView, pageStateView, refreshLayout, titleBar,
          tvCurrentMonth, tvToday);
    }
    // For example, if tv_today is absent, id is R.id.tv_today here, and getResourceName returns
    // its full package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
