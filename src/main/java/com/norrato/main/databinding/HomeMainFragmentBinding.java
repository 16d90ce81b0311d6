/*
 * Binds the home_main_fragment layout to seventeen final child fields plus its ConstraintLayout
 * root, covering a Banner, two RecyclerViews, a SmartRefreshLayout, a Toolbar, two
 * StateFrameLayouts and a set of text views. inflate builds the tree and calls bind, which
 * resolves the children one id at a time in a fixed order. The first missing id aborts with an
 * exception; otherwise all views go to the private constructor. No field aliases the root:
 * clLayout is a separate child looked up by id.
 */
package com.norrato.main.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.norrato.main.R;
import com.oblelio.views.StateFrameLayout;
import com.qmuiteam.qmui.alpha.QMUIAlphaTextView;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.youth.banner.Banner;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class HomeMainFragmentBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Banner banner;

  /**
   * One of two StateFrameLayout fields; this one comes from banner_state_view and stateFrameLayout
   * from state_frame_layout, so they are distinct views.
   */
  @NonNull
  public final StateFrameLayout bannerStateView;

  /**
   * Found among the root's children through cl_layout, so it is a different view from rootView
   * even though both are ConstraintLayouts.
   */
  @NonNull
  public final ConstraintLayout clLayout;

  @NonNull
  public final LinearLayoutCompat courseGuideLayout;

  @NonNull
  public final RecyclerView courseGuideRecyclerView;

  @NonNull
  public final LinearLayoutCompat liveLayout;

  @NonNull
  public final RecyclerView liveRecyclerView;

  @NonNull
  public final SmartRefreshLayout refreshLayout;

  @NonNull
  public final StateFrameLayout stateFrameLayout;

  @NonNull
  public final Toolbar toolBar;

  @NonNull
  public final QMUIAlphaTextView tvChapterPractice;

  @NonNull
  public final TextView tvMoreLive;

  @NonNull
  public final TextView tvProductType;

  @NonNull
  public final QMUIAlphaTextView tvSmartTest;

  @NonNull
  public final QMUIAlphaTextView tvWrongTopic;

  @NonNull
  public final QMUIAlphaTextView tvYaTi;

  @NonNull
  public final QMUIAlphaTextView tvYearsTopic;

  /**
   * Private, so instances come only from bind, which passes a non-null view for every argument.
   */
  private HomeMainFragmentBinding(@NonNull ConstraintLayout rootView, @NonNull Banner banner,
      @NonNull StateFrameLayout bannerStateView, @NonNull ConstraintLayout clLayout,
      @NonNull LinearLayoutCompat courseGuideLayout,
      @NonNull RecyclerView courseGuideRecyclerView, @NonNull LinearLayoutCompat liveLayout,
      @NonNull RecyclerView liveRecyclerView, @NonNull SmartRefreshLayout refreshLayout,
      @NonNull StateFrameLayout stateFrameLayout, @NonNull Toolbar toolBar,
      @NonNull QMUIAlphaTextView tvChapterPractice, @NonNull TextView tvMoreLive,
      @NonNull TextView tvProductType, @NonNull QMUIAlphaTextView tvSmartTest,
      @NonNull QMUIAlphaTextView tvWrongTopic, @NonNull QMUIAlphaTextView tvYaTi,
      @NonNull QMUIAlphaTextView tvYearsTopic) {
    this.rootView = rootView;
    this.banner = banner;
    this.bannerStateView = bannerStateView;
    this.clLayout = clLayout;
    this.courseGuideLayout = courseGuideLayout;
    this.courseGuideRecyclerView = courseGuideRecyclerView;
    this.liveLayout = liveLayout;
    this.liveRecyclerView = liveRecyclerView;
    this.refreshLayout = refreshLayout;
    this.stateFrameLayout = stateFrameLayout;
    this.toolBar = toolBar;
    this.tvChapterPractice = tvChapterPractice;
    this.tvMoreLive = tvMoreLive;
    this.tvProductType = tvProductType;
    this.tvSmartTest = tvSmartTest;
    this.tvWrongTopic = tvWrongTopic;
    this.tvYaTi = tvYaTi;
    this.tvYearsTopic = tvYearsTopic;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HomeMainFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    // Builds the tree without a parent, so it is not attached and gets no container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HomeMainFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Keeps attachToRoot false so the returned view is the layout root; the parent only lends
    // layout params, and the optional attach is done by addView.
    View root = inflater.inflate(R.layout.home_main_fragment, parent, false);
    if (attachToParent) {
      // attachToParent true with a null parent throws NullPointerException at this call.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HomeMainFragmentBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so the error names the first missing one.
    int id;
    missingId: {
      // Lookups run in declaration order, from banner first to tv_years_topic last, so a layout
      // missing several ids reports only the earliest.
      id = R.id.banner;
      // Each cast assumes the view with this id has this class; a view of another class throws
      // ClassCastException instead of the missing-view exception.
      Banner banner = (Banner) ViewBindings.findChildViewById(rootView, id);
      if (banner == null) {
        break missingId;
      }

      id = R.id.banner_state_view;
      StateFrameLayout bannerStateView = (StateFrameLayout) ViewBindings.findChildViewById(rootView, id);
      if (bannerStateView == null) {
        break missingId;
      }

      id = R.id.cl_layout;
      ConstraintLayout clLayout = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
      if (clLayout == null) {
        break missingId;
      }

      id = R.id.course_guide_layout;
      LinearLayoutCompat courseGuideLayout = (LinearLayoutCompat) ViewBindings.findChildViewById(rootView, id);
      if (courseGuideLayout == null) {
        break missingId;
      }

      id = R.id.course_guide_recycler_view;
      RecyclerView courseGuideRecyclerView = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
      if (courseGuideRecyclerView == null) {
        break missingId;
      }

      id = R.id.live_layout;
      LinearLayoutCompat liveLayout = (LinearLayoutCompat) ViewBindings.findChildViewById(rootView, id);
      if (liveLayout == null) {
        break missingId;
      }

      id = R.id.live_recycler_view;
      RecyclerView liveRecyclerView = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
      if (liveRecyclerView == null) {
        break missingId;
      }

      id = R.id.refresh_layout;
      SmartRefreshLayout refreshLayout = (SmartRefreshLayout) ViewBindings.findChildViewById(rootView, id);
      if (refreshLayout == null) {
        break missingId;
      }

      id = R.id.state_frame_layout;
      StateFrameLayout stateFrameLayout = (StateFrameLayout) ViewBindings.findChildViewById(rootView, id);
      if (stateFrameLayout == null) {
        break missingId;
      }

      id = R.id.tool_bar;
      Toolbar toolBar = (Toolbar) ViewBindings.findChildViewById(rootView, id);
      if (toolBar == null) {
        break missingId;
      }

      id = R.id.tv_chapter_practice;
      QMUIAlphaTextView tvChapterPractice = (QMUIAlphaTextView) ViewBindings.findChildViewById(rootView, id);
      if (tvChapterPractice == null) {
        break missingId;
      }

      id = R.id.tv_more_live;
      TextView tvMoreLive = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvMoreLive == null) {
        break missingId;
      }

      id = R.id.tv_product_type;
      TextView tvProductType = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvProductType == null) {
        break missingId;
      }

      id = R.id.tv_smart_test;
      QMUIAlphaTextView tvSmartTest = (QMUIAlphaTextView) ViewBindings.findChildViewById(rootView, id);
      if (tvSmartTest == null) {
        break missingId;
      }

      id = R.id.tv_wrong_topic;
      QMUIAlphaTextView tvWrongTopic = (QMUIAlphaTextView) ViewBindings.findChildViewById(rootView, id);
      if (tvWrongTopic == null) {
        break missingId;
      }

      id = R.id.tv_ya_ti;
      QMUIAlphaTextView tvYaTi = (QMUIAlphaTextView) ViewBindings.findChildViewById(rootView, id);
      if (tvYaTi == null) {
        break missingId;
      }

      id = R.id.tv_years_topic;
      QMUIAlphaTextView tvYearsTopic = (QMUIAlphaTextView) ViewBindings.findChildViewById(rootView, id);
      if (tvYearsTopic == null) {
        break missingId;
      }

      // The root is cast only here, after all seventeen lookups, so a root that is not a
      // ConstraintLayout surfaces as ClassCastException only when every child exists.
      return new HomeMainFragmentBinding((ConstraintLayout) rootView, banner, bannerStateView,
          clLayout, courseGuideLayout, courseGuideRecyclerView, liveLayout, liveRecyclerView,
          refreshLayout, stateFrameLayout, toolBar, tvChapterPractice, tvMoreLive, tvProductType,
          tvSmartTest, tvWrongTopic, tvYaTi, tvYearsTopic);
    }
    // Example: if refresh_layout is missing, the seven lookups before it succeed and id still
    // holds R.id.refresh_layout. getResourceName turns that id into the full resource name, which
    // follows the message prefix.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing here instead of returning null means bind's @NonNull result always holds every
    // view.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
