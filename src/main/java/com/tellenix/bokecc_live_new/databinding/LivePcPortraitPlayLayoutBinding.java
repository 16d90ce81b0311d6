/*
 * Binds the live_pc_portrait_play_layout layout and exposes its image buttons, top bar and three
 * text views as final fields. Callers either inflate, which creates the layout and then binds it,
 * or call bind on a root they already hold. bind resolves the ids one by one in a fixed order and
 * throws at the first one missing, so a returned instance always has every field set.
 * rlPcPortraitLayout is the root view itself, not a child, so it is the same object getRoot
 * returns. Nothing is looked up again after construction, so the fields reflect the tree as it was
 * at bind time.
 */
package com.tellenix.bokecc_live_new.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.tellenix.bokecc_live_new.R;

import q.b_2;
import q.c_2;

public final class LivePcPortraitPlayLayoutBinding implements b_2 {
  /**
   * Exposed only through getRoot; it is the same RelativeLayout as rlPcPortraitLayout.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView ivEnablePpt;

  @NonNull
  public final ImageView ivPortraitAnnounceNew;

  @NonNull
  public final ImageView ivPortraitLiveChangeAudioVideo;

  @NonNull
  public final ImageView ivPortraitLiveClose;

  @NonNull
  public final ImageView ivPortraitLiveFull;

  @NonNull
  public final ImageView ivSwitchWindow;

  @NonNull
  public final RelativeLayout rlPcPortraitLayout;

  @NonNull
  public final RelativeLayout rlPortraitLiveTopLayout;

  @NonNull
  public final TextView tvPortraitLiveAnnounce;

  @NonNull
  public final TextView tvPortraitLiveTitle;

  @NonNull
  public final TextView tvPortraitLiveUserCount;

  /**
   * Private, so the only way to get an instance is through bind, which has already checked every
   * argument against null.
   */
  private LivePcPortraitPlayLayoutBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView ivEnablePpt, @NonNull ImageView ivPortraitAnnounceNew,
      @NonNull ImageView ivPortraitLiveChangeAudioVideo, @NonNull ImageView ivPortraitLiveClose,
      @NonNull ImageView ivPortraitLiveFull, @NonNull ImageView ivSwitchWindow,
      @NonNull RelativeLayout rlPcPortraitLayout, @NonNull RelativeLayout rlPortraitLiveTopLayout,
      @NonNull TextView tvPortraitLiveAnnounce, @NonNull TextView tvPortraitLiveTitle,
      @NonNull TextView tvPortraitLiveUserCount) {
    this.rootView = rootView;
    this.ivEnablePpt = ivEnablePpt;
    this.ivPortraitAnnounceNew = ivPortraitAnnounceNew;
    this.ivPortraitLiveChangeAudioVideo = ivPortraitLiveChangeAudioVideo;
    this.ivPortraitLiveClose = ivPortraitLiveClose;
    this.ivPortraitLiveFull = ivPortraitLiveFull;
    this.ivSwitchWindow = ivSwitchWindow;
    this.rlPcPortraitLayout = rlPcPortraitLayout;
    this.rlPortraitLiveTopLayout = rlPortraitLiveTopLayout;
    this.tvPortraitLiveAnnounce = tvPortraitLiveAnnounce;
    this.tvPortraitLiveTitle = tvPortraitLiveTitle;
    this.tvPortraitLiveUserCount = tvPortraitLiveUserCount;
  }

  /**
   * Returns the RelativeLayout root that bind was given, after the cast that bind applied to it.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LivePcPortraitPlayLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent and false, so the inflated root gets no parent layout params and is not
    // added to any container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LivePcPortraitPlayLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToRoot false, so the call returns the layout root itself. Attaching is
    // done separately below, which keeps bind working on the right view.
    View root = inflater.inflate(R.layout.live_pc_portrait_play_layout, parent, false);
    // A true attachToParent with a null parent would fail at addView, so callers that attach must
    // pass a container.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LivePcPortraitPlayLayoutBinding bind(@NonNull View rootView) {
    // Updated before each lookup, so that after a break it still identifies the view that could
    // not be found.
    int id;
    missingId: {
      ImageView ivEnablePpt;
      id = R.id.iv_enable_ppt;
      // The image views are resolved first. A missing one stops the checks before the root cast
      // and the top-layout and text lookups run.
      ivEnablePpt = (ImageView) c_2.a(rootView, id);
      if (ivEnablePpt == null) {
        break missingId;
      }

      ImageView ivPortraitAnnounceNew;
      id = R.id.iv_portrait_announce_new;
      ivPortraitAnnounceNew = (ImageView) c_2.a(rootView, id);
      if (ivPortraitAnnounceNew == null) {
        break missingId;
      }

      ImageView ivPortraitLiveChangeAudioVideo;
      id = R.id.iv_portrait_live_change_audio_video;
      ivPortraitLiveChangeAudioVideo = (ImageView) c_2.a(rootView, id);
      if (ivPortraitLiveChangeAudioVideo == null) {
        break missingId;
      }

      ImageView ivPortraitLiveClose;
      id = R.id.iv_portrait_live_close;
      ivPortraitLiveClose = (ImageView) c_2.a(rootView, id);
      if (ivPortraitLiveClose == null) {
        break missingId;
      }

      ImageView ivPortraitLiveFull;
      id = R.id.iv_portrait_live_full;
      ivPortraitLiveFull = (ImageView) c_2.a(rootView, id);
      if (ivPortraitLiveFull == null) {
        break missingId;
      }

      ImageView ivSwitchWindow;
      id = R.id.iv_switch_window;
      ivSwitchWindow = (ImageView) c_2.a(rootView, id);
      if (ivSwitchWindow == null) {
        break missingId;
      }

      // The root is cast mid-sequence. A root that is not a RelativeLayout is only detected here,
      // after the six image views were found, and it surfaces as ClassCastException, not as a
      // missing-id error.
      RelativeLayout rlPcPortraitLayout = (RelativeLayout) rootView;

      RelativeLayout rlPortraitLiveTopLayout;
      id = R.id.rl_portrait_live_top_layout;
      rlPortraitLiveTopLayout = (RelativeLayout) c_2.a(rootView, id);
      if (rlPortraitLiveTopLayout == null) {
        break missingId;
      }

      TextView tvPortraitLiveAnnounce;
      id = R.id.tv_portrait_live_announce;
      tvPortraitLiveAnnounce = (TextView) c_2.a(rootView, id);
      if (tvPortraitLiveAnnounce == null) {
        break missingId;
      }

      TextView tvPortraitLiveTitle;
      id = R.id.tv_portrait_live_title;
      tvPortraitLiveTitle = (TextView) c_2.a(rootView, id);
      if (tvPortraitLiveTitle == null) {
        break missingId;
      }

      TextView tvPortraitLiveUserCount;
      id = R.id.tv_portrait_live_user_count;
      tvPortraitLiveUserCount = (TextView) c_2.a(rootView, id);
      if (tvPortraitLiveUserCount == null) {
        break missingId;
      }

      return new LivePcPortraitPlayLayoutBinding((RelativeLayout) rootView, ivEnablePpt,
          ivPortraitAnnounceNew, ivPortraitLiveChangeAudioVideo, ivPortraitLiveClose,
          ivPortraitLiveFull, ivSwitchWindow, rlPcPortraitLayout, rlPortraitLiveTopLayout,
          tvPortraitLiveAnnounce, tvPortraitLiveTitle, tvPortraitLiveUserCount);
    }
    // Only a break from the labeled block reaches this line. For example, a missing
    // tv_portrait_live_title yields a message ending in ":id/tv_portrait_live_title".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
