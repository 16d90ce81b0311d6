/*
 * Binds the home_content_fragment layout, whose root is a SmartRefreshLayout wrapping a Banner,
 * two StateFrameLayouts, two LinearLayoutCompat sections each paired with a RecyclerView, a
 * ConstraintLayout and six text views, five of them QMUIAlphaTextView. inflate builds the tree
 * from the layout resource and hands it to bind. bind resolves fourteen children by id in the
 * order listed and then calls the private constructor. The root is exposed twice, through getRoot
 * and as the public refreshLayout field, and both point to the same object.
 */
package com.norrato.main.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norrato.main.R;
import com.oblelio.views.StateFrameLayout;
import com.qmuiteam.qmui.alpha.QMUIAlphaTextView;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.youth.banner.Banner;

public final class HomeContentFragmentBinding implements ViewBinding {
  @NonNull
  private final SmartRefreshLayout rootView;

  @NonNull
  public final Banner banner;

  @NonNull
  public final StateFrameLayout bannerStateView;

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
  public final QMUIAlphaTextView tvChapterPractice;

  @NonNull
  public final TextView tvMoreLive;

  @NonNull
  public final QMUIAlphaTextView tvSmartTest;

  @NonNull
  public final QMUIAlphaTextView tvWrongTopic;

  @NonNull
  public final QMUIAlphaTextView tvYaTi;

  @NonNull
  public final QMUIAlphaTextView tvYearsTopic;

  private HomeContentFragmentBinding(@NonNull SmartRefreshLayout rootView,
      @NonNull Banner banner, @NonNull StateFrameLayout bannerStateView,
      @NonNull ConstraintLayout clLayout, @NonNull LinearLayoutCompat courseGuideLayout,
      @NonNull RecyclerView courseGuideRecyclerView, @NonNull LinearLayoutCompat liveLayout,
      @NonNull RecyclerView liveRecyclerView, @NonNull SmartRefreshLayout refreshLayout,
      @NonNull StateFrameLayout stateFrameLayout, @NonNull QMUIAlphaTextView tvChapterPractice,
      @NonNull TextView tvMoreLive, @NonNull QMUIAlphaTextView tvSmartTest,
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
    this.tvChapterPractice = tvChapterPractice;
    this.tvMoreLive = tvMoreLive;
    this.tvSmartTest = tvSmartTest;
    this.tvWrongTopic = tvWrongTopic;
    this.tvYaTi = tvYaTi;
    this.tvYearsTopic = tvYearsTopic;
  }

  @Override
  @NonNull
  public SmartRefreshLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HomeContentFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent and no attachment; the caller places getRoot into the view hierarchy.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HomeContentFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the returned view is the SmartRefreshLayout root; parent, if given,
    // only supplies layout params until the optional addView below. attachToParent true requires a
    // non-null parent.
    View root = inflater.inflate(R.layout.home_content_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HomeContentFragmentBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      // The first lookup that returns null breaks out with id still set to it; e.g. a layout
      // lacking cl_layout fails there, and the later eleven lookups never run.
      id = R.id.banner;
      Banner banner = ViewBindings.findChildViewById(rootView, id);
      if (banner == null) {
        break missingId;
      }

      id = R.id.banner_state_view;
      StateFrameLayout bannerStateView = ViewBindings.findChildViewById(rootView, id);
      if (bannerStateView == null) {
        break missingId;
      }

      id = R.id.cl_layout;
      ConstraintLayout clLayout = ViewBindings.findChildViewById(rootView, id);
      if (clLayout == null) {
        break missingId;
      }

      id = R.id.course_guide_layout;
      LinearLayoutCompat courseGuideLayout = ViewBindings.findChildViewById(rootView, id);
      if (courseGuideLayout == null) {
        break missingId;
      }

      id = R.id.course_guide_recycler_view;
      RecyclerView courseGuideRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (courseGuideRecyclerView == null) {
        break missingId;
      }

      id = R.id.live_layout;
      LinearLayoutCompat liveLayout = ViewBindings.findChildViewById(rootView, id);
      if (liveLayout == null) {
        break missingId;
      }

      id = R.id.live_recycler_view;
      RecyclerView liveRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (liveRecyclerView == null) {
        break missingId;
      }

      // The refresh layout is the root itself rather than a child, because findChildViewById
      // searches below the given view and would not match the root's own id. No id is set here,
      // and this cast throws ClassCastException, before any later lookup, if the root has another
      // type.
      SmartRefreshLayout refreshLayout = (SmartRefreshLayout) rootView;

      id = R.id.state_frame_layout;
      StateFrameLayout stateFrameLayout = ViewBindings.findChildViewById(rootView, id);
      if (stateFrameLayout == null) {
        break missingId;
      }

      id = R.id.tv_chapter_practice;
      QMUIAlphaTextView tvChapterPractice = ViewBindings.findChildViewById(rootView, id);
      if (tvChapterPractice == null) {
        break missingId;
      }

      id = R.id.tv_more_live;
      TextView tvMoreLive = ViewBindings.findChildViewById(rootView, id);
      if (tvMoreLive == null) {
        break missingId;
      }

      id = R.id.tv_smart_test;
      QMUIAlphaTextView tvSmartTest = ViewBindings.findChildViewById(rootView, id);
      if (tvSmartTest == null) {
        break missingId;
      }

      id = R.id.tv_wrong_topic;
      QMUIAlphaTextView tvWrongTopic = ViewBindings.findChildViewById(rootView, id);
      if (tvWrongTopic == null) {
        break missingId;
      }

      id = R.id.tv_ya_ti;
      QMUIAlphaTextView tvYaTi = ViewBindings.findChildViewById(rootView, id);
      if (tvYaTi == null) {
        break missingId;
      }

      id = R.id.tv_years_topic;
      QMUIAlphaTextView tvYearsTopic = ViewBindings.findChildViewById(rootView, id);
      if (tvYearsTopic == null) {
        break missingId;
      }

      // All fourteen lookups succeeded; the root is cast again for the rootView field, so rootView
      // and refreshLayout are the same object.
      return new HomeContentFragmentBinding((SmartRefreshLayout) rootView, banner, bannerStateView,
          clLayout, courseGuideLayout, courseGuideRecyclerView, liveLayout, liveRecyclerView,
          refreshLayout, stateFrameLayout, tvChapterPractice, tvMoreLive, tvSmartTest, tvWrongTopic,
          tvYaTi, tvYearsTopic);
    }
    // Converts the int id of the missing view into its resource name for a readable message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
