package com.tellenix.ixbebex.live.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.tellenix.ixbebex.live.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

/**
 * Binds live_portrait_controller_view.
 */
public final class LivePortraitControllerViewBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageView backButton;

  @NonNull
  public final LinearLayout bottomController;

  @NonNull
  public final ImageView fullscreenButton;

  @NonNull
  public final ImageView moreButton;

  @NonNull
  public final TextView title;

  @NonNull
  public final LinearLayout topController;

  @NonNull
  public final TextView userCount;

  @NonNull
  public final ImageView videoDocSwitch;

  @NonNull
  public final ImageView videoSwitch;

  private LivePortraitControllerViewBinding(@NonNull FrameLayout rootView, @NonNull ImageView backButton, @NonNull LinearLayout bottomController, @NonNull ImageView fullscreenButton, @NonNull ImageView moreButton, @NonNull TextView title, @NonNull LinearLayout topController, @NonNull TextView userCount, @NonNull ImageView videoDocSwitch, @NonNull ImageView videoSwitch) {
    this.rootView = rootView;
    this.backButton = backButton;
    this.bottomController = bottomController;
    this.fullscreenButton = fullscreenButton;
    this.moreButton = moreButton;
    this.title = title;
    this.topController = topController;
    this.userCount = userCount;
    this.videoDocSwitch = videoDocSwitch;
    this.videoSwitch = videoSwitch;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LivePortraitControllerViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LivePortraitControllerViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.live_portrait_controller_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LivePortraitControllerViewBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.back_button;
      ImageView backButton = ViewBindings.findChildViewById(rootView, id);
      if (backButton == null) {
        break missingId;
      }

      id = R.id.bottom_controller;
      LinearLayout bottomController = ViewBindings.findChildViewById(rootView, id);
      if (bottomController == null) {
        break missingId;
      }

      id = R.id.fullscreen_button;
      ImageView fullscreenButton = ViewBindings.findChildViewById(rootView, id);
      if (fullscreenButton == null) {
        break missingId;
      }

      id = R.id.more_button;
      ImageView moreButton = ViewBindings.findChildViewById(rootView, id);
      if (moreButton == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.top_controller;
      LinearLayout topController = ViewBindings.findChildViewById(rootView, id);
      if (topController == null) {
        break missingId;
      }

      id = R.id.user_count;
      TextView userCount = ViewBindings.findChildViewById(rootView, id);
      if (userCount == null) {
        break missingId;
      }

      id = R.id.video_doc_switch;
      ImageView videoDocSwitch = ViewBindings.findChildViewById(rootView, id);
      if (videoDocSwitch == null) {
        break missingId;
      }

      id = R.id.video_switch;
      ImageView videoSwitch = ViewBindings.findChildViewById(rootView, id);
      if (videoSwitch == null) {
        break missingId;
      }

      return new LivePortraitControllerViewBinding((FrameLayout) rootView, backButton, bottomController, fullscreenButton, moreButton, title, topController, userCount, videoDocSwitch, videoSwitch);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
