/*
 * Gives callers typed, final references to the views of the live_pc_landscape_layout layout, so
 * they do not have to look each one up again. Both inflate overloads inflate that layout and hand
 * its root to bind. bind checks that every required child id resolves to a view, stops at the
 * first one that is absent, and only then builds the holder through the private constructor. The
 * layout root also serves as rlPcLandscapeLayout, so that field and getRoot return the same
 * RelativeLayout. Each instance stays tied to the one view tree it was bound to.
 */
package com.tellenix.bokecc_live_new.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.tellenix.bokecc_live_new.R;

import q.b_2;
import q.c_2;

public final class LivePcLandscapeLayoutBinding implements b_2 {
  /**
   * Private, and reachable only through getRoot; it holds the same object as rlPcLandscapeLayout.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final View bottomView;

  @NonNull
  public final FrameLayout idLandLivePushMaskLayer;

  @NonNull
  public final ImageView ivEnablePpt;

  @NonNull
  public final ImageView ivLandLiveChangeAudioVideo;

  @NonNull
  public final ImageView ivLandLiveChangeSource;

  @NonNull
  public final ImageView ivSwitchWindow;

  @NonNull
  public final LinearLayout llLandLiveLeftLayout;

  @NonNull
  public final LinearLayout llPcLandRightLayout;

  @NonNull
  public final RelativeLayout rlPcLandscapeLayout;

  private LivePcLandscapeLayoutBinding(@NonNull RelativeLayout rootView,
      @NonNull View bottomView, @NonNull FrameLayout idLandLivePushMaskLayer,
      @NonNull ImageView ivEnablePpt, @NonNull ImageView ivLandLiveChangeAudioVideo,
      @NonNull ImageView ivLandLiveChangeSource, @NonNull ImageView ivSwitchWindow,
      @NonNull LinearLayout llLandLiveLeftLayout, @NonNull LinearLayout llPcLandRightLayout,
      @NonNull RelativeLayout rlPcLandscapeLayout) {
    this.rootView = rootView;
    this.bottomView = bottomView;
    this.idLandLivePushMaskLayer = idLandLivePushMaskLayer;
    this.ivEnablePpt = ivEnablePpt;
    this.ivLandLiveChangeAudioVideo = ivLandLiveChangeAudioVideo;
    this.ivLandLiveChangeSource = ivLandLiveChangeSource;
    this.ivSwitchWindow = ivSwitchWindow;
    this.llLandLiveLeftLayout = llLandLiveLeftLayout;
    this.llPcLandRightLayout = llPcLandRightLayout;
    this.rlPcLandscapeLayout = rlPcLandscapeLayout;
  }

  /**
   * Returns the root captured at bind time, typed as RelativeLayout rather than plain View, so
   * callers need no cast.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LivePcLandscapeLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent. The root therefore gets no layout params from a container and is
    // left detached for the caller to add.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LivePcLandscapeLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, so the inflater returns the layout's own root rather than
    // the parent, and bind needs that root. A non-null parent is still used to build matching
    // layout params.
    View root = inflater.inflate(R.layout.live_pc_landscape_layout, parent, false);
    // When attachToParent is true, parent must be non-null, because addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LivePcLandscapeLayoutBinding bind(@NonNull View rootView) {
    // Holds the id of the lookup in progress. When a lookup yields null, the labeled block is
    // left, and this value names the missing view in the exception.
    int id;
    missingId: {
      View bottomView;
      id = R.id.bottom_view;
      // Checks run in this order, so if bottom_view and iv_switch_window are both absent, only
      // bottom_view is reported.
      bottomView = c_2.a(rootView, id);
      if (bottomView == null) {
        break missingId;
      }

      FrameLayout idLandLivePushMaskLayer;
      id = R.id.id_land_live_push_mask_layer;
      idLandLivePushMaskLayer = (FrameLayout) c_2.a(rootView, id);
      if (idLandLivePushMaskLayer == null) {
        break missingId;
      }

      ImageView ivEnablePpt;
      id = R.id.iv_enable_ppt;
      ivEnablePpt = (ImageView) c_2.a(rootView, id);
      if (ivEnablePpt == null) {
        break missingId;
      }

      ImageView ivLandLiveChangeAudioVideo;
      id = R.id.iv_land_live_change_audio_video;
      ivLandLiveChangeAudioVideo = (ImageView) c_2.a(rootView, id);
      if (ivLandLiveChangeAudioVideo == null) {
        break missingId;
      }

      ImageView ivLandLiveChangeSource;
      id = R.id.iv_land_live_change_source;
      ivLandLiveChangeSource = (ImageView) c_2.a(rootView, id);
      if (ivLandLiveChangeSource == null) {
        break missingId;
      }

      ImageView ivSwitchWindow;
      id = R.id.iv_switch_window;
      ivSwitchWindow = (ImageView) c_2.a(rootView, id);
      if (ivSwitchWindow == null) {
        break missingId;
      }

      LinearLayout llLandLiveLeftLayout;
      id = R.id.ll_land_live_left_layout;
      llLandLiveLeftLayout = (LinearLayout) c_2.a(rootView, id);
      if (llLandLiveLeftLayout == null) {
        break missingId;
      }

      LinearLayout llPcLandRightLayout;
      id = R.id.ll_pc_land_right_layout;
      llPcLandRightLayout = (LinearLayout) c_2.a(rootView, id);
      if (llPcLandRightLayout == null) {
        break missingId;
      }

      // The root is cast, not looked up. If the layout's root is not a RelativeLayout, this throws
      // ClassCastException instead of the missing-view error.
      RelativeLayout rlPcLandscapeLayout = (RelativeLayout) rootView;

      return new LivePcLandscapeLayoutBinding((RelativeLayout) rootView, bottomView,
          idLandLivePushMaskLayer, ivEnablePpt, ivLandLiveChangeAudioVideo, ivLandLiveChangeSource,
          ivSwitchWindow, llLandLiveLeftLayout, llPcLandRightLayout, rlPcLandscapeLayout);
    }
    // Reached only through a break. getResourceName returns the qualified name, so a missing
    // iv_enable_ppt gives a message that ends in ":id/iv_enable_ppt".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
