/*
 * Binds the course details layout: a page-state container, a MagicIndicator tab strip, a TitleBar
 * and a ViewPager2, all required. The inflate overloads both funnel into bind, so the same lookup
 * and error path runs however the binding is made. The root is kept private and exposed only
 * through getRoot as a LinearLayout.
 */
package com.tellenix.ixbebex.course.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.viewpager2.widget.ViewPager2;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.tellenix.view.TitleBar;
import com.tellenix.view.pagestate.PageStateView;
import com.tellenix.ixbebex.course.R;

import net.lucode.hackware.magicindicator.MagicIndicator;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class CourseActivityDetialsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final PageStateView stateFrameLayout;

  @NonNull
  public final MagicIndicator tabLayout;

  @NonNull
  public final TitleBar toolBar;

  @NonNull
  public final ViewPager2 viewPager;

  private CourseActivityDetialsBinding(@NonNull LinearLayout rootView,
      @NonNull PageStateView stateFrameLayout, @NonNull MagicIndicator tabLayout,
      @NonNull TitleBar toolBar, @NonNull ViewPager2 viewPager) {
    this.rootView = rootView;
    this.stateFrameLayout = stateFrameLayout;
    this.tabLayout = tabLayout;
    this.toolBar = toolBar;
    this.viewPager = viewPager;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CourseActivityDetialsBinding inflate(@NonNull LayoutInflater inflater) {
    // Convenience form with no parent, so the inflated root is neither sized by nor attached to
    // any container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CourseActivityDetialsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attach false lets its layout params apply; attaching afterwards means
    // attachToParent true with a null parent throws.
    View root = inflater.inflate(R.layout.course_activity_detials, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CourseActivityDetialsBinding bind(@NonNull View rootView) {
    // Each missing view breaks out with its id for the error below.
    int id;
    // Lookups run in the order state_frame_layout, tab_layout, tool_bar, view_pager, so only the
    // first absent one is reported even if several are missing.
    missingId: {
      id = R.id.state_frame_layout;
      PageStateView stateFrameLayout = ViewBindings.findChildViewById(rootView, id);
      if (stateFrameLayout == null) {
        break missingId;
      }

      id = R.id.tab_layout;
      MagicIndicator tabLayout = ViewBindings.findChildViewById(rootView, id);
      if (tabLayout == null) {
        break missingId;
      }

      id = R.id.tool_bar;
      TitleBar toolBar = ViewBindings.findChildViewById(rootView, id);
      if (toolBar == null) {
        break missingId;
      }

      id = R.id.view_pager;
      ViewPager2 viewPager = ViewBindings.findChildViewById(rootView, id);
      if (viewPager == null) {
        break missingId;
      }

      // The root must be a LinearLayout or this cast throws ClassCastException.
      return new CourseActivityDetialsBinding((LinearLayout) rootView, stateFrameLayout, tabLayout,
          toolBar, viewPager);
    }
    // id still holds the last id tried, which is the one that was not found, and its resource name
    // is put into the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
