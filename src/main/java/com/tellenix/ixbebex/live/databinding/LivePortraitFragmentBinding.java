package com.tellenix.ixbebex.live.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewpager.widget.ViewPager;

import com.tellenix.ixbebex.live.R;
import com.tellenix.ixbebex.live.live.RoomErrorView;
import com.tellenix.ixbebex.live.live.RoomStateView;
import com.tellenix.ixbebex.live.live.portrait.PortraitControllerView;
import com.tellenix.video.logo.LiveLogoView;
import net.lucode.hackware.magicindicator.MagicIndicator;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

/**
 * Binds live_portrait_fragment.
 */
public final class LivePortraitFragmentBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final PortraitControllerView controllerView;

  @NonNull
  public final LiveLogoView largeContainer;

  @NonNull
  public final ProgressBar loading;

  @NonNull
  public final RoomErrorView roomError;

  @NonNull
  public final RoomStateView roomState;

  @NonNull
  public final FrameLayout smallContainer;

  @NonNull
  public final MagicIndicator tabLayout;

  @NonNull
  public final ViewPager viewPager;

  private LivePortraitFragmentBinding(@NonNull LinearLayout rootView, @NonNull PortraitControllerView controllerView, @NonNull LiveLogoView largeContainer, @NonNull ProgressBar loading, @NonNull RoomErrorView roomError, @NonNull RoomStateView roomState, @NonNull FrameLayout smallContainer, @NonNull MagicIndicator tabLayout, @NonNull ViewPager viewPager) {
    this.rootView = rootView;
    this.controllerView = controllerView;
    this.largeContainer = largeContainer;
    this.loading = loading;
    this.roomError = roomError;
    this.roomState = roomState;
    this.smallContainer = smallContainer;
    this.tabLayout = tabLayout;
    this.viewPager = viewPager;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LivePortraitFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LivePortraitFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.live_portrait_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LivePortraitFragmentBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.controller_view;
      PortraitControllerView controllerView = ViewBindings.findChildViewById(rootView, id);
      if (controllerView == null) {
        break missingId;
      }

      id = R.id.large_container;
      LiveLogoView largeContainer = ViewBindings.findChildViewById(rootView, id);
      if (largeContainer == null) {
        break missingId;
      }

      id = R.id.loading;
      ProgressBar loading = ViewBindings.findChildViewById(rootView, id);
      if (loading == null) {
        break missingId;
      }

      id = R.id.room_error;
      RoomErrorView roomError = ViewBindings.findChildViewById(rootView, id);
      if (roomError == null) {
        break missingId;
      }

      id = R.id.room_state;
      RoomStateView roomState = ViewBindings.findChildViewById(rootView, id);
      if (roomState == null) {
        break missingId;
      }

      id = R.id.small_container;
      FrameLayout smallContainer = ViewBindings.findChildViewById(rootView, id);
      if (smallContainer == null) {
        break missingId;
      }

      id = R.id.tab_layout;
      MagicIndicator tabLayout = ViewBindings.findChildViewById(rootView, id);
      if (tabLayout == null) {
        break missingId;
      }

      id = R.id.view_pager;
      ViewPager viewPager = ViewBindings.findChildViewById(rootView, id);
      if (viewPager == null) {
        break missingId;
      }

      return new LivePortraitFragmentBinding((LinearLayout) rootView, controllerView, largeContainer, loading, roomError, roomState, smallContainer, tabLayout, viewPager);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
