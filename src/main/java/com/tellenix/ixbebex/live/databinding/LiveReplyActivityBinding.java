/*
 * Binds the live_reply_activity layout, whose FrameLayout root contains ten required child views,
 * among them a ViewPager2, a MagicIndicator, a PageStateView and a ProgressBar. inflate builds the
 * view tree from the layout and passes its root to bind. bind finds each child by id in a fixed
 * order and constructs the binding only if every lookup succeeds. All fields are final and set
 * once by the private constructor, so they keep referring to the views found at bind time.
 */
package com.tellenix.ixbebex.live.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.viewpager2.widget.ViewPager2;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.tellenix.video.logo.LiveLogoView;
import com.tellenix.view.pagestate.PageStateView;
import com.tellenix.ixbebex.live.R;

import net.lucode.hackware.magicindicator.MagicIndicator;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class LiveReplyActivityBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final LiveLogoView liveLogoView;

  @NonNull
  public final ProgressBar loading;

  @NonNull
  public final PageStateView pageState;

  @NonNull
  public final LinearLayout replayPlayBottomLayout;

  @NonNull
  public final FrameLayout rlReplayTop;

  @NonNull
  public final FrameLayout rlVideoContainer;

  @NonNull
  public final MagicIndicator tabLayout;

  @NonNull
  public final ImageView topBackButton;

  @NonNull
  public final TextView tvChoose;

  @NonNull
  public final ViewPager2 viewPager;

  private LiveReplyActivityBinding(@NonNull FrameLayout rootView,
      @NonNull LiveLogoView liveLogoView, @NonNull ProgressBar loading,
      @NonNull PageStateView pageState, @NonNull LinearLayout replayPlayBottomLayout,
      @NonNull FrameLayout rlReplayTop, @NonNull FrameLayout rlVideoContainer,
      @NonNull MagicIndicator tabLayout, @NonNull ImageView topBackButton,
      @NonNull TextView tvChoose, @NonNull ViewPager2 viewPager) {
    this.rootView = rootView;
    this.liveLogoView = liveLogoView;
    this.loading = loading;
    this.pageState = pageState;
    this.replayPlayBottomLayout = replayPlayBottomLayout;
    this.rlReplayTop = rlReplayTop;
    this.rlVideoContainer = rlVideoContainer;
    this.tabLayout = tabLayout;
    this.topBackButton = topBackButton;
    this.tvChoose = tvChoose;
    this.viewPager = viewPager;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LiveReplyActivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LiveReplyActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is inflated against parent without attaching, so the returned view is this
    // layout's FrameLayout root. It is then added to parent only when attachToParent is true,
    // which requires parent to be non-null.
    View root = inflater.inflate(R.layout.live_reply_activity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LiveReplyActivityBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    // Lookups run in this order, so when several views are missing the exception names only the
    // earliest one. For instance, with loading and view_pager both absent, id is left at
    // R.id.loading when the block is exited.
    missingId: {
      id = R.id.live_logo_view;
      LiveLogoView liveLogoView = (LiveLogoView) ViewBindings.findChildViewById(rootView, id);
      if (liveLogoView == null) {
        break missingId;
      }

      id = R.id.loading;
      ProgressBar loading = (ProgressBar) ViewBindings.findChildViewById(rootView, id);
      if (loading == null) {
        break missingId;
      }

      id = R.id.page_state;
      PageStateView pageState = (PageStateView) ViewBindings.findChildViewById(rootView, id);
      if (pageState == null) {
        break missingId;
      }

      id = R.id.replay_play_bottom_layout;
      LinearLayout replayPlayBottomLayout =
          (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (replayPlayBottomLayout == null) {
        break missingId;
      }

      id = R.id.rl_replay_top;
      FrameLayout rlReplayTop = (FrameLayout) ViewBindings.findChildViewById(rootView, id);
      if (rlReplayTop == null) {
        break missingId;
      }

      id = R.id.rl_video_container;
      FrameLayout rlVideoContainer = (FrameLayout) ViewBindings.findChildViewById(rootView, id);
      if (rlVideoContainer == null) {
        break missingId;
      }

      id = R.id.tab_layout;
      MagicIndicator tabLayout = (MagicIndicator) ViewBindings.findChildViewById(rootView, id);
      if (tabLayout == null) {
        break missingId;
      }

      id = R.id.top_back_button;
      ImageView topBackButton = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (topBackButton == null) {
        break missingId;
      }

      id = R.id.tv_choose;
      TextView tvChoose = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvChoose == null) {
        break missingId;
      }

      id = R.id.view_pager;
      // findChildViewById searches beneath the root, not only its direct children, so each view
      // here may sit at any depth in the layout.
      ViewPager2 viewPager = (ViewPager2) ViewBindings.findChildViewById(rootView, id);
      if (viewPager == null) {
        break missingId;
      }

      // This point is reached only when all ten lookups returned non-null. The root is cast to
      // FrameLayout, matching the return type of getRoot.
      return new LiveReplyActivityBinding((FrameLayout) rootView, liveLogoView, loading, pageState,
          replayPlayBottomLayout, rlReplayTop, rlVideoContainer, tabLayout, topBackButton, tvChoose,
          viewPager);
    }
    // getResourceName turns the failed id back into its package:type/entry name for the message.
    // It throws Resources.NotFoundException if the id is unknown to these resources.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
