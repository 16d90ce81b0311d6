package com.tellenix.bokecc_live_new.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewpager2.widget.ViewPager2;

import com.tellenix.bokecc_live_new.R;
import com.tellenix.bokecc_live_new.reply.room.ReplayRoomLayout2;
import net.lucode.hackware.magicindicator.MagicIndicator;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

/**
 * Binds activity_live_reply.
 */
public final class ActivityLiveReplyBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout replayPlayBottomLayout;

  @NonNull
  public final ReplayRoomLayout2 replayRoomLayout;

  @NonNull
  public final RelativeLayout rlReplayTop;

  @NonNull
  public final RelativeLayout rlVideoContainer;

  @NonNull
  public final MagicIndicator tabLayout;

  @NonNull
  public final TextView tvChoose;

  @NonNull
  public final ViewPager2 viewPager;

  private ActivityLiveReplyBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout replayPlayBottomLayout, @NonNull ReplayRoomLayout2 replayRoomLayout, @NonNull RelativeLayout rlReplayTop, @NonNull RelativeLayout rlVideoContainer, @NonNull MagicIndicator tabLayout, @NonNull TextView tvChoose, @NonNull ViewPager2 viewPager) {
    this.rootView = rootView;
    this.replayPlayBottomLayout = replayPlayBottomLayout;
    this.replayRoomLayout = replayRoomLayout;
    this.rlReplayTop = rlReplayTop;
    this.rlVideoContainer = rlVideoContainer;
    this.tabLayout = tabLayout;
    this.tvChoose = tvChoose;
    this.viewPager = viewPager;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityLiveReplyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityLiveReplyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_live_reply, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityLiveReplyBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.replay_play_bottom_layout;
      LinearLayout replayPlayBottomLayout = ViewBindings.findChildViewById(rootView, id);
      if (replayPlayBottomLayout == null) {
        break missingId;
      }

      id = R.id.replay_room_layout;
      ReplayRoomLayout2 replayRoomLayout = ViewBindings.findChildViewById(rootView, id);
      if (replayRoomLayout == null) {
        break missingId;
      }

      id = R.id.rl_replay_top;
      RelativeLayout rlReplayTop = ViewBindings.findChildViewById(rootView, id);
      if (rlReplayTop == null) {
        break missingId;
      }

      id = R.id.rl_video_container;
      RelativeLayout rlVideoContainer = ViewBindings.findChildViewById(rootView, id);
      if (rlVideoContainer == null) {
        break missingId;
      }

      id = R.id.tab_layout;
      MagicIndicator tabLayout = ViewBindings.findChildViewById(rootView, id);
      if (tabLayout == null) {
        break missingId;
      }

      id = R.id.tv_choose;
      TextView tvChoose = ViewBindings.findChildViewById(rootView, id);
      if (tvChoose == null) {
        break missingId;
      }

      id = R.id.view_pager;
      ViewPager2 viewPager = ViewBindings.findChildViewById(rootView, id);
      if (viewPager == null) {
        break missingId;
      }

      return new ActivityLiveReplyBinding((LinearLayout) rootView, replayPlayBottomLayout, replayRoomLayout, rlReplayTop, rlVideoContainer, tabLayout, tvChoose, viewPager);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
