package com.tellenix.ixbebex.live.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.tellenix.ixbebex.live.R;
import com.tellenix.ixbebex.live.live.RoomErrorView;
import com.tellenix.ixbebex.live.live.RoomStateView;
import com.tellenix.ixbebex.live.live.landscape.LandscapeControllerView;
import com.tellenix.ixbebex.live.live.landscape.barrage.BarrageView;
import com.tellenix.video.logo.LiveLogoView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

/**
 * Binds live_landscape_fragment.
 */
public final class LiveLandscapeFragmentBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final BarrageView barrageView;

  @NonNull
  public final LandscapeControllerView controllerView;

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

  private LiveLandscapeFragmentBinding(@NonNull FrameLayout rootView, @NonNull BarrageView barrageView, @NonNull LandscapeControllerView controllerView, @NonNull LiveLogoView largeContainer, @NonNull ProgressBar loading, @NonNull RoomErrorView roomError, @NonNull RoomStateView roomState, @NonNull FrameLayout smallContainer) {
    this.rootView = rootView;
    this.barrageView = barrageView;
    this.controllerView = controllerView;
    this.largeContainer = largeContainer;
    this.loading = loading;
    this.roomError = roomError;
    this.roomState = roomState;
    this.smallContainer = smallContainer;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LiveLandscapeFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LiveLandscapeFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.live_landscape_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LiveLandscapeFragmentBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.barrage_view;
      BarrageView barrageView = ViewBindings.findChildViewById(rootView, id);
      if (barrageView == null) {
        break missingId;
      }

      id = R.id.controller_view;
      LandscapeControllerView controllerView = ViewBindings.findChildViewById(rootView, id);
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

      return new LiveLandscapeFragmentBinding((FrameLayout) rootView, barrageView, controllerView, largeContainer, loading, roomError, roomState, smallContainer);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
